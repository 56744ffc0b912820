package app.ui.binding;

import android.view.View;
import android.widget.Button;

import app.playlist.model.Category;
import app.ui.adapter.CategoryClickListener;

/**
 * Base binding for one category item. It holds the bound Category, the click listener and the
 * item's position.
 */
public abstract class ActionItemBinding extends W.d_2 {
    public Category mItemData;
    public CategoryClickListener mViewModel;
    public int mPosition;
    public final Button actionButton;

    public ActionItemBinding(Object _bindingComponent, View _root, Button actionButton
                           ) {
        super(_root, _bindingComponent);
        this.actionButton = actionButton;
    }

    /**
     * Implementations store the value, mark it dirty and ask for a rebind.
     */
    public abstract void setViewModel(CategoryClickListener viewModel);

    public abstract void setPosition(int position);
}
