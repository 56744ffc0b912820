package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * The binding of item_channel_alt under the name the search list uses: ChannelItemBinding, whose
 * implementation (ClickableItemBinding) extends this class.
 */
public abstract class SearchChannelItemBinding extends ChannelItemBinding {

    public SearchChannelItemBinding(Object _bindingComponent, View _root, AppCompatImageView channelIcon,
            LinearLayoutCompat channelContainer, AppCompatTextView channelName) {
        super(_bindingComponent, _root, channelIcon, channelContainer, channelName);
    }
}
