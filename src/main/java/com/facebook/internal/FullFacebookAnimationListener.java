/*
 * Animation listener for the full-screen Facebook screen. All of its callbacks are empty, so
 * attaching it changes nothing about how the animation runs.
 */
package com.facebook.internal;

import android.view.animation.Animation;

import com.auto.inner.view.FullFacebookActivity;

public final class FullFacebookAnimationListener implements Animation.AnimationListener {
    final FullFacebookActivity activity;

    public FullFacebookAnimationListener(FullFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * Nothing happens at the end of the animation, so the view keeps the state the animation
     * leaves it in.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
