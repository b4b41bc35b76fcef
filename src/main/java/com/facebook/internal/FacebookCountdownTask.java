/*
 * Timer task for the full-screen Facebook countdown. Each tick updates the activity's counter on
 * the timer thread, then posts a runnable that shows the new value on the UI thread.
 */
package com.facebook.internal;

import com.auto.inner.view.FullFacebookActivity;

import java.util.Timer;
import java.util.TimerTask;

public final class FacebookCountdownTask extends TimerTask {
    final FullFacebookActivity activity;
    final Timer timer;

    public FacebookCountdownTask(FullFacebookActivity activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public final void run() {
        FullFacebookActivity.tick(this.activity);
        // Views may only be changed on the main thread, so the text update is handed over instead
        // of being done here.
        this.activity.runOnUiThread(new FacebookCountdownUpdateRunnable(this));
    }
}
