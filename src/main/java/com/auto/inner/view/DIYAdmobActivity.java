/*
 * Page that shows the static AdHolder's NativeExpressAdView in its ad layout. The view is added
 * hidden and AdmobShowViewRunnable reveals it; AdmobCloseListener removes it, tells the holder's
 * listener and finishes the page. No channel starts this page.
 */
package com.auto.inner.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.example.ad.R;
import com.facebook.internal.AdHolder;
import com.facebook.internal.AdmobCloseListener;
import com.facebook.internal.AdmobShowViewRunnable;

public class DIYAdmobActivity extends Activity {
    private static AdHolder holder;

    private ViewGroup adLayout;
    private View adView;

    public static AdHolder getHolder() {
        return holder;
    }

    public static void clearHolder() {
        holder = null;
    }

    public static ViewGroup getAdLayout(DIYAdmobActivity activity) {
        return activity.adLayout;
    }

    public static View getAdView(DIYAdmobActivity activity) {
        return activity.adView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diy_admob_activity);
        adLayout = findViewById(R.id.diy_admob_ad_layout);
        adView = holder.nativeAdView;
        adView.setVisibility(View.INVISIBLE);
        adLayout.addView(adView);
        findViewById(R.id.diy_admob_close).setOnClickListener(new AdmobCloseListener(this));
        adLayout.post(new AdmobShowViewRunnable(this));
    }
}
