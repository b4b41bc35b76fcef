/*
 * Drives an AdMob native card through showNative, the top-mask toggle and hideNative. shownCards
 * walks the container's view tree and collects each install or content card whose isShown is true,
 * so a card counts only when it and all its parents are visible. Touches go straight to the mask's
 * dispatchTouchEvent, and each ACTION_DOWN flips the card between collapsed and expanded with no
 * looper run in between.
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ad.R;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** showNative shows the AdMob card collapsed, the top mask expands and collapses it, hideNative hides it. */
@RunWith(RobolectricTestRunner.class)
public class AdmobNativeTest {
    /** The AdMob cards that the user can see under view. */
    static List<View> shownCards(View view, List<View> out) {
        // isShown also checks the parents, so a card inside a hidden container is left out even
        // when its own visibility is VISIBLE.
        if ((view instanceof NativeAppInstallAdView || view instanceof NativeContentAdView) && view.isShown()) {
            out.add(view);
        }
        // The walk goes on below a matched card too, so nested cards would each be collected, in
        // depth-first order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownCards(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void cardIsShownToggledByTheTopMaskAndHidden() throws Exception {
        AdTestHost.init();
        // A long interval keeps the scheduler's ticks from refreshing the card meanwhile.
        AdTestHost.build(settings(entry("native", "admob", "unit").put("interval", 600)));
        AdManager.showNative("bottom", true);
        AdTestHost.idle();
        List<View> cards = shownCards(AdTestHost.container, new ArrayList<>());
        assertEquals(1, cards.size());
        View card = cards.get(0);
        assertEquals("App install ad unit", ((TextView) card.findViewById(R.id.native_ad_title)).getText().toString());
        View media = card.findViewById(R.id.layout_media);
        // The card starts collapsed: its media area is GONE right after the first show.
        assertEquals(View.GONE, media.getVisibility());

        View mask = card.findViewById(R.id.top_mask);
        // A bare ACTION_DOWN at 0,0 is enough; true means the mask consumed it, and the expanded
        // card shows media, bottom row and the down arrow.
        assertTrue(mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertEquals(View.VISIBLE, media.getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.native_ad_bottom).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.arrow_down).getVisibility());
        // The second touch collapses the card again and swaps in the up arrow.
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.GONE, media.getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.arrow_up).getVisibility());

        AdManager.hideNative(true);
        AdTestHost.idle();
        // No card is collected after hideNative and an idle, so none is left visible anywhere
        // under the container.
        assertEquals(0, shownCards(AdTestHost.container, new ArrayList<>()).size());
    }
}
