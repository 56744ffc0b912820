/*
 * Passes a view's click to its owner's onItemClick and ignores which view was clicked.
 */
package callback;

import android.view.View;

/**
 * Click listener that a binding installs on its clickable view; the click goes to the binding
 * that owns it, which reads its bound values at click time.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ClickCallback owner;

    public ClickHandler(ClickCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onItemClick();
    }

    /**
     * The single method a binding implements so its click can be handled without a view reference.
     */
    public interface ClickCallback {
        void onItemClick();
    }
}
