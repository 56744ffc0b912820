/*
 * Gson model of an account reply, holding an error flag, the account, the playlist entries and a
 * message.
 */
package app.playlist.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import model.HomeContent;

public final class AccountResponse extends HomeContent {
    @SerializedName("is_error")
    private boolean error;

    /**
     * Starts as an empty Account so a reply without this key still gives a non-null account,
     * though an explicit JSON null replaces it with null.
     */
    @SerializedName("account")
    private Account account = new Account();

    @SerializedName("playlist")
    private List<PlaylistEntry> playlist = new ArrayList<>();

    @SerializedName("message")
    private String message;

    public final Account getAccount() {
        return this.account;
    }

    public final String getMessage() {
        return this.message;
    }

    /** The account under the name the subscription dialog reads it by (App.requestCache.get()). */
    public final Account get() {
        // Returns the same object as getAccount.
        return this.account;
    }

    public final List<PlaylistEntry> getPlaylist() {
        return this.playlist;
    }

    public final boolean isError() {
        return this.error;
    }
}
