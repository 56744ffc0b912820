package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import W.d_2;
import app.playlist.model.Channel;

import id.ixmenex.my.extra.ScrollTextView;

/**
 * Same three views as ItemBindingBase but binds only the channel. There is no listener or index,
 * so it takes no clicks.
 */
public abstract class ItemDetailBindingBase extends d_2 {
    public final AppCompatImageView imageView;
    public final LinearLayoutCompat container;
    public final ScrollTextView scrollText;
    public Channel mItem;

    public ItemDetailBindingBase(Object component, View root, AppCompatImageView imageView, LinearLayoutCompat container,
                              ScrollTextView scrollText) {
        super(root, component);
        this.imageView = imageView;
        this.container = container;
        this.scrollText = scrollText;
    }
}
