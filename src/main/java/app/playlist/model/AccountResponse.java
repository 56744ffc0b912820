package app.playlist.model;

import java.util.ArrayList;
import java.util.List;

import json.JsonField;

/**
 * The account and playlist start non-null, so callers can read them without null checks; message
 * may be null.
 */
public final class AccountResponse {
    @JsonField("is_error")
    private boolean error;

    @JsonField("account")
    private Account account = new Account();

    @JsonField("playlist")
    private List<PlaylistEntry> playlist = new ArrayList<>();

    @JsonField("message")
    private String message;

    public final Account getAccount() {
        return this.account;
    }

    public final String getMessage() {
        return this.message;
    }

    public final List<PlaylistEntry> getPlaylist() {
        return this.playlist;
    }

    public final boolean isError() {
        return this.error;
    }
}
