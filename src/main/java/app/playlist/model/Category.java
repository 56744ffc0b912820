/*
 * Named group of channels, filled by Gson or through its setters.
 */
package app.playlist.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class Category {
    @SerializedName("name")
    private String name;

    /**
     * Has no initializer, unlike ChannelList, so it stays null when the JSON has no channels key
     * and callers must check it.
     */
    @SerializedName("channels")
    private ArrayList<Channel> channels;

    public final ArrayList<Channel> getChannels() {
        return channels;
    }

    public final String getName() {
        return name;
    }

    public final void setChannels(ArrayList<Channel> arrayList) {
        this.channels = arrayList;
    }

    public final void setName(String str) {
        this.name = str;
    }
}
