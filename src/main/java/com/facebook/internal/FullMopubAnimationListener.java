/*
 * Animation listener for the full-screen MoPub screen. All of its callbacks are empty, so
 * attaching it changes nothing about how the animation runs.
 */
package com.facebook.internal;

import android.view.animation.Animation;

import com.auto.inner.view.FullMopubActivity;

public final class FullMopubAnimationListener implements Animation.AnimationListener {
    final FullMopubActivity activity;

    public FullMopubAnimationListener(FullMopubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * Nothing happens when the animation ends, so the view keeps the state the animation leaves it
     * in.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
