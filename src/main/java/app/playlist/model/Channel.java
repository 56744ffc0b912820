/*
 * Holds one playable channel as read by Gson from JSON or built in code through its setters. The
 * stream URL is read through getStreamUrl or getLink, which return the same field, while the user
 * agent, referer and header fields hold request data for that stream. drmId uses the same JSON key
 * as DrmInfo, which sits in the Catalog's license list.
 */
package app.playlist.model;

import com.google.gson.annotations.SerializedName;

public final class Channel {
    @SerializedName("name")
    private String name;

    @SerializedName("logo_url")
    private String logoUrl;

    @SerializedName("stream_url")
    private String streamUrl;

    @SerializedName("user_agent")
    private String userAgent;

    @SerializedName("referer")
    private String referer;

    /**
     * Null when the channel JSON has no drm_id key, since no default is set.
     */
    @SerializedName("drm_id")
    private String drmId;

    /**
     * Keeps "auto" when the JSON omits the key, but becomes null if the JSON sends null or
     * setManifestType(null) is called.
     */
    @SerializedName("manifest_type")
    private String manifestType = "auto";

    @SerializedName("header")
    private String header;

    public final String getDrmId() {
        return drmId;
    }

    public final String getHeader() {
        return header;
    }

    public final String getLogoUrl() {
        return logoUrl;
    }

    public final String getManifestType() {
        return manifestType;
    }

    public final String getName() {
        return name;
    }

    public final String getReferer() {
        return referer;
    }

    public final String getStreamUrl() {
        return streamUrl;
    }

    /** The stream link: the stream URL under the name the home screen uses. */
    public final String getLink() {
        return streamUrl;
    }

    public final String getUserAgent() {
        return userAgent;
    }

    /**
     * Like the other setters, stores the value as given with no checks.
     */
    public final void setDrmId(String str) {
        this.drmId = str;
    }

    public final void setHeader(String str) {
        this.header = str;
    }

    public final void setLogoUrl(String str) {
        this.logoUrl = str;
    }

    public final void setManifestType(String str) {
        this.manifestType = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setReferer(String str) {
        this.referer = str;
    }

    public final void setStreamUrl(String str) {
        this.streamUrl = str;
    }

    public final void setUserAgent(String str) {
        this.userAgent = str;
    }
}
