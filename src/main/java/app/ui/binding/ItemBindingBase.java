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
public abstract class ItemBindingBase extends ChannelItemBinding {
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

    public ItemBindingBase(Object component, View root, AppCompatImageView imageView, LinearLayoutCompat container,
                              ScrollTextView scrollText) {
        super(component, root, imageView, container, scrollText);
        this.imageView = imageView;
        this.container = container;
        this.scrollText = scrollText;
    }

    public abstract void setRowIndex(int rowIndex);

    public abstract void setColumnIndex(int columnIndex);

    public abstract void setListener(ChannelActionListener listener);

    /**
     * The channel item binding of item_channel (the layout ChannelAdapter inflates): the icon,
     * container and text are ChannelItemBinding's channelIcon, channelContainer and channelName;
     * the setters ChannelAdapter calls are the position (the category index, reaching
     * onChannelPlay as rowIndex), the selected row (the channel index, reaching onChannelPlay and
     * onChannelAction as columnIndex), the listener and the item (setItemData, stored in mItem).
     */
    @Override
    public void setViewModel(ChannelActionListener viewModel) {
        setListener(viewModel);
    }

    @Override
    public Channel getItemData() {
        return mItem;
    }

    @Override
    public void setPosition(int position) {
        setRowIndex(position);
    }

    @Override
    public void setSelected(int selected) {
        setColumnIndex(selected);
    }
}
