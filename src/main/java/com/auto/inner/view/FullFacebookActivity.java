/*
 * Full-screen page of the fullfacebook and fullfbhb interstitial. It shows the static holder's
 * Facebook NativeAd, counts down AdConfig.nativeAdsCloseTime seconds on a Timer and then shows the
 * close view, whose FullFacebookCloseListener closes the page and reports the close.
 */
package com.auto.inner.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ad.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.internal.AdConfig;
import com.facebook.internal.FacebookCountdownTask;
import com.facebook.internal.FacebookNativeLoader;
import com.facebook.internal.FullFacebookAnimationListener;
import com.facebook.internal.FullFacebookCloseListener;
import com.facebook.internal.FullFacebookNoOpClickListener;
import com.facebook.internal.HideLayoutRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class FullFacebookActivity extends Activity {
    /**
     * Set by NativeController before it starts this page, cleared when the page is closed.
     */
    private static FacebookNativeLoader holder;

    private int countdown;
    private View countdownView;
    private View closeView;
    private TextView countdownText;
    private Timer timer;

    public static void setHolder(FacebookNativeLoader loader) {
        holder = loader;
    }

    public static FacebookNativeLoader getHolder() {
        return holder;
    }

    public static void clearHolder() {
        holder = null;
    }

    /**
     * Called by FacebookCountdownTask on the timer thread, once a second.
     */
    public static void tick(FullFacebookActivity activity) {
        activity.countdown--;
    }

    public static int getCountdown(FullFacebookActivity activity) {
        return activity.countdown;
    }

    public static View getCountdownView(FullFacebookActivity activity) {
        return activity.countdownView;
    }

    public static View getCloseView(FullFacebookActivity activity) {
        return activity.closeView;
    }

    public static TextView getCountdownText(FullFacebookActivity activity) {
        return activity.countdownText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_facebook_activity);
        RelativeLayout adLayout = findViewById(R.id.full_facebook_ad);
        countdownView = findViewById(R.id.full_facebook_countdown);
        countdownText = findViewById(R.id.full_facebook_countdown_text);
        closeView = findViewById(R.id.full_facebook_close);
        // Taps on the backdrop around the ad are swallowed.
        findViewById(R.id.full_facebook_root).setOnClickListener(new FullFacebookNoOpClickListener(this));

        bindAd(holder.nativeAd, adLayout);

        countdown = AdConfig.nativeAdsCloseTime;
        countdownText.setText("" + countdown);
        closeView.setOnClickListener(new FullFacebookCloseListener(this));
        timer = new Timer();
        timer.schedule(new FacebookCountdownTask(this, timer), 1000, 1000);

        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        animation.setAnimationListener(new FullFacebookAnimationListener(this));
        adLayout.startAnimation(animation);
        // The cover hides the ad area until it has been laid out.
        RelativeLayout cover = findViewById(R.id.full_facebook_cover);
        cover.post(new HideLayoutRunnable(this, cover));
    }

    /**
     * Fills the ad's texts, adds its AdChoices view and registers title, icon, media and call to
     * action for clicks.
     */
    private void bindAd(NativeAd nativeAd, RelativeLayout adLayout) {
        AdIconView icon = findViewById(R.id.full_facebook_icon);
        TextView title = findViewById(R.id.full_facebook_title);
        TextView body = findViewById(R.id.full_facebook_body);
        MediaView media = findViewById(R.id.full_facebook_media);
        TextView cta = findViewById(R.id.full_facebook_cta);
        title.setText(nativeAd.getAdHeadline());
        body.setText(nativeAd.getAdBodyText());
        cta.setText(nativeAd.getAdCallToAction());
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        adLayout.addView(adChoicesView, params);
        List<View> clickableViews = new ArrayList<>(4);
        clickableViews.add(title);
        clickableViews.add(icon);
        clickableViews.add(media);
        clickableViews.add(cta);
        nativeAd.registerViewForInteraction(adLayout, media, icon, clickableViews);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
