/*
 * A Runnable that makes the DIYAdmobActivity ad view visible when it runs; it keeps only the
 * activity reference.
 */
package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.DIYAdmobActivity;

public final class AdmobShowViewRunnable implements Runnable {
    final DIYAdmobActivity activity;

    public AdmobShowViewRunnable(DIYAdmobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DIYAdmobActivity.getAdView(this.activity).setVisibility(View.VISIBLE);
    }
}
