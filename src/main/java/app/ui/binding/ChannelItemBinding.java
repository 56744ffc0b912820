package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.playlist.model.Channel;
import app.ui.adapter.ChannelActionListener;

/**
 * Base binding for one channel item. It holds the bound Channel, the listener, the position and
 * the selection state.
 */
public abstract class ChannelItemBinding extends ViewDataBinding {
    public Channel mItemData;
    public ChannelActionListener mViewModel;
    public int mPosition;
    /**
     * The selection is an int rather than a boolean, matching setSelected.
     */
    public int mSelected;
    public final AppCompatImageView channelIcon;
    public final LinearLayoutCompat channelContainer;
    public final AppCompatTextView channelName;


    public ChannelItemBinding(Object _bindingComponent, View _root, AppCompatImageView channelIcon
            , LinearLayoutCompat channelContainer, AppCompatTextView channelName
    ) {
        super(_bindingComponent, _root, 0);
        this.channelIcon = channelIcon;
        this.channelContainer = channelContainer;
        this.channelName = channelName;
    }

    /**
     * Implementations store the value and mark it dirty for the next rebind.
     */
    public abstract void setViewModel(ChannelActionListener viewModel);

    public abstract void setPosition(int position);

    public abstract void setSelected(int selected);

    /**
     * Sets the bound item (the layout's one variable); the variable id is not checked.
     */
    public abstract boolean setVariable(int variableId, Object variable);

    /**
     * The item setter and the listener setter under the names SearchResultAdapter calls.
     */
    public void setItemData(Channel itemData) {
        setVariable(0, itemData);
    }

    /**
     * The bound item (for ItemBindingBase the mItem its setVariable writes).
     */
    public Channel getItemData() {
        return mItemData;
    }

    public void setListener(ChannelActionListener listener) {
        setViewModel(listener);
    }
}
