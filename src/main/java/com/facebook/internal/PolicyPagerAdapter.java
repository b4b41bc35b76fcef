/*
 * Pager adapter over a fixed array of prebuilt page views. Each page view also serves as its own
 * key object, so lookups compare by identity and no page is ever inflated again.
 */
package com.facebook.internal;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.custom.policy.PolicyActivity;

public final class PolicyPagerAdapter extends PagerAdapter {
    final PolicyActivity activity;
    View[] views;

    public PolicyPagerAdapter(PolicyActivity activity, View[] views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public final int getCount() {
        // The page count is the array length, so views must not be null.
        return this.views.length;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // The view is only detached. It stays in the array, so instantiateItem can add it back
        // when the user returns to that page.
        viewGroup.removeView(this.views[position]);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        viewGroup.addView(this.views[position]);
        // The returned view is the key that isViewFromObject later compares against.
        return this.views[position];
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
