/*
 * Ties the gesture handling of PlayerTouchListener on one view to a single PlayerActivity, which
 * the inherited gestures act on.
 */
package app.listeners;

import android.view.View;

import app.dispatch.PlayerTouchListener;

import id.ixmenex.my.PlayerActivity;

/**
 * The player's touch listener: PlayerTouchListener's gestures acting on one PlayerActivity
 * (double-tap seeks, swipes switch channels).
 */
public class PlayerActivityTouchListener extends PlayerTouchListener {
    /**
     * The activity the gestures act on; fixed for the listener's lifetime.
     */
    public final PlayerActivity activity;

    public PlayerActivityTouchListener(PlayerActivity activity, View view) {
        super(view);
        this.activity = activity;
    }
}
