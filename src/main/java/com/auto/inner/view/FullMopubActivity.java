/*
 * Shows the MoPub native ad that MopubController put in the static holder full screen, through the
 * renderer's layout. A countdown from AdConfig.nativeAdsCloseTime seconds runs first; when it
 * ends the close button appears, and FullMopubCloseListener finishes the screen and tells the
 * holder. The static accessors serve the listener and countdown classes in com.facebook.internal.
 */
package com.auto.inner.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.example.ad.R;
import com.facebook.internal.AdConfig;
import com.facebook.internal.FullMopubAnimationListener;
import com.facebook.internal.FullMopubCloseListener;
import com.facebook.internal.MoPubNativeLoader;
import com.facebook.internal.MopubCountdownTask;
import com.mopub.nativeads.MoPubStreamAdPlacer;

import java.util.Timer;

public class FullMopubActivity extends Activity {
    /**
     * Read in onCreate with no null check, so setHolder must be called before the page starts.
     */
    private static MoPubNativeLoader holder;
    private int countdown;
    private View countdownView;
    private TextView countdownText;
    private View closeView;
    private Timer timer;

    public static void setHolder(MoPubNativeLoader loader) {
        holder = loader;
    }

    public static MoPubNativeLoader getHolder() {
        return holder;
    }

    public static void clearHolder() {
        holder = null;
    }

    /** Runs on the countdown timer's thread. */
    public static void tick(FullMopubActivity activity) {
        activity.countdown--;
    }

    public static int getCountdown(FullMopubActivity activity) {
        return activity.countdown;
    }

    public static View getCountdownView(FullMopubActivity activity) {
        return activity.countdownView;
    }

    public static TextView getCountdownText(FullMopubActivity activity) {
        return activity.countdownText;
    }

    public static View getCloseView(FullMopubActivity activity) {
        return activity.closeView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_mopub_activity);

        // The renderer builds the ad's view with no parent; the view is placed into
        // full_mopub_content right after binding.
        final View adView = holder.nativeAd.createAdView(this, null);
        // A fresh MoPubStreamAdPlacer is used only to bind the ad to the view just created.
        new MoPubStreamAdPlacer(this).bindAdView(holder.nativeAd, adView);
        ((ViewGroup) findViewById(R.id.full_mopub_content)).addView(adView);

        countdownView = findViewById(R.id.full_mopub_countdown);
        countdownText = findViewById(R.id.full_mopub_countdown_text);
        closeView = findViewById(R.id.full_mopub_close);
        // The close listener gets the ad itself as well as the page.
        closeView.setOnClickListener(new FullMopubCloseListener(this, holder.nativeAd));

        countdown = AdConfig.nativeAdsCloseTime;
        // Passed as a String, because setText with an int would be read as a resource id.
        countdownText.setText("" + countdown);

        final Animation enter = new AlphaAnimation(0f, 1f);
        enter.setDuration(300);
        enter.setAnimationListener(new FullMopubAnimationListener(this));
        // The 300 ms fade-in runs on the ad view itself, and FullMopubAnimationListener receives
        // its animation callbacks.
        adView.startAnimation(enter);

        timer = new Timer();
        // The first tick comes one second after onCreate and then one every second, so from a
        // close time of 3 the count reads 0 about three seconds in.
        timer.schedule(new MopubCountdownTask(this, timer), 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks once the page is gone.
        timer.cancel();
        super.onDestroy();
    }
}
