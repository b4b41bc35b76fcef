/*
 * Animation listener for the full-screen AdMob screen. All of its callbacks are empty, so
 * attaching it changes nothing about how the animation runs.
 */
package com.facebook.internal;

import android.view.animation.Animation;

import com.auto.inner.view.FullAdmobActivity;

public final class FullAdmobAnimationListener implements Animation.AnimationListener {
    final FullAdmobActivity activity;

    public FullAdmobAnimationListener(FullAdmobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * Nothing runs when the animation ends, so the view keeps whatever state the animation leaves
     * it in.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
