/*
 * Stand-in for the Facebook Audience Network SDK: the ad's media, a plain solid view.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x8B, 0x9D, 0xC3));
    }
}
