/*
 * Builds a new ExoPlayer for every channel and never reuses one. onCreate reads the category and
 * channel indices, binds the custom controls and the channel strip, then calls playChannel, which
 * wraps the index, saves LAST_WATCHED and calls restartPlayback. restartPlayback releases the old
 * player and turns the channel's header, referer, user agent, manifest type and DRM entry into a
 * data source and a MediaItem. Swipes, keys, PLAYER_CALLBACK broadcasts and the menus all lead to
 * playChannel or restartPlayback, and player errors come back through PlayerErrorListener to
 * showError.
 */
package id.ixmenex.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.LocalMediaDrmCallback;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.channels.HexBase64Codec;
import app.dispatch.DeviceIdStore;
import app.listeners.PlayerActivityTouchListener;
import app.listeners.PlayerControlsClickListener;
import app.listeners.PlayerExitDialogListener;
import app.listeners.PlayerMenuClickListener;
import app.listeners.PlayerRetryDialogListener;
import app.listeners.PlayerSpeedResizeMenuListener;
import app.playlist.model.Category;
import app.playlist.model.Channel;
import app.playlist.model.DrmInfo;
import app.playlist.model.KeyLicense;
import app.playlist.model.Size;
import app.ui.adapter.ChannelTabAdapter;
import app.ui.binding.ControlsBinding;
import app.ui.binding.PlayerBinding;

/**
 * Plays one channel of App.catalog, chosen by the PLAYER_PARCELABLE extra (a Size holding the
 * category index and the channel index), and switches between the channels of that category.
 */
public final class PlayerActivity extends AppCompatActivity {

    /**
     * True until the first player screen is created. MainActivity opens the last watched channel
     * only while this is still true, so a later playlist refresh does not open the player again.
     */
    public static boolean isStarting = true;

    /**
     * The store that the RESIZE_MODE, SPEED_MODE, OPTIMIZE_PREBUFFER and navigation settings are
     * read from and that LAST_WATCHED is written to.
     */
    public final DeviceIdStore preferences = new DeviceIdStore();
    public PlayerBinding bindingRoot;
    public ControlsBinding controls;
    /**
     * Null between releasePlayer and the next restartPlayback; restartPlayback always releases
     * first, so at most one player exists at a time.
     */
    public ExoPlayer mediaPlayer;
    public PlayerActivityTouchListener touchListener;
    public ChannelTabAdapter channelAdapter;
    /**
     * Stays an empty list when the category index is out of range or its channels are null, and
     * then playChannel does nothing.
     */
    public ArrayList<Channel> channels = new ArrayList<>();
    /**
     * Taken from the Size extra, with width as the category and height as the channel; playChannel
     * keeps channelIndex wrapped into range.
     */
    public int categoryIndex;
    public int channelIndex;
    /**
     * The single error dialog on screen; showError replaces it and restartPlayback dismisses it.
     */
    public AlertDialog errorDialog;

    /** Receives PLAYER_CALLBACK broadcasts; CHANNEL_CHANGE plays CHANNEL_POSITION. */
    public final BroadcastReceiver playerCallback = new PlayerCallbackReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isStarting = false;
        bindingRoot = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_player, null, false, null);
        setContentView(bindingRoot.getRoot());

        // A missing extra falls back to category 0, channel 0.
        Size size = getIntent().getParcelableExtra("PLAYER_PARCELABLE");
        if (size == null) {
            size = new Size(0, 0);
        }
        categoryIndex = size.width;
        channelIndex = size.height;
        ArrayList<Category> categories = App.catalog.getCategories();
        // An out-of-range category, or one without channels, leaves channels empty and the
        // category name unset, so nothing plays.
        if (categoryIndex >= 0 && categoryIndex < categories.size()
                && categories.get(categoryIndex).getChannels() != null) {
            channels = categories.get(categoryIndex).getChannels();
            bindingRoot.categoryName.setText(categories.get(categoryIndex).getName());
        }

        // The controls live inside the PlayerView's controller layout, so they are found by id and
        // bound instead of inflated; without that layout there are no buttons, no channel strip,
        // and channelAdapter stays null.
        View controlRoot = bindingRoot.playerView.findViewById(R.id.control_layout);
        if (controlRoot != null) {
            controls = (ControlsBinding) new DataBinderMapperImpl().getDataBinder(null, controlRoot, R.layout.custom_control);
            // All four buttons share one listener type and differ only by the code 0 to 3 passed
            // with them.
            controls.closeButton.setOnClickListener(new PlayerControlsClickListener(this, 0));
            controls.liveButton.setOnClickListener(new PlayerControlsClickListener(this, 1));
            controls.restartButton.setOnClickListener(new PlayerControlsClickListener(this, 2));
            controls.settingsButton.setOnClickListener(new PlayerControlsClickListener(this, 3));
            channelAdapter = new ChannelTabAdapter(channels);
            // The strip highlights the channel being opened; playChannel keeps the highlight in
            // step afterwards.
            channelAdapter.selectedIndex = channelIndex;
            controls.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            controls.recyclerView.setAdapter(channelAdapter);
        }

        touchListener = new PlayerActivityTouchListener(this, bindingRoot.playerView);
        bindingRoot.playerView.setOnTouchListener(touchListener);
        // RESIZE_MODE defaults to 0 when it was never saved.
        bindingRoot.playerView.setResizeMode(preferences.preferences.getInt("RESIZE_MODE", 0));

        // Paired with unregisterReceiver in onDestroy, so LocalBroadcastManager does not keep
        // delivering to a destroyed screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(playerCallback, new IntentFilter("PLAYER_CALLBACK"));
        playChannel(channelIndex);
    }

    /** Plays channels[index] (wrapped around the list) and stores it as LAST_WATCHED. */
    public final void playChannel(int index) {
        // An empty list would make the modulo below divide by zero.
        if (channels.isEmpty()) {
            return;
        }
        int count = channels.size();
        // The double modulo also wraps negative values: with 10 channels, -1 gives ((-1 % 10) +
        // 10) % 10 = 9 and 10 gives 0, so stepping past either end loops around.
        channelIndex = ((index % count) + count) % count;
        if (channelAdapter != null) {
            // The old selection is recorded before selectedIndex moves, and notifyDataSetChanged
            // then redraws every row.
            channelAdapter.previousIndex = channelAdapter.selectedIndex;
            channelAdapter.selectedIndex = channelIndex;
            channelAdapter.notifyDataSetChanged();
        }
        // Stored as the JSON of Size(category, channel), the same shape as the PLAYER_PARCELABLE
        // extra.
        preferences.editor.putString("LAST_WATCHED", new Gson().toJson(new Size(categoryIndex, channelIndex)));
        preferences.editor.apply();
        restartPlayback(0);
    }

    /**
     * Builds a new player for the current channel and starts it at positionMs (0 = the default
     * position, the live edge for live streams).
     */
    public final void restartPlayback(int positionMs) {
        // The old player is released even when the index below turns out invalid, so a failed
        // switch leaves no old stream playing.
        releasePlayer();
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
        // Guards callers that reach this method without playChannel's wrap, such as when the
        // channel list is empty.
        if (channelIndex < 0 || channelIndex >= channels.size()) {
            return;
        }
        Channel channel = channels.get(channelIndex);
        bindingRoot.channelName.setText(channel.getName());

        // One header map feeds both the stream requests and the Widevine licence requests; a
        // non-empty referer overrides any Referer parsed from the header string.
        Map<String, String> headers = parseHeaders(channel.getHeader());
        if (channel.getReferer() != null && !channel.getReferer().isEmpty()) {
            headers.put("Referer", channel.getReferer());
        }
        // Cross-protocol redirects let an http stream that redirects to https, or the reverse,
        // keep playing.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
                .setDefaultRequestProperties(headers);
        // Without a user agent on the channel, the factory keeps its default one.
        if (channel.getUserAgent() != null && !channel.getUserAgent().isEmpty()) {
            httpFactory.setUserAgent(channel.getUserAgent());
        }
        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(httpFactory);

        MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(channel.getStreamUrl()));
        // A missing or unknown manifest type leaves the MIME type unset, so ExoPlayer infers the
        // format from the URI.
        String mimeType = mimeTypeOf(channel.getManifestType());
        if (mimeType != null) {
            item.setMimeType(mimeType);
        }
        // DRM is configured only when the channel's drm id matches a catalog entry that has a key.
        DrmInfo drm = findDrm(channel.getDrmId());
        if (drm != null && drm.drmKey != null) {
            // A type that contains "widevine" in any letter case uses drmKey as the licence server
            // URL; every other type is treated as ClearKey, with drmKey holding the kid:key pairs.
            if (drm.drmType != null && drm.drmType.toLowerCase(Locale.ROOT).contains("widevine")) {
                item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                        .setLicenseUri(drm.drmKey).setLicenseRequestHeaders(headers).build());
            } else {
                // The ClearKey licence is built here as JSON and answered by
                // LocalMediaDrmCallback, so no licence request goes out; the source factory hands
                // this session manager to every item, so the MediaItem only needs the ClearKey
                // UUID.
                byte[] license = new Gson().toJson(clearKeyLicense(drm.drmKey)).getBytes(StandardCharsets.UTF_8);
                DrmSessionManager drmManager = new DefaultDrmSessionManager.Builder()
                        .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                        .build(new LocalMediaDrmCallback(license));
                sourceFactory.setDrmSessionManagerProvider(mediaItem -> drmManager);
                item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.CLEARKEY_UUID).build());
            }
        }

        // Without OPTIMIZE_PREBUFFER the library's default buffer durations apply.
        DefaultLoadControl.Builder loadControl = new DefaultLoadControl.Builder();
        if (preferences.preferences.getBoolean("OPTIMIZE_PREBUFFER", false)) {
            // Starts after half a second of media and keeps a shorter buffer ahead.
            loadControl.setBufferDurationsMs(15000, 30000, 500, 1000).setPrioritizeTimeOverSizeThresholds(true);
        }
        mediaPlayer = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(sourceFactory)
                .setLoadControl(loadControl.build())
                .build();
        // Every rebuilt player gets its own listener, so its errors reach showError.
        mediaPlayer.addListener(new PlayerErrorListener(this));
        // SPEED_MODE defaults to 1.0, normal speed; each new player reads it again, so the speed
        // stays the same across channel switches.
        mediaPlayer.setPlaybackParameters(new PlaybackParameters(preferences.preferences.getFloat("SPEED_MODE", 1.0F)));
        bindingRoot.playerView.setPlayer(mediaPlayer);
        mediaPlayer.setMediaItem(item.build());
        // Seeking before prepare makes loading begin at positionMs instead of at the default
        // position.
        if (positionMs > 0) {
            mediaPlayer.seekTo(positionMs);
        }
        mediaPlayer.prepare();
        mediaPlayer.setPlayWhenReady(true);
    }

    /**
     * A swipe: 0 left, 1 right, 2 down, 3 up. Left and up go to the next channel, right and down
     * to the previous one; REVERSE_NAVIGATION swaps them and DISABLE_NAVIGATION turns it off.
     */
    public final void switchChannel(int direction) {
        if (preferences.preferences.getBoolean("DISABLE_NAVIGATION", false)) {
            return;
        }
        // A left swipe (0) steps +1 and a down swipe (2) steps -1; with REVERSE_NAVIGATION the
        // left swipe becomes -1. The wrap in playChannel keeps the result in range.
        int step = (direction == 0 || direction == 3) ? 1 : -1;
        if (preferences.preferences.getBoolean("REVERSE_NAVIGATION", false)) {
            step = -step;
        }
        playChannel(channelIndex + step);
    }

    /** 75 gives "01:15", 3725 gives "1:02:05". */
    public final String formatTime(int seconds) {
        // Hours are not wrapped into days, so 90000 seconds gives "25:00:00".
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, secs);
    }

    public final void openSettings() {
        // Without the custom controls, the menu is anchored to the player view itself.
        View anchor = controls != null ? controls.settingsButton : bindingRoot.playerView;
        showSettingsMenu(anchor);
    }

    public final void showSettingsMenu(View anchor) {
        showMenu(anchor, R.menu.player_settings, new PlayerMenuClickListener(this, anchor));
    }

    public final void showSpeedMenu(View anchor) {
        showMenu(anchor, R.menu.player_speed, new PlayerSpeedResizeMenuListener(this, 0, anchor));
    }

    public final void showResizeMenu(View anchor) {
        showMenu(anchor, R.menu.player_resize, new PlayerSpeedResizeMenuListener(this, 1, anchor));
    }

    /**
     * Each call builds a new PopupMenu on the given anchor; the speed, resize and settings
     * listeners also receive that anchor.
     */
    private void showMenu(View anchor, int menuRes, PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.inflate(menuRes);
        menu.setOnMenuItemClickListener(listener);
        menu.show();
    }

    /** Shows the playback error with Retry (restart the stream) and Exit. */
    public final void showError(PlaybackException error) {
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // A second error replaces the first dialog instead of stacking on top of it.
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        // The message puts the error code name in brackets after the error text; the dialog cannot
        // be cancelled, so the user has to pick Retry or Exit.
        errorDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.player_error)
                .setMessage(error.getMessage() + " (" + error.getErrorCodeName() + ")")
                .setCancelable(false)
                .setPositiveButton(R.string.action_retry, new PlayerRetryDialogListener(this))
                .setNegativeButton(R.string.action_exit, new PlayerExitDialogListener(this))
                .create();
        errorDialog.show();
    }

    /** Channel up/down keys, and D-pad up/down while the controls are hidden. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the controls are visible, D-pad up and down fall through to super, so only the
        // dedicated channel keys switch channels.
        boolean controlsShown = bindingRoot != null && bindingRoot.playerView.isControllerVisible();
        if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP || (keyCode == KeyEvent.KEYCODE_DPAD_UP && !controlsShown)) {
            switchChannel(3);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN || (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && !controlsShown)) {
            switchChannel(2);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            openSettings();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before release, so a late CHANNEL_CHANGE cannot build a new player for a
        // destroyed screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playerCallback);
        releasePlayer();
        super.onDestroy();
    }

    public final void releasePlayer() {
        if (mediaPlayer != null) {
            // Clearing the field makes a second call, such as the one from onDestroy, do nothing.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** "Name: value" pairs separated by new lines or '|'. */
    public static Map<String, String> parseHeaders(String header) {
        Map<String, String> headers = new HashMap<>();
        if (header == null) {
            return headers;
        }
        for (String line : header.split("[\\n|]")) {
            int colon = line.indexOf(':');
            // colon > 0 skips entries with no colon or an empty name; a repeated name overwrites
            // the earlier value.
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    public static String mimeTypeOf(String manifestType) {
        if (manifestType == null) {
            return null;
        }
        // Compared in lower case, so "HLS" and "m3u8" both map to the HLS MIME type.
        switch (manifestType.toLowerCase(Locale.ROOT)) {
            case "hls":
            case "m3u8":
                return MimeTypes.APPLICATION_M3U8;
            case "dash":
            case "mpd":
                return MimeTypes.APPLICATION_MPD;
            default:
                return null;
        }
    }

    public static DrmInfo findDrm(String drmId) {
        if (drmId == null) {
            return null;
        }
        // The first entry with an equal drm id wins, so duplicate ids resolve to the earliest one.
        for (DrmInfo info : App.catalog.getDrmLicenses()) {
            if (drmId.equals(info.getDrmId())) {
                return info;
            }
        }
        return null;
    }

    /**
     * The ClearKey licence JSON for drm_key "kid:key" pairs (hex or base64url), separated by
     * commas.
     */
    public static KeyLicense clearKeyLicense(String drmKey) {
        KeyLicense license = new KeyLicense();
        // Pairs with no colon or with more than one are skipped; an input with no valid pair gives
        // an empty key list.
        for (String pair : drmKey.split(",")) {
            String[] parts = pair.trim().split(":");
            if (parts.length == 2) {
                KeyLicense.Key key = new KeyLicense.Key();
                key.setKid(toBase64Url(parts[0].trim()));
                key.setKey(toBase64Url(parts[1].trim()));
                license.getKeys().add(key);
            }
        }
        return license;
    }

    public static String toBase64Url(String value) {
        // Only a non-empty, even-length string of hex digits is converted; anything else,
        // including an odd number of hex digits, is returned unchanged. For example "ab12" becomes
        // the bytes 0xab 0x12 and then the unpadded text "qxI".
        if (!value.matches("(?:[0-9a-fA-F]{2})+")) {
            return value;
        }
        byte[] bytes = new byte[value.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair of hex digits becomes one byte, and the cast wraps values above 0x7f: "ab"
            // parses to 171 and is stored as -85.
            bytes[i] = (byte) Integer.parseInt(value.substring(i * 2, i * 2 + 2), 16);
        }
        return HexBase64Codec.encodeBase64Unpadded(bytes);
    }

    /**
     * restartPlayback attaches a new instance to each player; it holds the activity so errors are
     * shown on it.
     */
    public static final class PlayerErrorListener implements Player.Listener {
        public final PlayerActivity activity;

        public PlayerErrorListener(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            activity.showError(error);
        }
    }

    public static final class PlayerCallbackReceiver extends BroadcastReceiver {
        public final PlayerActivity activity;

        public PlayerCallbackReceiver(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Other PLAYER_CALLBACK values are ignored; without CHANNEL_POSITION, the current
            // channel is played again from its default position.
            if ("CHANNEL_CHANGE".equals(intent.getStringExtra("PLAYER_CALLBACK"))) {
                activity.playChannel(intent.getIntExtra("CHANNEL_POSITION", activity.channelIndex));
            }
        }
    }
}
