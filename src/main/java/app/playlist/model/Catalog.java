package app.playlist.model;

import java.util.ArrayList;

import json.JsonField;

public final class Catalog {
    /**
     * Both lists start empty, and their getters return the stored lists themselves.
     */
    @JsonField("categories")
    private ArrayList<Category> categories = new ArrayList<>();

    @JsonField("drm_licenses")
    private ArrayList<DrmInfo> drmLicenses = new ArrayList<>();

    public final ArrayList<Category> getCategories() {
        return categories;
    }

    public final ArrayList<DrmInfo> getDrmLicenses() {
        return drmLicenses;
    }
}
