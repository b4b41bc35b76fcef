package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import com.example.ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** showNative shows the native card in the host's container, its top mask expands and collapses it, hideNative hides it. */
@RunWith(RobolectricTestRunner.class)
public class FacebookNativeTest {
    @Test
    public void showNativeShowsTheCardWhichTheMaskExpands() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("native", "facebook", "placement").put("interval", 1)));
        NativeBannerController ad = (NativeBannerController) AdTestHost.adapter("native", "facebook");
        assertEquals("true", ad.getLoadState());

        AdManager.showNative("bottom", false);
        AdTestHost.idle();
        assertSame(AdTestHost.container, ad.container.getParent());
        assertEquals(View.VISIBLE, ad.container.getVisibility());
        assertEquals("Headline of placement", ((TextView) ad.container.findViewById(R.id.native_ad_title)).getText().toString());
        // A strip, not the whole container: the card is as high as its top row.
        assertEquals(ad.activity.getResources().getDimensionPixelSize(R.dimen.fb_native_top_height), ad.adView.getHeight());
        View media = ad.container.findViewById(R.id.native_ad_media);
        assertEquals(View.GONE, media.getVisibility());
        ad.container.findViewById(R.id.top_mask).performClick();
        assertEquals(View.VISIBLE, media.getVisibility());
        ad.container.findViewById(R.id.top_mask).performClick();
        assertEquals(View.GONE, media.getVisibility());
        // After the interval the next ad comes, with an AdChoices mark of its own.
        View choices = AdTestHost.adChoices(ad.views.topLayout).get(0);
        ad.onTick();
        AdTestHost.idle();
        assertEquals(1, AdTestHost.adChoices(ad.views.topLayout).size());
        assertNotSame(choices, AdTestHost.adChoices(ad.views.topLayout).get(0));

        AdManager.hideNative(false);
        AdTestHost.idle();
        assertEquals(View.GONE, ad.container.getVisibility());
    }
}
