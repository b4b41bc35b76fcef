/*
 * Timer task for the full-screen MoPub countdown. Each tick updates the activity's counter on the
 * timer thread, then posts a runnable that shows the new value on the UI thread.
 */
package com.facebook.internal;

import com.auto.inner.view.FullMopubActivity;

import java.util.Timer;
import java.util.TimerTask;

public final class MopubCountdownTask extends TimerTask {
    final FullMopubActivity activity;
    final Timer timer;

    public MopubCountdownTask(FullMopubActivity activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public final void run() {
        FullMopubActivity.tick(this.activity);
        // Views may only be changed on the main thread, so the display update is handed over
        // instead of being done here.
        this.activity.runOnUiThread(new MopubCountdownUpdateRunnable(this));
    }
}
