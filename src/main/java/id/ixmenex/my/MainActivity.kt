/*
 * Hosts the home screen, which checks the app's signing hash, sends an account request, then loads
 * the selected playlist into a category grid and a channel grid. onCreate sizes the channel grid,
 * wires the buttons and the playlist spinner, and starts checkAppSignature. A spinner selection
 * stores its position and id and calls refreshChannels, which clears both lists and sends the
 * playlist request. The reply goes through PlaylistLoadHandler into setPlaylistOrShowError, and
 * applyPlaylist sorts the catalog, filters it and merges favorites into it before installing a new
 * CategoryAdapter. The tampered flag blocks reloads, App.favorites, App.catalog and
 * App.requestCache are shared, and two receivers handle local favorite broadcasts and account
 * expiry.
 */
package id.ixmenex.my

import app.ui.adapter.CategoryAdapter
import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import callback.AccountErrorRunnable
import app.main.MainCategoryListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.gson.Gson
import app.dispatch.ClientFactory
import app.dispatch.DeviceIdStore
import app.dispatch.DispatchRunnable
import app.dispatch.FavoriteStore
import app.dispatch.CryptoHelper
import data.PlaylistCallback
import app.dispatch.SignatureChecker
import app.ui.binding.HomeBinding
import app.settings.SettingsDialogFragment
import network.ResponseBodies
import handler.ResponseErrorRunnable
import app.playlist.model.AccountResponse
import app.playlist.model.Catalog
import app.playlist.model.Channel
import app.playlist.model.ChannelList
import app.playlist.model.PlaylistEntry
import app.playlist.model.Size
import loader.PlaylistLoadHandler
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import app.listeners.DialogDismissListener
import app.listeners.MainButtonClickListener
import app.listeners.MainDismissListener
import app.listeners.MainLongClickListener
import app.listeners.MainMenuClickListener
import app.listeners.MainViewStateRunnable
import app.listeners.SnackbarRunnable
import app.channels.ChannelGroupNameComparator
import app.channels.ChannelGroupUtil
import util.PlaylistUtil
import util.RawResourceReader
import util.StringDecoder
import app.channels.SwitchComparator
import app.channels.WindowUtil
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Date
import androidx.fragment.app.FragmentManager
import app.listeners.ShowPlaylistErrorCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("SimpleDateFormat")
class MainActivity : AppCompatActivity() {
    /**
     * Set in onCreate. applyPlaylist, the receivers and refreshChannels all read it, so none of
     * them may run before onCreate.
     */
    lateinit var binding: HomeBinding
    /**
     * Assigned only in applyPlaylist. CallbackReceiver reads it, so its favorite actions need a
     * playlist to have been applied first.
     */
    private lateinit var adapter: CategoryAdapter
    /**
     * Set to true by a hash mismatch in checkAppSignature and overwritten in onResume. While it is
     * true, refreshChannels does nothing and checkAppSignature stops before its request.
     */
    private var tampered = false

    /**
     * Used only by setPlaylistOrShowError, which launches on Dispatchers.Main from OkHttp's
     * thread.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Default) }

    /**
     * Read once at construction through App's context. Only the back handler uses it, while
     * onCreate repeats the same UiModeManager query inline.
     */
    private val isTelevision: Boolean =
        (App.getAppContext().getSystemService(UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

    private val prefs = DeviceIdStore()
    private val favoriteStore = FavoriteStore()
    /**
     * Id of the spinner entry last selected, passed to decryptPlaylistUrl. It stays empty until
     * the first selection.
     */
    private var selectedPlaylist = ""

    @JvmField var snackbarVisible = false
    /**
     * Delegates to the snackbarVisible property reference, so both names read and write the same
     * field.
     */
    private var backPressedOnce by this::snackbarVisible

    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy.
     */
    private val callbackReceiver = CallbackReceiver()
    private val timeTickReceiver = TimeTickReceiver()

    companion object {
        @JvmStatic
        fun applyPlaylist(
            activity: MainActivity,
            playlist: Catalog?
        ) {
            val prefs = activity.prefs
            // Categories are sorted by name only when SORT_CATEGORY is set and there are at least
            // two of them.
            if (prefs.preferences.getBoolean("SORT_CATEGORY", false) && playlist != null) {
                val categories = playlist.categories
                if (categories != null && categories.size > 1) {
                    categories.sortWith(ChannelGroupNameComparator())
                }
            }

            val preferences = prefs.preferences
            if (preferences.getBoolean("SORT_CHANNEL", false) && playlist != null) {
                for (category in playlist.categories) {
                    val channels = category.channels
                    if (channels != null && channels.size > 1) {
                        channels.sortWith(SwitchComparator(1))
                    }
                }
            }

            // Drop channels without a usable link
            if (playlist != null) {
                for (category in playlist.categories) {
                    // The !! requires every category to have a non-null channel list at this
                    // point.
                    category.channels!!.removeAll { channel ->
                        channel.link.isNullOrBlank()
                    }
                }
            }

            val favoriteStore = activity.favoriteStore
            // The favorites file is chosen by the stored spinner position, so position 2 reads
            // Favorite-2.json and each position keeps its own favorites.
            val file = File(
                favoriteStore.context.filesDir,
                "Favorite-${favoriteStore.prefs.preferences.getInt("SELECTED", 0)}.json"
            )
            var favorite: ChannelList? = ChannelList()
            // If the file is missing, an empty list is saved first. Any read, decrypt or parse
            // exception is swallowed, and favorite keeps its previous value.
            try {
                if (file.exists()) {
                    val encrypted = file.readBytes()
                    val data = String(CryptoHelper.decode(encrypted), Charsets.UTF_8)
                    favorite = Gson().fromJson(data, ChannelList::class.java)
                } else {
                    favoriteStore.saveFavorite(favorite)
                }
            } catch (ignored: Exception) {
            }

            // App.favorites holds this same ChannelList object, so the filtering and sorting below
            // are visible through App.favorites.
            App.favorites = favorite!!
            val categories = playlist!!.categories
            // Keep only favorites that still exist in the playlist
            val filtered = ArrayList<Channel>()
            // A favorite survives only if some channel matches both its name and its streamUrl. A
            // channel with the same name but a new URL is dropped.
            for (channel in favorite.channels) {
                val exists = categories.any { category ->
                    category.channels?.any {
                        it.name == channel.name && it.streamUrl == channel.streamUrl
                    } == true
                }
                if (exists) filtered.add(channel)
            }
            favorite.channels = filtered
            if (preferences.getBoolean("SORT_FAVORITE", false)) {
                favorite.channels?.let { list ->
                    if (list.size > 1) {
                        list.sortWith(SwitchComparator(0))
                    }
                }
            }

            val favoriteChannels = favorite.channels
            // With favorites, slot 0 must be the "all" group holding them: an existing group gets
            // the list, otherwise one is inserted. Without favorites, a leftover "all" group at
            // slot 0 is removed unless the catalog is M3U. Both branches need at least one
            // category.
            if (favoriteChannels != null && favoriteChannels.isNotEmpty()) {
                val firstCategory = playlist.categories[0]
                if (ChannelGroupUtil.isAllGroup(firstCategory)) {
                    firstCategory.channels = favoriteChannels
                } else {
                    ChannelGroupUtil.insertAllGroup(playlist.categories, favoriteChannels)
                }
            } else {
                val isM3U = PlaylistUtil.isM3u(playlist)
                if (!isM3U && ChannelGroupUtil.isAllGroup(playlist.categories[0])) {
                    playlist.categories.removeAt(0)
                }
            }

            val newAdapter = CategoryAdapter(playlist.categories)
            newAdapter.categoryListener = MainCategoryListener(activity)
            val adapterCategories = newAdapter.categories
            if (adapterCategories != null) {
                // The new adapter selects its first category at once, so the channel list is
                // filled before the adapter is bound.
                val initialCategory = adapterCategories.firstOrNull()
                if (initialCategory != null) {
                    newAdapter.onCategoryClick(initialCategory, 0)
                }
            }
            activity.adapter = newAdapter
            activity.binding.setCategoryViewModel(newAdapter)
            App.catalog = playlist
            // Counterpart of the MainViewStateRunnable(this, true) posted at the start of
            // refreshChannels.
            activity.runOnUiThread(MainViewStateRunnable(activity, false))

            // The last channel is reopened only when OPEN_LAST_WATCHED is on and
            // PlayerActivity.isStarting is true. A missing LAST_WATCHED parses "{}" into a Size
            // with default fields.
            if (preferences.getBoolean("OPEN_LAST_WATCHED", false) && PlayerActivity.isStarting) {
                val playerIntent = Intent(activity, PlayerActivity::class.java)
                val lastWatched = preferences.getString("LAST_WATCHED", "{}").toString()
                val size = Gson().fromJson(lastWatched, Size::class.java)
                playerIntent.putExtra("PLAYER_PARCELABLE", size)
                activity.startActivity(playerIntent)
            }
        }
    }

    /**
     * Hashes the signature with SHA-1 ("SHA" in MessageDigest), Base64 without line wraps, and
     * compares it to the decoded expected string. Afterward it sends the account request. OkHttp
     * calls back on its own thread, so every outcome is handed to the UI thread: a parsed reply to
     * DispatchRunnable, a non-2xx status to ResponseErrorRunnable, a parse failure or error reply
     * to AccountErrorRunnable, and an IO failure to SnackbarRunnable.
     */
    fun checkAppSignature() {
        val expectedHash = StringDecoder.decode("LskCQa0syU0wwekg1ck9QVm5mb1E1SW54QitYYmJBPQpFFkW")
        val signature = SignatureChecker.getSignature(App.getAppContext())
        if (signature != null) {
            var hash: String? = null
            try {
                val bytes = signature.toByteArray()
                hash = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(bytes), Base64.NO_WRAP)
            } catch (ignored: Exception) {
            }
            // Only a computed hash that differs sets the flag. A null signature or a failed digest
            // leaves tampered unchanged.
            if (hash != null && hash != expectedHash) {
                tampered = true
            }
        }
        if (tampered) {
            return
        }
        // When SignatureChecker.isOnline() returns true, no request is sent.
        if (SignatureChecker.isOnline()) {
            return
        }
        val bytes: ByteArray = RawResourceReader.decryptUrl(2131886234, this, "JmV3QpvnpYqceVKs")
        val builder = Request.Builder()
        builder.url(String(bytes, Charsets.UTF_8))
        builder.addHeader(StringDecoder.decode("itO1EZGV2aWNlLW5hbWUimsg1"), Build.MODEL)
        builder.addHeader(StringDecoder.decode("dR8VEYXBwLWJ1aWxk0FcLF"), "219")
        builder.addHeader(StringDecoder.decode("Cy9byZGV2aWNlLWlk8TwqB"), prefs.deviceId)
        ClientFactory.createClient(builder.build())
            .enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    try {
                        if (response.isSuccessful) {
                            val get = ResponseBodies.readBody(response)
                            val result =
                                Gson().fromJson(get, AccountResponse::class.java)
                            // The cache is replaced before isError is checked, so an error reply
                            // also becomes App.requestCache, which TimeTickReceiver reads. The
                            // thrown exception lands in the catch below.
                            App.requestCache = result!!
                            if (result.isError) {
                                throw Exception(result.message)
                            }
                            runOnUiThread(DispatchRunnable(this@MainActivity, 19, result))
                        } else {
                            runOnUiThread(ResponseErrorRunnable(
                                this@MainActivity,
                                7,
                                response
                            ))
                        }
                    } catch (e: Exception) {
                        runOnUiThread(AccountErrorRunnable(
                            17,
                            this@MainActivity
                        ))
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread(SnackbarRunnable(this@MainActivity, 0))
                }
            })
    }

    /**
     * Clears the category and channel lists first, then requests the playlist for
     * selectedPlaylist. Its reply goes to a PlaylistLoadHandler wrapped in PlaylistCallback, which
     * passes a filled Catalog to setPlaylistOrShowError.
     */
    fun refreshChannels() {
        if (tampered) {
            return
        }
        runOnUiThread(MainViewStateRunnable(this, true))
        val categoryViewModel = this.binding.getCategoryViewModel()
        if (categoryViewModel != null) {
            // The count is read before clear, so the removal covers every former row. With 8
            // categories, rows 0 to 7 are reported removed.
            val itemCount = categoryViewModel.itemCount
            val categories = categoryViewModel.categories
            categories?.clear()
            categoryViewModel.notifyItemRangeRemoved(0, itemCount)
        }
        val channelViewModel = this.binding.getChannelViewModel()
        if (channelViewModel != null) {
            val channelCount = channelViewModel.itemCount
            val channels = channelViewModel.channels
            channels?.clear()
            channelViewModel.notifyItemRangeRemoved(0, channelCount)
        }
        // The lists are cleared even when the request is skipped here.
        if (SignatureChecker.isOnline()) {
            return
        }
        val playlist = Catalog()
        // A fresh DeviceIdStore is created for the device-id header instead of the field prefs.
        val prefs = DeviceIdStore()
        val bytes = RawResourceReader.decryptPlaylistUrl(this, 2131886236, "FXL9IX36psPRa1m5", selectedPlaylist)
        val callback = PlaylistLoadHandler(playlist, 6, this)
        val decodedBytes = String(bytes, Charsets.UTF_8)
        val builder = Request.Builder()
        builder.url(decodedBytes)
        builder.addHeader(
            StringDecoder.decode("fdXLFZGV2aWNlLW5hbWUJeDpS"),
            Build.MODEL
        )
        builder.addHeader(StringDecoder.decode("GhIB6ZGV2aWNlLWlkgyjyp"), prefs.deviceId)
        builder.addHeader(
            StringDecoder.decode("KM2WfYXBwLWJ1aWxkEVI46"),
            "219"
        )
        ClientFactory.createClient(
            builder.build()
        ).enqueue(PlaylistCallback(callback))
    }

    // Called by PlaylistLoadHandler (OkHttp's thread) with the catalog it read from the reply. A
    // catalog with categories is applied on the main thread through scope; one without any shows
    // the playlist error there instead (PlaylistLoadHandler as the Runnable).
    fun setPlaylistOrShowError(playlist: Catalog) {
        if (playlist.categories.isEmpty()) {
            runOnUiThread(PlaylistLoadHandler(playlist, 6, this))
            return
        }
        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.Main, block = ShowPlaylistErrorCoroutine(this, playlist, null) as suspend CoroutineScope.() -> Unit)
    }

    // reloadButton click and the playlist error's action: load the selected playlist again.
    fun retry() {
        refreshChannels()
    }

    // reloadButton long click, the account snackbars' action and the expiry dialog: run the
    // account check again (it refills the playlist spinner, whose selection loads a playlist).
    fun reload() {
        checkAppSignature()
    }

    /**
     * Builds a long-duration snackbar and recolors its background, message and action text. The
     * caller adds any action and shows it. The casts assume the Snackbar's first child is its
     * SnackbarContentLayout.
     */
    fun makeSnackbar(@StringRes resId: Int): Snackbar {
        val view = this.binding.root
        val snackbar =
            Snackbar.make(view, view.resources.getText(resId), Snackbar.LENGTH_LONG)

        val backgroundColor = resources.getColor(R.color.androidx_core_ripple_material_light)
        val snackBarView = snackbar.view as ViewGroup
        snackBarView.setBackgroundColor(backgroundColor)

        val messageColor = resources.getColor(R.color.androidx_core_secondary_text_material_light)
        (snackBarView.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(
            messageColor
        )

        val actionColor = resources.getColor(R.color.androidx_core_secondary_text_material_light)
        (snackBarView.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
            actionColor
        )

        return snackbar
    }

    @SuppressLint("DefaultLocale")
    override
    fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // On TV, or on a second press while the flag is set, the activity finishes. Otherwise the
        // first press sets the flag, shows a toast and posts SnackbarRunnable with mode 1 after
        // 2000 ms.
        onBackPressedDispatcher.addCallback {
            if (this@MainActivity.isTelevision || this@MainActivity.backPressedOnce) {
                this@MainActivity.finish()
                return@addCallback
            }
            this@MainActivity.backPressedOnce = true
            Toast.makeText(
                applicationContext,
                this@MainActivity.getString(R.string.backPressToExit),
                Toast.LENGTH_SHORT
            ).show()
            Handler(Looper.getMainLooper()).postDelayed(
                SnackbarRunnable(
                    this@MainActivity,
                    1
                ), 2000
            )
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // TIME_TICK arrives once a minute and drives the expiry check in TimeTickReceiver.
        registerReceiver(timeTickReceiver, IntentFilter("android.intent.action.TIME_TICK"))
        val displayMetrics = applicationContext.resources.displayMetrics
        // Column count is the width in dp divided by the truncated item-width dimension, rounded
        // half-to-even. Example: 1920 px at density 2.0 is 960 dp, and 960 / 160 gives 6 columns.
        // The result is raised to at least 3 on TV and 5 elsewhere.
        // getDimension gives pixels, so the dimension is turned back into dp first.
        val widthDp = displayMetrics.widthPixels / displayMetrics.density
        val appResources = applicationContext.resources
        var spanCount =
            Math.rint(widthDp.toDouble() / appResources
                .getDimension(if ((App.getAppContext().getSystemService(UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) R.dimen.radio_list_width_400 else R.dimen.radio_list_width)
                .div(displayMetrics.density).toInt()).toInt()
        val minSpanCount =
            if ((App.getAppContext().getSystemService(UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) 3 else 5
        if (spanCount < minSpanCount) {
            spanCount = minSpanCount
        }
        val staggeredGridLayoutManager =
            StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        binding.channelList.setLayoutManager(staggeredGridLayoutManager)
        this.binding.searchButton.setOnClickListener(MainMenuClickListener(this, 0))
        val reloadButton = this.binding.reloadButton
        reloadButton.setOnClickListener(MainButtonClickListener(this, 0))
        reloadButton.setOnLongClickListener(MainLongClickListener(this))
        this.binding.subscriptionButton.setOnClickListener(MainButtonClickListener(this, 1))
        this.binding.settingsButton.setOnClickListener(MainMenuClickListener(this, 1))
        this.binding.exitButton.setOnClickListener(MainButtonClickListener(this, 2))
        // The button is shown only when App.updateInfo.versionCode exceeds 219, the same number
        // sent as a request header.
        this.binding.updateButton.setVisibility(if (App.updateInfo.versionCode > 219) View.VISIBLE else View.GONE)
        this.binding.updateButton.setOnClickListener(MainMenuClickListener(this, 2))
        // Local broadcasts whose action is MAIN_CALLBACK reach CallbackReceiver, which reads the
        // command from the extra of the same name.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.callbackReceiver, IntentFilter("MAIN_CALLBACK"))
        this.binding.playlistSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                val entry = adapterView.selectedItem as PlaylistEntry
                // Storing the position under SELECTED also picks the favorites file that
                // applyPlaylist reads.
                prefs.editor.putInt("SELECTED", position).apply()
                selectedPlaylist = entry.id
                this@MainActivity.refreshChannels()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        })
        checkAppSignature()
        // The update dialog opens by itself only for a version above 219 that is also above the
        // stored IGNORED_VERSION, which defaults to 0.
        if (App.updateInfo.versionCode > 219 && App.updateInfo.versionCode > prefs.preferences.getInt(
                "IGNORED_VERSION",
                0
            )
        ) {
            binding.updateButton.performClick()
        }
    }

    override
    fun onKeyUp(keyCode: Int, keyEvent: KeyEvent): Boolean {
        // The Menu key opens the settings dialog and consumes the event. Other keys get the
        // default handling.
        if (keyCode != KeyEvent.KEYCODE_MENU) {
            return super.onKeyUp(keyCode, keyEvent)
        }
        SettingsDialogFragment().show(supportFragmentManager, null)
        return true
    }

    override
    fun onResume() {
        // This overwrites any mismatch result from checkAppSignature with
        // SignatureChecker.isOnline(). The channel adapter's stateFlow is then set back to its
        // selectedChannel.
        this.tampered = SignatureChecker.isOnline()
        val channelViewModel = this.binding.getChannelViewModel()
        if (channelViewModel != null) {
            channelViewModel.stateFlow.value = channelViewModel.selectedChannel
        }
        super.onResume()
    }

    override
    fun onDestroy() {
        // These pair with the two registrations in onCreate.
        unregisterReceiver(this.timeTickReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.callbackReceiver)
        super.onDestroy()
    }

    override
    fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // On each focus gain the window is reconfigured and focus moves to the spinner.
            // requestFocusFromTouch also gives the spinner focus while the window is in touch
            // mode.
            WindowUtil.configure(window)
            val view = this.binding.playlistSpinner
            view.requestFocus()
            view.requestFocusFromTouch()
        }
    }

    /**
     * Dispatches on the MAIN_CALLBACK string extra. A missing extra or an unknown command is
     * ignored.
     */
    inner class CallbackReceiver : BroadcastReceiver() {
        override
        fun onReceive(context: Context, intent: Intent) {
            val stringExtra = intent.getStringExtra("MAIN_CALLBACK") ?: return
            when (stringExtra) {
                "REFRESH_FAVORITE" -> {
                    // REFRESH_FAVORITE sorts App.favorites when SORT_FAVORITE is on, then either
                    // inserts an "all" group holding its channels or replaces the channels of the
                    // existing one.
                    val adapter = this@MainActivity.adapter
                    val channelList = App.favorites
                    val preferences = PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                    preferences.edit()
                    if (preferences.getBoolean(
                            "SORT_FAVORITE",
                            false
                        ) && channelList != null
                    ) {
                        channelList.channels?.takeIf { it.size > 1 }?.sortWith(SwitchComparator(0))
                    }
                    val list = adapter.categories
                    if (list != null) {
                        val category = list[0]
                        if (category != null && !ChannelGroupUtil.isAllGroup(
                                category
                            )
                        ) {
                            // The count is taken before the "all" group is inserted. The selected
                            // row moves to 1 before the list changes.
                            val itemCount = adapter.itemCount
                            adapter.selectedPosition = 1
                            ChannelGroupUtil.insertAllGroup(
                                list,
                                channelList!!.channels
                            )
                            adapter.notifyDataSetChanged()
                            adapter.notifyItemRangeChanged(1, itemCount)
                            return
                        }
                    }
                    // Reached when slot 0 is already the "all" group. Its channels are replaced by
                    // App.favorites' list.
                    list?.get(0)?.channels = channelList!!.channels
                    return
                }

                "REMOVE_FAVORITE" -> {
                    // REMOVE_FAVORITE removes the "all" group only if it is in slot 0, then
                    // selects the new first category. Otherwise nothing changes.
                    val adapter = this@MainActivity.adapter
                    val list = adapter.categories
                    if (list != null) {
                        val category = list[0]
                        if (category != null && ChannelGroupUtil.isAllGroup(
                                category
                            )
                        ) {
                            list.removeAt(0)
                            adapter.notifyItemRangeRemoved(0, 1)
                            // itemCount is read after the removal, so this covers every remaining
                            // row.
                            adapter.notifyItemRangeChanged(0, adapter.itemCount)
                            val nextCategory = list.firstOrNull()
                            if (nextCategory != null) {
                                adapter.onCategoryClick(nextCategory, 0)
                            }
                        }
                    }
                    return
                }

                "UPDATE_PLAYLIST" -> {
                    // Reloads the playlist. refreshChannels still returns early while tampered is
                    // set.
                    this@MainActivity.refreshChannels()
                    return
                }

                else -> {
                    return
                }
            }
        }
    }

    /**
     * Shows the expiry dialog at most once per expiry moment. It continues only for a time-limited
     * account that is not yet marked, has a nonzero expiredAt and whose expiredAt is not in the
     * future: with expiredAt 1000 and now 1000, the dialog opens.
     */
    inner class TimeTickReceiver : BroadcastReceiver() {
        override
        fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // A null action is let through, as is TIME_TICK.
            if (action != null && action != "android.intent.action.TIME_TICK") {
                return
            }
            if (App.requestCache.account.isLifetime || App.requestCache.account.isExpired) {
                return
            }
            if (App.requestCache.account.expiredAt == 0L) {
                return
            }
            if (Date().time < App.requestCache.account.expiredAt) {
                return
            }
            // The account is marked before the dialog is built.
            App.requestCache.account.markExpired()
            val builder = AlertDialog.Builder(this@MainActivity)
            builder.setTitle(2131886422)
            builder.setMessage(2131886418)
            // The dialog cannot be cancelled. Closing it goes through MainDismissListener.
            builder.setCancelable(false)
            builder.setNegativeButton(
                R.string.reviewLog,
                DialogDismissListener(0)
            )
            builder.setOnDismissListener(MainDismissListener(this@MainActivity))
            builder.create().show()
        }
    }
}
