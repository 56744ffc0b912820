/*
 * Handles the player's speed submenu (mode 0) and resize submenu (any other mode). It also serves
 * as a ListenerSet event that hands a Tracks value to player listeners. Each menu pick is mapped
 * to a value, which is applied and saved through the activity's preferences store only when it
 * differs from the current one. Afterwards the submenu is reopened so the user can keep choosing.
 * The back item leads to the settings menu instead.
 */
package app.listeners;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;

import app.dispatch.DeviceIdStore;

import id.ixmenex.my.PlayerActivity;
import id.ixmenex.my.R;

import androidx.appcompat.widget.PopupMenu;

public final class PlayerSpeedResizeMenuListener implements PopupMenu.OnMenuItemClickListener, ListenerSet.Event<Player.Listener> {
    public final int mode;
    /**
     * Holds a PlayerActivity when used for a menu.
     */
    public final Object activity;
    /**
     * Holds the anchor View in menu use, or a Tracks value in event use; each method casts it for
     * its own use only.
     */
    public final Object anchorView;

    public PlayerSpeedResizeMenuListener(Object activity, int mode, Object anchorView) {
        this.mode = mode;
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public void invoke(Player.Listener listener) {
        // Hands the stored Tracks to each listener's onTracksChanged; mode plays no part here.
        listener.onTracksChanged((Tracks) this.anchorView);
    }

    @Override
    public boolean onMenuItemClick(MenuItem it) {
        Object anchorView = this.anchorView;
        Object activity = this.activity;
        switch (this.mode) {
            case 0: {
                PlayerActivity playerActivity = (PlayerActivity) activity;
                View view = (View) anchorView;
                int itemId = it.getItemId();
                float speed;
                if (itemId == R.id.speed_0_25) {
                    speed = 0.25F;
                } else if (itemId == R.id.speed_0_50) {
                    speed = 0.5F;
                } else if (itemId == R.id.speed_0_75) {
                    speed = 0.75F;
                } else if (itemId == R.id.speed_1_00) {
                    speed = 1.0F;
                } else if (itemId == R.id.speed_1_25) {
                    speed = 1.25F;
                } else if (itemId == R.id.speed_1_50) {
                    speed = 1.5F;
                } else if (itemId == R.id.speed_1_75) {
                    speed = 1.75F;
                } else if (itemId == R.id.speed_2_00) {
                    speed = 2.0F;
                } else {
                    speed = 0.0F;
                }
                // 0 means the item is not a speed entry
                DeviceIdStore store = playerActivity.preferences;
                // Compares against the saved speed, which defaults to 1.0, so picking the speed
                // already saved changes nothing and the menu stays closed. Example: saved 1.0,
                // pick 1.5: the player gets PlaybackParameters(1.5), 1.5 is saved, and the speed
                // menu reopens.
                if (store.preferences.getFloat("SPEED_MODE", 1.0F) != speed && speed != 0.0F) {
                    ExoPlayer player = playerActivity.mediaPlayer;
                    // With no player the speed is still saved to preferences.
                    if (player != null) {
                        player.setPlaybackParameters(new PlaybackParameters(speed));
                    }
                    SharedPreferences.Editor editor = store.editor;
                    editor.putFloat("SPEED_MODE", speed);
                    editor.apply();
                    playerActivity.showSpeedMenu(view);
                }
                // The back item maps to speed 0 above, so it skips the update and only returns to
                // the settings menu.
                if (it.getItemId() == R.id.speed_back) {
                    playerActivity.showSettingsMenu(view);
                }
                return true;
            }
            default: {
                PlayerActivity playerActivity = (PlayerActivity) activity;
                View view = (View) anchorView;
                int itemId = it.getItemId();
                int resizeMode;
                if (itemId == R.id.resize_fit) {
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
                } else if (itemId == R.id.resize_fixed_width) {
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH;
                } else if (itemId == R.id.resize_fixed_height) {
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
                } else if (itemId == R.id.resize_fill) {
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
                } else if (itemId == R.id.resize_zoom) {
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
                } else {
                    // Value 5 lies outside the library's resize constants, which run from 0 to 4,
                    // so it can never equal the view's current mode.
                    resizeMode = 5;
                }
                // 5 means the item is not a resize entry
                if (playerActivity.bindingRoot.playerView.getResizeMode() != resizeMode && resizeMode != 5) {
                    playerActivity.bindingRoot.playerView.setResizeMode(resizeMode);
                    SharedPreferences.Editor editor = playerActivity.preferences.editor;
                    editor.putInt("RESIZE_MODE", resizeMode);
                    editor.apply();
                }
                // Unlike the speed menu, the resize menu reopens after every pick except back,
                // even when nothing changed.
                if (it.getItemId() == R.id.resize_back) {
                    playerActivity.showSettingsMenu(view);
                } else {
                    playerActivity.showResizeMenu(view);
                }
                return true;
            }
        }
    }
}
