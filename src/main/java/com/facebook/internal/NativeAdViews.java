/*
 * Holds references to the views of the inflated native banner, which NativeBannerListener fills
 * on the first load. A field stays null if the layout lacks that view, and NativeBannerController
 * checks each one before use.
 */
package com.facebook.internal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;

final class NativeAdViews {
    FrameLayout bottomLayout;
    ImageView arrowDown;
    AdIconView adIcon;
    MediaView mediaView;
    TextView titleText;
    ImageView arrowUp;
    TextView bodyText;
    ImageView topMask;
    View arrowLayout;
    TextView ctaText;
    RelativeLayout topLayout;
    final NativeBannerController owner;

    NativeAdViews(NativeBannerController controller) {
        this.owner = controller;
    }
}
