/*
 * Gson model of update data: version code, version name, changelog lines and download URL. Each
 * field keeps its initializer when the JSON omits its key.
 */
package app.playlist.model;

import kotlin.collections.EmptyList;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class UpdateInfo {
    @SerializedName("versionCode")
    private int versionCode = 219;

    @SerializedName("versionName")
    private String versionName = "2.2";

    /**
     * The default is Kotlin's shared empty list, which cannot be added to, so callers must copy it
     * before changing it.
     */
    @SerializedName("changelog")
    private List<String> changelog = EmptyList.INSTANCE;

    @SerializedName("downloadUrl")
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
