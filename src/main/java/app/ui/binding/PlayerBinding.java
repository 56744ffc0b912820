/*
 * Abstract binding for the player screen. The caller passes the PlayerView, the controls layout
 * and the texts for category, channel, programme date and programme time; the two seek-hint texts
 * are looked up under the root. It has no binding variables.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import id.ixmenex.my.R;

public abstract class PlayerBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final TextView categoryName;
    public final TextView channelName;
    public final LinearLayout controlsLayout;
    public final PlayerView playerView;
    public final TextView programDate;
    public final TextView programTime;
    /**
     * Double-tap texts: "- 00:30" on the left half, "+ 00:30" on the right; faded out when the
     * pending seek is applied.
     */
    public final TextView rewindText;
    public final TextView forwardText;

    static {
        // Zero observable local fields, matching the 0 passed to ViewDataBinding.
        LOCAL_FIELD_COUNT = 0;
    }

    public PlayerBinding(Object _bindingComponent, View _root,
                            TextView categoryName, TextView channelName, LinearLayout controlsLayout,
                            PlayerView playerView, TextView programDate,
                            TextView programTime) {
        super(_bindingComponent, _root, 0);
        this.categoryName = categoryName;
        this.channelName = channelName;
        this.controlsLayout = controlsLayout;
        this.playerView = playerView;
        this.programDate = programDate;
        this.programTime = programTime;
        // These two are not constructor parameters. findViewById returns null when the root lacks
        // the id, which leaves the field null.
        this.rewindText = _root.findViewById(R.id.player_rewind_text);
        this.forwardText = _root.findViewById(R.id.player_forward_text);
    }

}
