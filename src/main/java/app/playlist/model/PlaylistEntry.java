/*
 * Gson model of a playlist entry; id and name start as empty strings, so missing keys give ""
 * rather than null.
 */
package app.playlist.model;

import com.google.gson.annotations.SerializedName;

public final class PlaylistEntry {
    @SerializedName("id")
    private String id = "";

    @SerializedName("name")
    private String name = "";

    public final String getId() {
        return id;
    }

    @Override
    public final String toString() {
        // Pads the name with two spaces on each side, e.g. "News" becomes "  News  ".
        return "  " + this.name + "  ";
    }
}
