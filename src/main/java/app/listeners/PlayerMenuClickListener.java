package app.listeners;

import android.view.MenuItem;
import android.view.View;

import id.ixmenex.my.PlayerActivity;

import n.O_2;

public final class PlayerMenuClickListener implements O_2.b_2 {
    public final PlayerActivity activity;
    public final View anchorView;

    public PlayerMenuClickListener(PlayerActivity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public final void onMenuItemClick(MenuItem it) {
        PlayerActivity activity = this.activity;
        View anchorView = this.anchorView;
        if (it.getItemId() == 2131362375) {
            activity.showSpeedMenu(anchorView);
        } else {
            activity.showResizeMenu(anchorView);
        }
    }
}
