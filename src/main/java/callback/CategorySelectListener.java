package callback;

import app.main.MainCategoryListener;

import id.ixmenex.my.MainActivity;

/**
 * The name MainActivity.applyPlaylist gives the category listener; it is MainCategoryListener,
 * which CategoryAdapter reads.
 */
public final class CategorySelectListener extends MainCategoryListener {

    public CategorySelectListener(MainActivity activity) {
        super(activity);
    }
}
