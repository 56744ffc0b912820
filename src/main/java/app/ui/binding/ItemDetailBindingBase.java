package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;
import app.playlist.model.Channel;

import id.ixmenex.my.extra.ScrollTextView;

/**
 * Same three views as ItemBindingBase but binds only the channel. There is no listener or index,
 * so it takes no clicks.
 */
public abstract class ItemDetailBindingBase extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final LinearLayoutCompat container;
    public final ScrollTextView scrollText;
    public Channel mItem;

    public ItemDetailBindingBase(Object component, View root, AppCompatImageView imageView, LinearLayoutCompat container,
                              ScrollTextView scrollText) {
        super(component, root, 0);
        this.imageView = imageView;
        this.container = container;
        this.scrollText = scrollText;
    }

    /**
     * Sets the bound item (the layout's one variable); the variable id is not checked.
     */
    public abstract boolean setVariable(int variableId, Object variable);

    /**
     * The item setter under the name ChannelTabAdapter calls.
     */
    public void setItem(Channel item) {
        setVariable(0, item);
    }
}
