/*
 * Gson model of a catalog: channel categories plus a separate list of DRM entries; both lists
 * start empty when their keys are absent.
 */
package app.playlist.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class Catalog {
    @SerializedName("categories")
    private ArrayList<Category> categories = new ArrayList<>();

    /**
     * Entries here carry drm_id, the same JSON key a Channel uses.
     */
    @SerializedName("drm_licenses")
    private ArrayList<DrmInfo> drmLicenses = new ArrayList<>();

    public final ArrayList<Category> getCategories() {
        return categories;
    }

    public final ArrayList<DrmInfo> getDrmLicenses() {
        return drmLicenses;
    }
}
