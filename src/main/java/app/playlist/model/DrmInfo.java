package app.playlist.model;

import json.JsonField;

public final class DrmInfo {
    @JsonField("drm_id")
    private String drmId;

    /**
     * Unlike drmId, drmType and drmKey are public and have no accessors.
     */
    @JsonField("drm_type")
    public String drmType;

    @JsonField("drm_key")
    public String drmKey;

    public final String getDrmId() {
        return drmId;
    }

    public final void setDrmId(String str) {
        this.drmId = str;
    }
}
