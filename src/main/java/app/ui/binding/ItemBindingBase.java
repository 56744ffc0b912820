package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;
import app.ui.adapter.ChannelActionListener;
import app.playlist.model.Channel;

import id.ixmenex.my.extra.ScrollTextView;

/**
 * Holds the cell views and the bound values. A subclass setter must flag a dirty bit whenever it
 * writes these public fields.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final LinearLayoutCompat container;
    public final ScrollTextView scrollText;
    public Channel mItem;
    /**
     * rowIndex and columnIndex reach onChannelPlay as they stand at click time.
     */
    public int rowIndex;
    public int columnIndex;
    public ChannelActionListener listener;
    /**
     * The container under the name ChannelAdapter uses for it.
     */
    public final LinearLayoutCompat channelContainer;

    public ItemBindingBase(Object component, View root, AppCompatImageView imageView, LinearLayoutCompat container,
                              ScrollTextView scrollText) {
        super(component, root, 0);
        this.imageView = imageView;
        this.container = container;
        this.scrollText = scrollText;
        this.channelContainer = container;
    }

    public abstract void setRowIndex(int rowIndex);

    public abstract void setColumnIndex(int columnIndex);

    public abstract void setListener(ChannelActionListener listener);

    /**
     * Sets the bound item (the layout's one variable); the variable id is not checked.
     */
    public abstract boolean setVariable(int variableId, Object variable);

    /**
     * The setters under the names ChannelAdapter calls: the item, the position (the category
     * index, reaching onChannelPlay as rowIndex) and the selected row (the channel index, reaching
     * onChannelPlay and onChannelAction as columnIndex).
     */
    public void setItemData(Channel item) {
        setVariable(0, item);
    }

    public void setPosition(int position) {
        setRowIndex(position);
    }

    public void setSelected(int selected) {
        setColumnIndex(selected);
    }
}
