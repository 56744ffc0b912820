package app.playlist.model;

import collections.EmptyItems;

import java.util.List;

import json.JsonField;

/**
 * These starting values remain whenever the matching field is never assigned.
 */
public final class UpdateInfo {
    @JsonField("versionCode")
    private int versionCode = 219;

    @JsonField("versionName")
    private String versionName = "2.2";

    @JsonField("changelog")
    private List<String> changelog = EmptyItems.INSTANCE;

    @JsonField("downloadUrl")
    private String downloadUrl = "";

    public final List<String> getChangelog() {
        return this.changelog;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final String getVersionName() {
        return this.versionName;
    }
}
