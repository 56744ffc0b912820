/*
 * Category listener that holds only its MainActivity; the category adapter reads the activity from
 * it to change that activity's channel grid.
 */
package app.main;

import app.ui.adapter.CategoryAdapter;

import id.ixmenex.my.MainActivity;

/**
 * The home screen's category listener: CategoryAdapter.onCategoryClick reads the activity from it
 * and installs the clicked category's ChannelAdapter on that activity's channel grid.
 */
public class MainCategoryListener implements CategoryAdapter.CategoryListener {
    public final MainActivity activity;

    public MainCategoryListener(MainActivity activity) {
        this.activity = activity;
    }
}
