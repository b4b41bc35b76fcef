/*
 * The UI-thread step of the AdMob countdown. At zero or below it hides the countdown, shows the
 * close button and cancels the timer. Otherwise it writes the remaining count into the text view.
 */
package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.FullAdmobActivity;

final class AdmobCountdownUpdateRunnable implements Runnable {
    final AdmobCountdownTask task;

    AdmobCountdownUpdateRunnable(AdmobCountdownTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (FullAdmobActivity.getCountdown(this.task.activity) <= 0) {
            FullAdmobActivity.getCountdownView(this.task.activity).setVisibility(View.GONE);
            FullAdmobActivity.getCloseView(this.task.activity).setVisibility(View.VISIBLE);
            // Cancelling the shared Timer stops the task that posted this runnable, so no more
            // ticks arrive.
            this.task.timer.cancel();
            return;
        }
        FullAdmobActivity.getCountdownText(this.task.activity).setText("" + FullAdmobActivity.getCountdown(this.task.activity));
    }
}
