/*
 * Stand-in for the Google Mobile Ads SDK: a native express ad view, used here only as a plain view.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class NativeExpressAdView extends View {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
