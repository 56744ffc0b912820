/*
 * Gson model of one DRM entry; its type and key are public fields read directly, with no
 * accessors.
 */
package app.playlist.model;

import com.google.gson.annotations.SerializedName;

public final class DrmInfo {
    @SerializedName("drm_id")
    private String drmId;

    @SerializedName("drm_type")
    public String drmType;

    @SerializedName("drm_key")
    public String drmKey;

    public final String getDrmId() {
        return drmId;
    }

    public final void setDrmId(String str) {
        this.drmId = str;
    }
}
