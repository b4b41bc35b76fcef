/*
 * Stand-in for the Facebook Audience Network SDK: the ad's icon, a plain solid view.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x3B, 0x59, 0x98));
    }
}
