/*
 * Keeps the consent pager's page-indicator dots in step with the selected page. The previous dot
 * is dimmed, the new one is highlighted, and the new dot is remembered for the next change.
 */
package com.facebook.internal;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.custom.policy.PolicyActivity;
import com.example.ad.R;

public final class PolicyPageChangeListener implements ViewPager.OnPageChangeListener {
    final PolicyActivity activity;

    public PolicyPageChangeListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // No dot has been marked yet on the first selection, so there is nothing to dim.
        if (PolicyActivity.getLastPoint(this.activity) != null) {
            PolicyActivity.getLastPoint(this.activity).setBackgroundResource(R.drawable.policy_point_light);
        }
        // Expects the point layout to have one ImageView child per page, at the same index as the
        // page; any other child type fails this cast.
        ImageView imageView = (ImageView) PolicyActivity.getPointLayout(this.activity).getChildAt(position);
        imageView.setBackgroundResource(R.drawable.policy_point);
        PolicyActivity.setLastPoint(this.activity, imageView);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
