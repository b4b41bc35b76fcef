/*
 * Chains a second slide onto the end of the first slide animation on the Facebook ad screen's
 * slide view.
 */
package com.facebook.internal;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.auto.inner.view.DIYFacebookActivity;

public final class SlideAnimationListener implements Animation.AnimationListener {
    final DIYFacebookActivity activity;

    public SlideAnimationListener(DIYFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Clearing first drops the finished animation's transform before the new one is applied.
        DIYFacebookActivity.getSlideView(this.activity).clearAnimation();
        // The slide starts at parent width minus the view's measured width and moves to 0 over one
        // second. For a 1500 px view in a 1080 px parent it starts at -420, so the view slides
        // right until its left edge meets the parent's edge.
        TranslateAnimation translateAnimation = new TranslateAnimation(-DIYFacebookActivity.getSlideView(this.activity).getMeasuredWidth() + DIYFacebookActivity.getParentView(this.activity).getWidth(), 0.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(1000);
        DIYFacebookActivity.getSlideView(this.activity).startAnimation(translateAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
