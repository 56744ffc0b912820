/*
 * Gson model of a bare channel list; the list starts empty, so a missing key gives an empty list
 * rather than null.
 */
package app.playlist.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ChannelList {
    @SerializedName("channels")
    private ArrayList<Channel> channels = new ArrayList<>();

    public final ArrayList<Channel> getChannels() {
        return channels;
    }

    public final void setChannels(ArrayList<Channel> arrayList) {
        this.channels = arrayList;
    }
}
