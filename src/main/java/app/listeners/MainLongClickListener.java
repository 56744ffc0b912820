/*
 * Reloads the MainActivity on a long press and returns true, so the press counts as consumed and
 * no ordinary click follows it.
 */
package app.listeners;

import android.view.View;

import id.ixmenex.my.MainActivity;

public final class MainLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public MainLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View it) {
        this.activity.reload();
        return true;
    }
}
