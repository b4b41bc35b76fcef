/*
 * Runs a native banner that rotates Google Mobile Ads install and content ads inside its own
 * container on the UI thread. attach creates the container through BannerLayoutSetup.
 * getLoadState, onTick, onEvent and onRefresh post runnables that build the shared AdLoader on
 * demand and request ads, and the loader's listeners feed the results into onNativeAdLoaded. The
 * first ad is shown at once; later ads wait in pendingAd until impressionCount reaches
 * getInterval(). impressionCount rises on each onEvent while loadState is "true". showNativeAd
 * swaps the visible view only while the container is not VISIBLE, which is why
 * BannerRefreshRunnable hides it first.
 */
package com.facebook.internal;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.auto.control.view.widget.MyScrollText;
import com.example.ad.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

public final class NativeAdBanner extends BaseAdAdapter {// native banner

    /**
     * Created by BannerLayoutSetup and added to adLayout, starting GONE; it stays null until that
     * runnable runs.
     */
    RelativeLayout adContainer;
    AdLoader adLoader;

    NativeAd pendingAd; //待加载
    /**
     * Holds the first ad delivered, of either type; once it is set, every later load goes to
     * pendingAd instead.
     */
    NativeAd firstAd;

    private View currentAdView;
    private NativeAppInstallAdView appInstallAdView;
    private NativeContentAdView contentAdView;

    /**
     * Impressions counted since the current ad was shown; showNativeAd resets it to 0.
     */
    int impressionCount = 0;
    private boolean adEnabled = false;

    public NativeAdBanner(@NonNull AdNetworkConfig config, String adUnitId) {
        super(config, adUnitId);
    }

    @Override
    public void attach(Activity forActivity, RelativeLayout adLayout) {
        super.attach(forActivity, adLayout);
        getBidData();
        AdRequestHelper.initialize();
        runOnUiThread(new BannerLayoutSetup(this));
    }

    @Override
    public void onDestroy() {
        AdRequestHelper.destroy();
        super.onDestroy();
    }

    @Override
    public String getLoadState() {
        if (loadState.equals("true")) {
            // With an interval of 3, a loaded ad that has counted 3 impressions reports
            // "overTimer" instead of "true".
            if (impressionCount >= getInterval()) {
                return "overTimer";
            }
        }
        if (loadState.equals("false")) {
            // When no ad is loaded, an ad request is posted to the UI thread while "false" is
            // still returned to this caller.
            runOnUiThread(new BannerStateRunnable(this));
        }
        return loadState;
    }

    @Override
    public void onTick() {
        if (loading) return;

        boolean reload = false;
        if ("true".equals(loadState)) {
            long curTime = System.currentTimeMillis();
            // For example, with a timeout of 30000, loadTime 10000 and a current time of
            // 40001, a reload is posted and loadTime becomes 40001; at exactly 40000 nothing
            // happens.
            if (curTime - loadTime > getTimeout()) {
                reload = true;
                loadTime = curTime;//重置timeout
            }
        }

        if (reload) {
            runOnUiThread(new BannerReloadRunnable(this));
        }
    }

    @Override
    public void onEvent(Object[] args) {
        super.onEvent(args);
        runOnUiThread(new BannerImpressionRunnable(this, args));
    }

    @Override
    public void onRefresh() {
        runOnUiThread(new BannerRefreshRunnable(this));
    }

    final void showNativeAd(NativeAd ad) {
        if (activity == null) return;
        // Ads are swapped only while the container is hidden; a call while it is VISIBLE returns
        // before pendingAd or impressionCount are touched.
        if (adContainer.getVisibility() == View.VISIBLE) return;

        //隐藏上一个View
        if (currentAdView != null) {
            currentAdView.setVisibility(View.GONE);
        }

        //置空
        pendingAd = null;
        // Restarting the count means the new ad must reach getInterval() impressions before the
        // next swap.
        impressionCount = 0;

        //构建View
        if (ad instanceof NativeAppInstallAd) {//构建安装广告View
            NativeAppInstallAd installAd = (NativeAppInstallAd) ad;

            if (appInstallAdView == null) {
                appInstallAdView = new NativeAppInstallAdView(activity);

                //获取ContentLayout
                View contentLayout = LayoutInflater.from(activity).inflate(R.layout.menu_ad_admob, appInstallAdView, false);
                appInstallAdView.addView(contentLayout);
                adContainer.addView(appInstallAdView);
                try {
                    appInstallAdView.setHeadlineView(appInstallAdView.findViewById(R.id.ad_title));
                    appInstallAdView.setCallToActionView(appInstallAdView.findViewById(R.id.ad_cta));
                    appInstallAdView.setImageView(appInstallAdView.findViewById(R.id.native_ad_media_image));
                    appInstallAdView.setMediaView(appInstallAdView.findViewById(R.id.native_ad_media));
                } catch (Exception e) {
                    logError(NativeAppInstallAdView.class.getName(), 0, e.toString());
                }
            }

            ((MyScrollText) appInstallAdView.getHeadlineView()).setText(installAd.getHeadline());
            ((TextView) appInstallAdView.getCallToActionView()).setText(installAd.getCallToAction());

            List<NativeAd.Image> imageList = installAd.getImages();
            if (imageList.size() > 0) {
                appInstallAdView.getImageView().setVisibility(View.VISIBLE);
                ((ImageView) appInstallAdView.getImageView()).setImageDrawable(imageList.get(0).getDrawable());
            } else {
                // Without images the media view is made visible, and the image view keeps whatever
                // visibility an earlier install ad gave it.
                appInstallAdView.getMediaView().setVisibility(View.VISIBLE);
            }

            appInstallAdView.setNativeAd(ad);
            currentAdView = this.appInstallAdView;
        } else {//内容广告
            // Every ad that is not an install ad is cast to a content ad, so the ad must be one of
            // these two types.
            NativeContentAd contentAd = (NativeContentAd) ad;

            if (contentAdView == null) {
                contentAdView = new NativeContentAdView(activity);

                //获取ContentLayout
                View contentLayout = LayoutInflater.from(activity).inflate(R.layout.menu_ad_admob, contentAdView, false);
                contentAdView.addView(contentLayout);
                adContainer.addView(contentAdView);

                try {
                    contentAdView.setHeadlineView(contentAdView.findViewById(R.id.ad_title));
                    contentAdView.setCallToActionView(contentAdView.findViewById(R.id.ad_cta));
                    contentAdView.setImageView(contentAdView.findViewById(R.id.native_ad_media_image));
                    contentAdView.getImageView().setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    logError(NativeContentAd.class.getName(), 0, e.toString());
                }
            }

            ((MyScrollText) contentAdView.getHeadlineView()).setText(contentAd.getHeadline());
            ((TextView) contentAdView.getCallToActionView()).setText(contentAd.getCallToAction());

            List<NativeAd.Image> imageList = contentAd.getImages();
            if (imageList.size() > 0) {
                ((ImageView) contentAdView.getImageView()).setImageDrawable(imageList.get(0).getDrawable());
            }
            contentAdView.setNativeAd(ad);
            currentAdView = this.contentAdView;
        }

        //显示
        currentAdView.setVisibility(View.VISIBLE);
        startHeadlineScroll();
    }

    /**
     * Any failure is ignored, such as having no current view yet or a title that is not a
     * MyScrollText.
     */
    final void startHeadlineScroll() {
        //开启滚动
        try {
            ((MyScrollText) currentAdView.findViewById(R.id.ad_title)).startScroll();
        } catch (Exception e) {
        }
    }

    //第一个广告直接显示，之后的广告等到展示次数达到间隔再显示
    static void onNativeAdLoaded(NativeAdBanner banner, NativeAd ad) {
        banner.adLoaded();
        if (banner.firstAd == null) {
            banner.firstAd = ad;
            banner.showNativeAd(banner.firstAd);
            return;
        }
        banner.pendingAd = ad;
        // For example, with an interval of 5 and 2 impressions, the ad waits in pendingAd until
        // BannerRefreshRunnable runs after the count reaches 5.
        if (banner.impressionCount >= banner.getInterval()) {
            banner.showNativeAd(banner.pendingAd);
        }
    }
}
