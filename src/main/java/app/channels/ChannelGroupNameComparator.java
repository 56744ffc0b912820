/*
 * Orders Category objects by name, ignoring case.
 */
package app.channels;

import app.playlist.model.Category;

import java.util.Comparator;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

public final class ChannelGroupNameComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      String firstName = ((Category) first).getName();
      String secondLower = null;
      String firstLower;
      if (firstName != null) {
         // Locale.ROOT keeps the lowering the same for every device language, so the sort order
         // does not change with the user's locale.
         firstLower = firstName.toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(firstLower, "toLowerCase(...)");
      } else {
         firstLower = null;
      }

      String secondName = ((Category) second).getName();
      if (secondName != null) {
         secondLower = secondName.toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(secondLower, "toLowerCase(...)");
      }

      // compareValues puts a null name before any non-null one and treats two null names as equal.
      return ComparisonsKt.compareValues(firstLower, secondLower);
   }
}
