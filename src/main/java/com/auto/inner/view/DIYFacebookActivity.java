/*
 * Page over the static FacebookNativeHolder. showAd hides the ad area, blocks touches and slides
 * the slide view across (SlideAnimationListener chains the slide back), then FacebookShowViewRunnable
 * stops the animation and reveals the ad area. FacebookCloseListener finishes the page and tells
 * the holder's listener. No channel starts this page.
 */
package com.auto.inner.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.example.ad.R;
import com.facebook.internal.FacebookCloseListener;
import com.facebook.internal.FacebookNativeHolder;
import com.facebook.internal.FacebookRefreshRunnable;
import com.facebook.internal.FacebookShowViewRunnable;
import com.facebook.internal.FacebookTouchListener;
import com.facebook.internal.SlideAnimationListener;

public class DIYFacebookActivity extends Activity {
    private static FacebookNativeHolder holder;

    private View parentView;
    private View slideView;
    private View adView;
    /**
     * True from showAd until stopAnimation; FacebookTouchListener consumes every touch meanwhile.
     */
    private boolean touchBlocked = true;

    public static FacebookNativeHolder getHolder() {
        return holder;
    }

    public static void clearHolder() {
        holder = null;
    }

    public static View getAdView(DIYFacebookActivity activity) {
        return activity.adView;
    }

    public static View getSlideView(DIYFacebookActivity activity) {
        return activity.slideView;
    }

    public static View getParentView(DIYFacebookActivity activity) {
        return activity.parentView;
    }

    public static boolean isTouchBlocked(DIYFacebookActivity activity) {
        return activity.touchBlocked;
    }

    /**
     * Hides the ad area and starts the first slide, from 0 to the parent's width minus the slide
     * view's; the ad area is revealed two seconds later, after both slides.
     */
    public static void showAd(DIYFacebookActivity activity) {
        activity.touchBlocked = true;
        activity.adView.setVisibility(View.INVISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, activity.parentView.getWidth() - activity.slideView.getMeasuredWidth(), 0.0f, 0.0f);
        translateAnimation.setDuration(1000);
        translateAnimation.setAnimationListener(new SlideAnimationListener(activity));
        activity.slideView.startAnimation(translateAnimation);
        activity.parentView.postDelayed(new FacebookShowViewRunnable(activity), 2000);
    }

    public static void stopAnimation(DIYFacebookActivity activity) {
        activity.slideView.clearAnimation();
        activity.touchBlocked = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diy_facebook_activity);
        parentView = findViewById(R.id.diy_facebook_parent);
        slideView = findViewById(R.id.diy_facebook_slide);
        adView = findViewById(R.id.diy_facebook_ad);
        parentView.setOnTouchListener(new FacebookTouchListener(this));
        findViewById(R.id.diy_facebook_close).setOnClickListener(new FacebookCloseListener(this));
        // Posted, so that the views have their sizes when the slide is computed.
        parentView.post(new FacebookRefreshRunnable(this));
    }
}
