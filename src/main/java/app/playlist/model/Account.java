package app.playlist.model;

import json.JsonField;

/**
 * Account state as read from JSON. Each field keeps its initial value when nothing assigns it.
 */
public final class Account {
    @JsonField("expired_date")
    private String expiredDate;

    @JsonField("expired_epoch")
    private long expiredEpoch;

    @JsonField("is_expired")
    private boolean expired;

    @JsonField("is_blocked")
    private boolean blocked;

    /**
     * Starts as "Unknown" rather than null.
     */
    @JsonField("type")
    private String type = "Unknown";

    @JsonField("message")
    private String message;

    public final String getExpiredDate() {
        return expiredDate;
    }

    public final long getExpiredEpoch() {
        return expiredEpoch;
    }

    public final String getMessage() {
        return message;
    }

    public final String getType() {
        return type;
    }

    public final boolean isBlocked() {
        return blocked;
    }

    public final boolean isExpired() {
        return expired;
    }

    /**
     * Zero is also the value the field has before anything assigns it.
     */
    public final void clearExpiredEpoch() {
        this.expiredEpoch = 0L;
    }
}
