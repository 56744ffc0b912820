package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import app.playlist.model.Category;
import app.ui.adapter.CategoryClickListener;

/**
 * Base binding for one category item. It holds the bound Category, the click listener and the
 * item's position.
 */
public abstract class ActionItemBinding extends ViewDataBinding {
    public Category mItemData;
    public CategoryClickListener mViewModel;
    public int mPosition;
    public final Button categoryItem;

    public ActionItemBinding(Object _bindingComponent, View _root, Button categoryItem
                           ) {
        super(_bindingComponent, _root, 0);
        this.categoryItem = categoryItem;
    }

    /**
     * Implementations store the value, mark it dirty and ask for a rebind.
     */
    public abstract void setViewModel(CategoryClickListener viewModel);

    public abstract void setPosition(int position);

    /**
     * Sets the bound item (the layout's one variable); the variable id is not checked.
     */
    public abstract boolean setVariable(int variableId, Object variable);

    /**
     * The item setter under the name CategoryAdapter calls.
     */
    public void setCategory(Category category) {
        setVariable(0, category);
    }
}
