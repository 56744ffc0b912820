// Stand-in for androidx.activity:activity-ktx's OnBackPressedDispatcher.addCallback extension
// (OnBackPressedDispatcherKt). The build uses androidx.activity 1.2.4, whose matching activity-ktx
// is not served; activity-ktx 1.8.2 no longer carries it (it moved into activity 1.8, whose res/
// does not compile with this aapt). Same signature and behaviour as the library's.
@file:JvmName("OnBackPressedDispatcherKt")

package androidx.activity

import androidx.lifecycle.LifecycleOwner

fun OnBackPressedDispatcher.addCallback(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
    if (owner != null) {
        addCallback(owner, callback)
    } else {
        addCallback(callback)
    }
    return callback
}
