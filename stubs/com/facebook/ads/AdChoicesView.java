/*
 * Stand-in for the Facebook Audience Network SDK: the AdChoices mark, a plain small grey view.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }
}
