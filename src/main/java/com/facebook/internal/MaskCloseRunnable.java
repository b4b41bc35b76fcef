/*
 * A Runnable that finishes the mask activity, tells the holder through dismiss and then
 * clears the static holder so the next mask starts without it.
 */
package com.facebook.internal;

import com.auto.inner.view.MaskActivity;

public final class MaskCloseRunnable implements Runnable {
    final MaskActivity activity;

    public MaskCloseRunnable(MaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.finish();
        if (MaskActivity.getHolder() != null) {
            MaskActivity.getHolder().dismiss();
        }
        MaskActivity.clearHolder();
    }
}
