package app.playlist.model;

import com.google.gson.annotations.SerializedName;

/**
 * Account state as read from JSON. Each field keeps its initial value when nothing assigns it.
 */
public final class Account {
    @SerializedName("expired_date")
    private String expiredDate;

    @SerializedName("expired_epoch")
    private long expiredEpoch;

    @SerializedName("is_expired")
    private boolean expired;

    @SerializedName("is_blocked")
    private boolean blocked;

    /**
     * Starts as "Unknown" rather than null.
     */
    @SerializedName("type")
    private String type = "Unknown";

    @SerializedName("message")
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

    /** The plan's name as the subscription dialog shows it: the account type. */
    public final String getName() {
        return type;
    }

    /** The plan's duration as the subscription dialog shows it: the date the plan runs until. */
    public final String getDuration() {
        return expiredDate;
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

    /** A lifetime plan has no end: its type names it so. */
    public final boolean isLifetime() {
        return type != null && type.toLowerCase().contains("lifetime");
    }

    /** The end of the plan in epoch milliseconds; 0 when it has none or it was marked expired. */
    public final long getExpiredAt() {
        return expiredEpoch;
    }

    public final void markExpired() {
        clearExpiredEpoch();
    }
}
