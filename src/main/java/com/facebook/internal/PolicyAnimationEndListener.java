package com.facebook.internal;

import android.view.animation.Animation;

import com.custom.policy.PolicyActivity;

/**
 * Finishes the consent activity when its animation ends, so the screen closes only after the
 * animation has finished playing.
 */
public final class PolicyAnimationEndListener implements Animation.AnimationListener {
    final PolicyActivity activity;

    public PolicyAnimationEndListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.activity.finish();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
