package app.listeners;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.ListenerSet;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;

import app.dispatch.DeviceIdStore;

import id.ixmenex.my.PlayerActivity;

import androidx.appcompat.widget.PopupMenu;

public final class PlayerSpeedResizeMenuListener implements PopupMenu.OnMenuItemClickListener, ListenerSet.Event<Player.Listener> {
    public final int mode;
    public final Object activity;
    public final Object anchorView;

    public PlayerSpeedResizeMenuListener(Object activity, int mode, Object anchorView) {
        this.mode = mode;
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public void invoke(Player.Listener listener) {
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
                if (itemId == 2131362366) {
                    speed = 0.25F;
                } else if (itemId == 2131362367) {
                    speed = 0.5F;
                } else if (itemId == 2131362368) {
                    speed = 0.75F;
                } else if (itemId == 2131362369) {
                    speed = 1.0F;
                } else if (itemId == 2131362370) {
                    speed = 1.25F;
                } else if (itemId == 2131362371) {
                    speed = 1.5F;
                } else if (itemId == 2131362372) {
                    speed = 1.75F;
                } else if (itemId == 2131362373) {
                    speed = 2.0F;
                } else {
                    speed = 0.0F;
                }
                // 0 means the item is not a speed entry
                DeviceIdStore store = playerActivity.preferences;
                if (store.preferences.getFloat("SPEED_MODE", 1.0F) != speed && speed != 0.0F) {
                    ExoPlayer player = playerActivity.mediaPlayer;
                    if (player != null) {
                        player.setPlaybackParameters(new PlaybackParameters(speed));
                    }
                    SharedPreferences.Editor editor = store.editor;
                    editor.putFloat("SPEED_MODE", speed);
                    editor.apply();
                    playerActivity.showSpeedMenu(view);
                }
                if (it.getItemId() == 2131362374) {
                    playerActivity.showSettingsMenu(view);
                }
                return true;
            }
            default: {
                PlayerActivity playerActivity = (PlayerActivity) activity;
                View view = (View) anchorView;
                int itemId = it.getItemId();
                int resizeMode;
                if (itemId == 2131362186) {
                    resizeMode = 0;
                } else if (itemId == 2131362188) {
                    resizeMode = 1;
                } else if (itemId == 2131362187) {
                    resizeMode = 2;
                } else if (itemId == 2131362185) {
                    resizeMode = 3;
                } else if (itemId == 2131362189) {
                    resizeMode = 4;
                } else {
                    resizeMode = 5;
                }
                // 5 means the item is not a resize entry
                if (playerActivity.bindingRoot.playerView.getResizeMode() != resizeMode && resizeMode != 5) {
                    playerActivity.bindingRoot.playerView.setResizeMode(resizeMode);
                    SharedPreferences.Editor editor = playerActivity.preferences.editor;
                    editor.putInt("RESIZE_MODE", resizeMode);
                    editor.apply();
                }
                if (it.getItemId() == 2131362184) {
                    playerActivity.showSettingsMenu(view);
                } else {
                    playerActivity.showResizeMenu(view);
                }
                return true;
            }
        }
    }
}
