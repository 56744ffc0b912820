/*
 * Declares the search panel's four view references and the adapter field that a concrete binding
 * writes to the RecyclerView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.ui.adapter.SearchResultAdapter;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Search panel views plus the adapter. setAdapter must both store the field and flag bit 1 so that
 * executeBindings() reaches the RecyclerView.
 */
public abstract class ListPanelBindingBase extends ViewDataBinding {

    public final Button actionButton;
    public final TextInputEditText inputField;
    public final RecyclerView recyclerView;
    public final ImageView iconView;

    /**
     * This field is public and writable. Assigning it directly sets no dirty bit, so no rebind
     * follows.
     */
    public SearchResultAdapter adapter;

    public ListPanelBindingBase(Object component, View root, Button actionButton, TextInputEditText inputField,
                                   RecyclerView recyclerView, ImageView iconView) {
        // Passes 0 to ViewDataBinding as the count of observable local fields, so no observable
        // data is watched.
        super(component, root, 0);

        this.actionButton = actionButton;
        this.inputField = inputField;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
    }

    public abstract void setAdapter(SearchResultAdapter adapter);

    /**
     * Holds 0, the same value passed to the superclass constructor.
     */
    public static final int NO_FLAGS = 0;
}
