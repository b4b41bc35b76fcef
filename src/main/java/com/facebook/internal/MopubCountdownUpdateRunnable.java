/*
 * The UI-thread step of the MoPub countdown. At zero or below it hides the countdown, shows the
 * close button and cancels the timer. Otherwise it writes the remaining count into the text view.
 */
package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.FullMopubActivity;

final class MopubCountdownUpdateRunnable implements Runnable {
    final MopubCountdownTask task;

    MopubCountdownUpdateRunnable(MopubCountdownTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (FullMopubActivity.getCountdown(this.task.activity) <= 0) {
            FullMopubActivity.getCountdownView(this.task.activity).setVisibility(View.GONE);
            FullMopubActivity.getCloseView(this.task.activity).setVisibility(View.VISIBLE);
            // Cancelling the shared Timer stops the task that posted this runnable, so no more
            // ticks arrive.
            this.task.timer.cancel();
            return;
        }
        FullMopubActivity.getCountdownText(this.task.activity).setText("" + FullMopubActivity.getCountdown(this.task.activity));
    }
}
