/*
 * Row callbacks for channel lists: one starts playback from a pair of indices, the other runs the
 * row's channel action.
 */
package app.ui.adapter;

import app.playlist.model.Channel;

public interface ChannelActionListener {
    void onChannelPlay(Channel channel, int position, int channelPosition);
    void onChannelAction(Channel channel, int position);
}
