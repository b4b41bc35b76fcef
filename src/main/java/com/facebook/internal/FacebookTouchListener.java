/*
 * Touch handler for the Facebook ad screen. It returns the activity's blocked flag: true consumes
 * every touch, and false lets the view handle it normally.
 */
package com.facebook.internal;

import android.view.MotionEvent;
import android.view.View;

import com.auto.inner.view.DIYFacebookActivity;

public final class FacebookTouchListener implements View.OnTouchListener {
    final DIYFacebookActivity activity;

    public FacebookTouchListener(DIYFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return DIYFacebookActivity.isTouchBlocked(this.activity);
    }
}
