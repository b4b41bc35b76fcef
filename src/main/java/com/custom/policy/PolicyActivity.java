/*
 * The consent screen that PolicyManager starts: pages of consent text that the user swipes, a row
 * of dots with the shown page's dot lit, a link to the policy, and accept and decline buttons.
 */
package com.custom.policy;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ad.R;
import com.facebook.internal.PolicyAcceptListener;
import com.facebook.internal.PolicyAnimationEndListener;
import com.facebook.internal.PolicyDeclineListener;
import com.facebook.internal.PolicyLinkListener;
import com.facebook.internal.PolicyPageChangeListener;
import com.facebook.internal.PolicyPagerAdapter;

public class PolicyActivity extends Activity {
    /**
     * The dot taken as lit; it starts null and is read and replaced only through getLastPoint and
     * setLastPoint.
     */
    private ImageView lastPoint;
    private LinearLayout pointLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_activity);
        this.pointLayout = findViewById(R.id.policy_points);
        // One pixel size serves both as the gap on each side of a dot and, times four, as the page
        // padding: 6 px gives 12 px between dots and 24 px of padding.
        int margin = getResources().getDimensionPixelSize(R.dimen.policy_point_margin);
        // Each string yields one page and one dot in the same loop, so page i always matches dot
        // i, and adding a string adds both.
        int[] texts = {R.string.policy_page1, R.string.policy_page2};
        View[] pages = new View[texts.length];
        for (int i = 0; i < texts.length; i++) {
            TextView page = new TextView(this);
            page.setText(texts[i]);
            page.setPadding(margin * 4, margin * 4, margin * 4, margin * 4);
            pages[i] = page;
            ImageView point = new ImageView(this);
            // Every dot starts with the same drawable.
            point.setBackgroundResource(R.drawable.policy_point_light);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            this.pointLayout.addView(point, params);
        }
        ViewPager pager = findViewById(R.id.policy_pager);
        // The adapter gets the pages built above, in the order of texts.
        pager.setAdapter(new PolicyPagerAdapter(this, pages));
        PolicyPageChangeListener pageChangeListener = new PolicyPageChangeListener(this);
        pager.setOnPageChangeListener(pageChangeListener);
        // Lights the first dot as the first page change would.
        pageChangeListener.onPageSelected(0);
        findViewById(R.id.policy_accept).setOnClickListener(new PolicyAcceptListener(this));
        findViewById(R.id.policy_decline).setOnClickListener(new PolicyDeclineListener(this));
        findViewById(R.id.policy_link).setOnClickListener(new PolicyLinkListener(this));
    }

    /** Fades the screen out; PolicyAnimationEndListener finishes the activity at the end. */
    public static void finishPolicy(PolicyActivity activity) {
        // Fades from full to no opacity over 300 ms; setFillAfter keeps the root transparent after
        // the end instead of letting it jump back to opaque.
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setAnimationListener(new PolicyAnimationEndListener(activity));
        activity.findViewById(R.id.policy_root).startAnimation(animation);
    }

    public static ImageView getLastPoint(PolicyActivity activity) {
        return activity.lastPoint;
    }

    public static void setLastPoint(PolicyActivity activity, ImageView point) {
        activity.lastPoint = point;
    }

    /**
     * Gives callers the row of dots built in onCreate, with one child per page.
     */
    public static LinearLayout getPointLayout(PolicyActivity activity) {
        return activity.pointLayout;
    }
}
