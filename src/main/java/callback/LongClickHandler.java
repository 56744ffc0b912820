/*
 * Passes a view's long click to its owner, whose boolean tells whether the long click was used.
 */
package callback;

import android.view.View;

/**
 * Long-click listener that a binding installs on its clickable view; the owner's answer tells
 * whether the long click was consumed.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final LongClickCallback owner;

    public LongClickHandler(LongClickCallback owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        // True consumes the long click, so no plain click follows; false lets normal handling go
        // on.
        return owner.onItemLongClick();
    }

    public interface LongClickCallback {
        boolean onItemLongClick();
    }
}
