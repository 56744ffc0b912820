package app.playlist.model;

import json.JsonField;
import strings.StringUtils;

public final class PlaylistEntry {
    @JsonField("id")
    private String id = "";

    @JsonField("name")
    private String name = "";

    public final String getId() {
        return id;
    }

    @Override
    public final String toString() {
        // Pads the name with two spaces on each side, so "News" becomes "  News  ".
        return StringUtils.concat("  ", this.name, "  ");
    }
}
