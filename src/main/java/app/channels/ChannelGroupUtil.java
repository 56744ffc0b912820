/*
 * Creates and recognises the synthetic group that holds every channel, identified only by the
 * localized category_all string.
 */
package app.channels;

import android.content.Context;

import app.playlist.model.Category;
import app.playlist.model.Channel;
import id.ixmenex.my.App;
import id.ixmenex.my.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelGroupUtil {
   public static final boolean isAllGroup(Category category) {
      String name = category != null ? category.getName() : null;
      // Matching is by name alone, so a playlist category that happens to carry the same title
      // also counts; a null category or a null name gives false.
      return Intrinsics.areEqual(name, App.ContextProvider.getAppContext().getString(R.string.category_all));
   }

   public static final void insertAllGroup(ArrayList<Category> categories, ArrayList<Channel> channels) {
      Intrinsics.checkNotNullParameter(channels, "channels");
      Context context = App.ContextProvider.getAppContext();
      String groupTitle = context.getString(R.string.category_all);
      Intrinsics.checkNotNullExpressionValue(groupTitle, "getString(...)");
      if (categories != null) {
         Category allCategory = new Category();
         allCategory.setName(groupTitle);
         allCategory.setChannels(channels);
         // Index 0 puts the group first; each call adds another one.
         categories.add(0, allCategory);
      }
   }
}
