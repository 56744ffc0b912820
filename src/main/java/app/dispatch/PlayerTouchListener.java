/*
 * Turns touches on a player view into player gestures. onTouch passes each event to a
 * GestureDetector. Double taps on the left or right half show growing rewind or forward labels on
 * the PlayerActivity. Flings past a distance and speed threshold call switchChannel with a
 * direction code. The inner listener reaches the activity by casting the outer instance to
 * PlayerActivityTouchListener, so it works only when this class is used as that subclass.
 */
package app.dispatch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import id.ixmenex.my.App;
import id.ixmenex.my.PlayerActivity;

import com.google.android.exoplayer2.ExoPlayer;

import app.listeners.PlayerActivityTouchListener;
import app.ui.binding.PlayerBinding;

public class PlayerTouchListener implements View.OnTouchListener {
    public final View view;
    public final GestureDetector gestureDetector;

    public PlayerTouchListener(View view) {
        this.view = view;
        Context appContext = App.ContextProvider.getAppContext();
        // GestureListener is an inner class, so it reaches the view and activity through this
        // outer instance.
        this.gestureDetector = new GestureDetector(appContext, new GestureListener());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        // Returning false leaves the event unconsumed, so the view's other touch handling still
        // runs.
        return false;
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * The main looper makes the delayed runnable run on the UI thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * This runnable is posted 2000 ms after the latest double-tap activity; each new tap
         * removes and re-posts it.
         */
        public final DispatchRunnable resetRunnable = new DispatchRunnable(this, 0, PlayerTouchListener.this);
        public final long resetDelay = 2000L;
        public boolean doubleTapActive = false;
        public boolean lastTapLeft = false;
        /**
         * Tap counts accumulate across taps in a sequence and drive the shown seek amount.
         */
        public int leftTapCount = 0;
        public int rightTapCount = 0;

        @Override
        public final boolean onDown(MotionEvent e) {
            if (doubleTapActive) return true;
            return super.onDown(e);
        }

        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            // Only the first double tap arms the mode; a repeat while armed just returns true.
            if (!doubleTapActive) {
                doubleTapActive = true;
                handler.removeCallbacks(resetRunnable);
                handler.postDelayed(resetRunnable, resetDelay);
            }
            return true;
        }

        @Override
        public final boolean onDoubleTapEvent(MotionEvent e) {
            // While armed, each further finger-up in the double-tap sequence counts as one more
            // tap and pushes the runnable to 2000 ms after it.
            if (e.getActionMasked() == MotionEvent.ACTION_UP && doubleTapActive) {
                doubleTapActive = true;
                handler.removeCallbacks(resetRunnable);
                handler.postDelayed(resetRunnable, resetDelay);
                float x = e.getX();
                PlayerTouchListener touchListener = PlayerTouchListener.this;
                // Left half rewinds, right half fast-forwards, 10 units per tap
                if (x < (touchListener.view.getWidth() / 2)) {
                    leftTapCount++;
                    lastTapLeft = true;
                    PlayerActivity activity = ((PlayerActivityTouchListener) touchListener).activity;
                    ExoPlayer player = activity.mediaPlayer;
                    // Labels are not updated when there is no player or an ad is playing, but the
                    // tap count has already grown.
                    if (player != null && !player.isPlayingAd()) {
                        PlayerBinding binding = activity.bindingRoot;

                        // With three left taps this shows "- " plus formatTime(30).
                        String timeText = "- " + activity.formatTime(leftTapCount * 10);
                        binding.rewindText.setText(timeText);
                        activity.bindingRoot.rewindText.setAlpha(1);

                        Animation animation = new AlphaAnimation(0f, 1f);
                        // The fade goes from 0 to 1, and fillAfter keeps the label fully visible
                        // once it ends.
                        animation.setFillAfter(true);
                        activity.bindingRoot.rewindText.startAnimation(animation);
                    }
                } else {
                    rightTapCount++;
                    lastTapLeft = false;
                    PlayerActivity activity = ((PlayerActivityTouchListener) touchListener).activity;
                    ExoPlayer player = activity.mediaPlayer;
                    if (player != null && !player.isPlayingAd()) {
                        PlayerBinding binding = activity.bindingRoot;

                        String timeText = "+ " + activity.formatTime(rightTapCount * 10);
                        binding.forwardText.setText(timeText);
                        activity.bindingRoot.forwardText.setAlpha(1);

                        Animation animation = new AlphaAnimation(0f, 1f);
                        animation.setFillAfter(true);
                        activity.bindingRoot.forwardText.startAnimation(animation);
                    }
                }
                return true;
            }
            return super.onDoubleTapEvent(e);
        }

        @Override
        public final boolean onFling(MotionEvent event, MotionEvent e2, float velocityX, float velocityY) {
            PlayerTouchListener touchListener = PlayerTouchListener.this;
            try {
                float diffY = e2.getY() - event.getY();
                float diffX = e2.getX() - event.getX();
                // The larger of the two displacements decides whether the fling counts as
                // horizontal or vertical.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Both the distance and the speed must pass 100 px and 100 px/s; for example,
                    // dx = -250, dy = 40 and vx = -800 calls switchChannel(0).
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            PlayerActivity activity = ((PlayerActivityTouchListener) touchListener).activity;
                            activity.switchChannel(1);
                        } else {
                            PlayerActivity activity = ((PlayerActivityTouchListener) touchListener).activity;
                            activity.switchChannel(0);
                        }
                    }
                } else {
                    if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                        if (diffY > 0) {
                            PlayerActivity activity = ((PlayerActivityTouchListener) touchListener).activity;
                            activity.switchChannel(2);
                        } else {
                            PlayerActivity activity = ((PlayerActivityTouchListener) touchListener).activity;
                            activity.switchChannel(3);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning false marks the fling as not handled; onTouch ignores the result anyway.
            return false;
        }
    }
}
