package app.channels;

import app.playlist.model.Category;

import java.util.Comparator;
import java.util.Locale;

public final class ChannelGroupNameComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      String firstName = ((Category) first).getName();
      String secondLower = null;
      String firstLower;
      if (firstName != null) {
         // Locale.ROOT keeps the order independent of the device locale.
         firstLower = firstName.toLowerCase(Locale.ROOT);
         a4.j_2.e(firstLower, "toLowerCase(...)");
      } else {
         firstLower = null;
      }

      String secondName = ((Category) second).getName();
      if (secondName != null) {
         secondLower = secondName.toLowerCase(Locale.ROOT);
         a4.j_2.e(secondLower, "toLowerCase(...)");
      }

      // Null names are passed on as null instead of being replaced by empty text.
      return P3.a_2.a(firstLower, secondLower);
   }
}
