/*
 * Handles the player's settings popup. The speed item opens the speed submenu at the same anchor,
 * and every other item opens the resize submenu. Returning true marks the item as handled, so the
 * popup does no default handling of it.
 */
package app.listeners;

import android.view.MenuItem;
import android.view.View;

import id.ixmenex.my.PlayerActivity;
import id.ixmenex.my.R;

import androidx.appcompat.widget.PopupMenu;

public final class PlayerMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PlayerActivity activity;
    public final View anchorView;

    public PlayerMenuClickListener(PlayerActivity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        PlayerActivity activity = this.activity;
        View anchorView = this.anchorView;
        if (it.getItemId() == R.id.settings_speed) {
            activity.showSpeedMenu(anchorView);
        } else {
            activity.showResizeMenu(anchorView);
        }
        return true;
    }
}
