/*
 * Stand-in for the MoPub SDK: what MoPubNative.registerAdRenderer takes. A renderer inflates its
 * view binder's layout and fills the ad's texts into the binder's views.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface MoPubAdRenderer {
    View createAdView(Context context, ViewGroup parent);

    void renderAdView(View view, NativeAd ad);
}
