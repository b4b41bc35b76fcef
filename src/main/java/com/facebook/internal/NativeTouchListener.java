/*
 * Toggles the native ad between collapsed and expanded when the top mask is touched down. The
 * current state is read from the anchor view, and the change is applied to the adapter's current
 * nativeView.
 */
package com.facebook.internal;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.example.ad.R;

final class NativeTouchListener implements View.OnTouchListener {
    final NativeAdAdapter owner;
    final View anchorView;

    NativeTouchListener(NativeAdAdapter owner, View anchorView) {
        this.owner = owner;
        this.anchorView = anchorView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Non-down events return false, so they pass through to other handlers.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // A visible down arrow means expanded, so the touch collapses the view; otherwise it
        // expands it.
        if (anchorView.findViewById(R.id.arrow_down)
                .getVisibility() == View.VISIBLE) {
            NativeAdAdapter.collapseView(owner.nativeView);
        } else {
            // Expanding mirrors collapseView: the media and bottom areas and the down arrow become
            // visible, and the up arrow is hidden. Errors are ignored.
            try {
                final View mediaView = owner.nativeView.findViewById(R.id.layout_media);
                final FrameLayout mediaLayout = owner.nativeView.findViewById(R.id.native_ad_bottom);
                mediaView.setVisibility(View.VISIBLE);
                mediaLayout.setVisibility(View.VISIBLE);
                owner.nativeView.findViewById(R.id.arrow_down).setVisibility(View.VISIBLE);
                owner.nativeView.findViewById(R.id.arrow_up).setVisibility(View.GONE);
            } catch (Exception ignore) {
                // ignored.
            }
        }
        // Consuming the down event keeps one touch from toggling twice.
        return true;
    }
}
