/*
 * Switches the MainActivity between a loading look and its normal look when run, usually after
 * being posted. Here visible refers to the shimmer placeholder. With true, the header and divider
 * are hidden, the top bar stops accepting clicks and the shimmer runs. With false, all of that is
 * reversed and focus goes back to the top bar.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import com.facebook.shimmer.ShimmerFrameLayout;

import id.ixmenex.my.MainActivity;

public final class MainViewStateRunnable implements Runnable {
    public final MainActivity activity;
    /**
     * True shows the shimmer and blocks the top bar; false brings back the header and divider.
     */
    public final boolean visible;

    public MainViewStateRunnable(MainActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        boolean visible = this.visible;
        activity.binding.topBar.setClickable(!visible);
        if (visible) {
            // INVISIBLE rather than GONE keeps the space of the header and divider, so the layout
            // doesn't shift when they return.
            activity.binding.headerLayout.setVisibility(View.INVISIBLE);
            activity.binding.bottomDivider.setVisibility(View.INVISIBLE);
            // Start the shimmer animation if it is not already running
            ShimmerFrameLayout shimmer = activity.binding.shimmerLayout;
            boolean started = shimmer.isShimmerStarted();
            if (!started) {
                shimmer.startShimmer();
            }
            activity.binding.shimmerLayout.setVisibility(View.VISIBLE);
        } else {
            activity.binding.headerLayout.setVisibility(View.VISIBLE);
            activity.binding.bottomDivider.setVisibility(View.VISIBLE);
            // Stop the shimmer animation if it is running
            ShimmerFrameLayout shimmer = activity.binding.shimmerLayout;
            boolean started = shimmer.isShimmerStarted();
            if (started) {
                shimmer.stopShimmer();
            }
            // GONE takes the shimmer out of the layout entirely once loading ends.
            activity.binding.shimmerLayout.setVisibility(View.GONE);
            View view = activity.binding.topBar;
            view.requestFocus();
            // requestFocusFromTouch also leaves touch mode, so the top bar gains focus even after
            // touch input, not only under key navigation.
            view.requestFocusFromTouch();
        }
    }
}
