/*
 * Adapts an account response to the header and spinner of the home screen. Subclasses supply the
 * account and the playlist, and getInfo and getTags return them again under the names the binding
 * code reads. getInfo wraps the current account in a new Info on each call; Info copies nothing
 * and reads the account's fields only when its getters run.
 */
package model;

import java.util.List;

import app.playlist.model.Account;
import app.playlist.model.PlaylistEntry;

/**
 * What the home screen shows from the account response, under the names DispatchRunnable reads:
 * the info header (the account's type as title, its expiry date as description, its message as
 * notice) and the playlists as the spinner's tags. AccountResponse extends it.
 */
public abstract class HomeContent {

    public abstract Account getAccount();

    public abstract List<PlaylistEntry> getPlaylist();

    public Info getInfo() {
        return new Info(getAccount());
    }

    public List<PlaylistEntry> getTags() {
        return getPlaylist();
    }

    /** The account seen as the home screen's header. */
    public static final class Info {
        private final Account account;

        /**
         * A null account is accepted here, but then every getter throws a NullPointerException.
         */
        public Info(Account account) {
            this.account = account;
        }

        public String getTitle() {
            return account.getType();
        }

        public String getDescription() {
            return account.getExpiredDate();
        }

        public String getNotice() {
            return account.getMessage();
        }
    }
}
