/*
 * Adds a channel to a ChannelList unless an equal entry is already present, and publishes the
 * changed list as the app's favorites.
 */
package app.channels;

import app.playlist.model.Channel;
import app.playlist.model.ChannelList;
import id.ixmenex.my.App;

import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelListHelper {
   public static final boolean addChannelIfAbsent(ChannelList channelList, Channel channel) {
      Intrinsics.checkNotNullParameter(channel, "channel");
      boolean added = false;
      if (channelList == null) {
         return false;
      } else {
         List channels = channelList.getChannels();
         // The scan starts at the end and walks backward; a match needs name, stream URL and DRM
         // id all equal, where two nulls count as equal.
         ListIterator iterator = channels.listIterator(channels.size());

         Object found;
         while (true) {
            if (!iterator.hasPrevious()) {
               found = null;
               break;
            }

            found = iterator.previous();
            Channel ch = (Channel) found;
            if (Intrinsics.areEqual(ch.getName(), channel.getName()) && Intrinsics.areEqual(ch.getStreamUrl(), channel.getStreamUrl()) && Intrinsics.areEqual(ch.getDrmId(), channel.getDrmId())) {
               break;
            }
         }

         Channel existing = (Channel) found;
         if (existing == null) {
            // The list returned by getChannels must be mutable; the new channel goes at the end
            // and the method returns true.
            channelList.getChannels().add(channel);
            // App.favorites is updated only when the list actually changed.
            App.favorites = channelList;
            added = true;
         }

         return added;
      }
   }
}
