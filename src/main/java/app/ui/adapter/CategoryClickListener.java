/*
 * Callback that a category row fires with the clicked Category and its list position.
 */
package app.ui.adapter;

import app.playlist.model.Category;

public interface CategoryClickListener {
    void onCategoryClick(Category category, int position);
}
