/*
 * The UI-thread step of the Facebook countdown. At zero or below it swaps the countdown for the
 * close button and cancels the timer. Otherwise it writes the remaining count into the text view.
 */
package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.FullFacebookActivity;

final class FacebookCountdownUpdateRunnable implements Runnable {
    final FacebookCountdownTask task;

    FacebookCountdownUpdateRunnable(FacebookCountdownTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (FullFacebookActivity.getCountdown(this.task.activity) <= 0) {
            FullFacebookActivity.getCountdownView(this.task.activity).setVisibility(View.GONE);
            FullFacebookActivity.getCloseView(this.task.activity).setVisibility(View.VISIBLE);
            // Cancelling the shared Timer stops the task that posted this runnable, so the
            // countdown cannot fire again after the close button appears.
            this.task.timer.cancel();
            return;
        }
        FullFacebookActivity.getCountdownText(this.task.activity).setText("" + FullFacebookActivity.getCountdown(this.task.activity));
    }
}
