/*
 * Full-screen page of the fulladmob interstitial. It shows the static holder's AdMob native ad in a
 * NativeAppInstallAdView or NativeContentAdView by its kind, counts down AdConfig.nativeAdsCloseTime
 * seconds on a Timer and then shows the close view, whose FullAdmobCloseListener closes the page.
 */
package com.auto.inner.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ad.R;
import com.facebook.internal.AdConfig;
import com.facebook.internal.AdMobNativeLoader;
import com.facebook.internal.AdmobCountdownTask;
import com.facebook.internal.FullAdmobAnimationListener;
import com.facebook.internal.FullAdmobCloseListener;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;
import java.util.Timer;

/**
 * The static accessors below let the countdown task and the listener classes, each built with this
 * page, reach its private fields, while the page itself only builds views and starts the timer and
 * the fade-in.
 */
public class FullAdmobActivity extends Activity {
    /**
     * Set by AdmobController before it starts this page, cleared when the page is closed.
     */
    private static AdMobNativeLoader holder;

    /**
     * Seconds left before the close view appears; it is set from AdConfig.nativeAdsCloseTime in
     * onCreate and lowered only through tick.
     */
    private int countdown;
    private View countdownView;
    private View closeView;
    private TextView countdownText;
    /**
     * Created in onCreate and handed to the countdown task along with this page; onDestroy cancels
     * it.
     */
    private Timer timer;

    /**
     * Must be called before the page starts, because onCreate reads holder.nativeAd with no null
     * check.
     */
    public static void setHolder(AdMobNativeLoader loader) {
        holder = loader;
    }

    public static AdMobNativeLoader getHolder() {
        return holder;
    }

    public static void clearHolder() {
        holder = null;
    }

    /**
     * Called by AdmobCountdownTask on the timer thread, once a second.
     */
    public static void tick(FullAdmobActivity activity) {
        // Lowers the count by one with no lower bound: from 5 it reads 4 after the first tick, one
        // second in, and 0 after the fifth.
        activity.countdown--;
    }

    public static int getCountdown(FullAdmobActivity activity) {
        return activity.countdown;
    }

    public static View getCountdownView(FullAdmobActivity activity) {
        return activity.countdownView;
    }

    public static View getCloseView(FullAdmobActivity activity) {
        return activity.closeView;
    }

    public static TextView getCountdownText(FullAdmobActivity activity) {
        return activity.countdownText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_admob_activity);
        FrameLayout adLayout = findViewById(R.id.full_admob_ad_layout);
        countdownView = findViewById(R.id.full_admob_countdown);
        countdownText = findViewById(R.id.full_admob_countdown_text);
        closeView = findViewById(R.id.full_admob_close);

        // The holder's ad is wrapped in a view of its own kind before the fade-in starts on the
        // layout that holds it.
        adLayout.addView(createAdView(holder.nativeAd));

        countdown = AdConfig.nativeAdsCloseTime;
        // Concatenation passes a String, because setText with a bare int would look the number up
        // as a string resource id.
        countdownText.setText("" + countdown);
        closeView.setOnClickListener(new FullAdmobCloseListener(this));
        timer = new Timer();
        // The first run comes after one second and then one every second, so with a close time of
        // 5 the fifth tick comes about five seconds after onCreate.
        timer.schedule(new AdmobCountdownTask(this, timer), 1000, 1000);

        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        animation.setAnimationListener(new FullAdmobAnimationListener(this));
        adLayout.startAnimation(animation);
    }

    /**
     * Fills full_admob_ad into the ad view of the ad's kind and binds the ad to it.
     */
    private View createAdView(NativeAd ad) {
        // Any ad that is not an app-install ad takes the content-ad path below, and that cast
        // throws ClassCastException for any other kind.
        if (ad instanceof NativeAppInstallAd) {
            NativeAppInstallAd installAd = (NativeAppInstallAd) ad;
            NativeAppInstallAdView adView = new NativeAppInstallAdView(this);
            // Inflated against adView with attachToRoot false so the layout's root params are
            // kept, then added by hand.
            adView.addView(LayoutInflater.from(this).inflate(R.layout.full_admob_ad, adView, false));
            // Telling the ad view which child holds each asset lets the SDK tie taps on them to
            // the ad; these are the same ids that fill writes to.
            adView.setHeadlineView(adView.findViewById(R.id.native_ad_title));
            adView.setBodyView(adView.findViewById(R.id.native_ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.native_ad_btn));
            adView.setIconView(adView.findViewById(R.id.native_ad_icon));
            adView.setImageView(adView.findViewById(R.id.native_ad_media_image));
            fill(adView, installAd.getHeadline(), installAd.getBody(), installAd.getCallToAction(),
                    installAd.getIcon(), installAd.getImages());
            // The ad is bound only after every asset view has been registered and filled.
            adView.setNativeAd(ad);
            return adView;
        }
        NativeContentAd contentAd = (NativeContentAd) ad;
        NativeContentAdView adView = new NativeContentAdView(this);
        adView.addView(LayoutInflater.from(this).inflate(R.layout.full_admob_ad, adView, false));
        adView.setHeadlineView(adView.findViewById(R.id.native_ad_title));
        adView.setBodyView(adView.findViewById(R.id.native_ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.native_ad_btn));
        // Content ads carry a logo instead of an icon, so the logo goes into the same icon view.
        adView.setLogoView(adView.findViewById(R.id.native_ad_icon));
        adView.setImageView(adView.findViewById(R.id.native_ad_media_image));
        fill(adView, contentAd.getHeadline(), contentAd.getBody(), contentAd.getCallToAction(),
                contentAd.getLogo(), contentAd.getImages());
        adView.setNativeAd(ad);
        return adView;
    }

    /**
     * Texts are set as given, even when null. The icon and an image are set only when present, so
     * a missing one leaves what the layout shows, and from a list of three images only the first
     * is shown.
     */
    private static void fill(ViewGroup adView, CharSequence headline, CharSequence body,
                             CharSequence callToAction, NativeAd.Image icon, List<NativeAd.Image> images) {
        ((TextView) adView.findViewById(R.id.native_ad_title)).setText(headline);
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(body);
        ((TextView) adView.findViewById(R.id.native_ad_btn)).setText(callToAction);
        if (icon != null) {
            ((ImageView) adView.findViewById(R.id.native_ad_icon)).setImageDrawable(icon.getDrawable());
        }
        if (images != null && images.size() > 0) {
            ((ImageView) adView.findViewById(R.id.native_ad_media_image)).setImageDrawable(images.get(0).getDrawable());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the once-a-second task so that it no longer runs against a destroyed
        // page.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
