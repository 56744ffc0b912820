package app.playlist.model;

import java.util.ArrayList;

import json.JsonField;

public final class ChannelList {
    @JsonField("channels")
    private ArrayList<Channel> channels = new ArrayList<>();

    public final ArrayList<Channel> getChannels() {
        return channels;
    }

    public final void setChannels(ArrayList<Channel> arrayList) {
        this.channels = arrayList;
    }
}
