/*
 * Builds one facebook ingame entry with interval 1 and checks how showInGameAd applies the layout
 * JSON. w goes to the root's width, bottom to its bottom margin, and the title's left to the
 * title's left margin. It then hides the ad and checks that the media container holds exactly one
 * AdChoices view and that it is not the one seen before the hide.
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** showInGameAd lays the native ad out by the game's JSON in the host's container; hideInGame hides it. */
@RunWith(RobolectricTestRunner.class)
public class FacebookInGameTest {
    @Test
    public void showInGameAdLaysTheAdOutByTheJson() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("ingame", "facebook", "placement").put("interval", 1)));

        AdManager.showInGameAd("{\"view\":{\"w\":600,\"h\":200,\"bottom\":30},\"title\":{\"top\":10,\"left\":20}}");
        AdTestHost.idle();
        // The title is found by id and the ad's root is taken as its parent.
        View view = AdTestHost.container.findViewById(R.id.in_game_title);
        View root = (View) view.getParent();
        assertEquals(View.VISIBLE, root.getVisibility());
        // w 600 and bottom 30 from the JSON are read back from the root's params; h is not
        // checked.
        assertEquals(600, root.getLayoutParams().width);
        assertEquals(30, ((RelativeLayout.LayoutParams) root.getLayoutParams()).bottomMargin);
        assertEquals(20, ((RelativeLayout.LayoutParams) view.getLayoutParams()).leftMargin);
        assertEquals("Headline of placement", ((TextView) view).getText().toString());

        ViewGroup media = AdTestHost.container.findViewById(R.id.in_game_media_container);
        // The AdChoices view of the first ad, kept to tell it apart from the next ad's.
        View choices = AdTestHost.adChoices(media).get(0);

        AdManager.hideInGame();
        AdTestHost.idle();
        assertEquals(View.GONE, root.getVisibility());
        // After the interval the next ad is bound, with an AdChoices mark of its own.
        assertEquals(1, AdTestHost.adChoices(media).size());
        assertNotSame(choices, AdTestHost.adChoices(media).get(0));
    }
}
