/*
 * Base for ad components bound to an Activity and layout. attach stores both, and UI work is
 * routed through the activity. onDestroy drops both references, so later runOnUiThread and
 * postDelayed calls do nothing.
 */
package com.facebook.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class BaseAdComponent extends Tickable {
    public Activity activity;
    public RelativeLayout adLayout;

    BaseAdComponent() {
    }

    public void attach(Activity activity, RelativeLayout adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
    }

    public final void runOnUiThread(Runnable runnable) {
        if (this.activity != null) {
            this.activity.runOnUiThread(runnable);
        }
    }

    public final void postDelayed(Runnable runnable, int delaySeconds) {
        if (this.activity == null) {
            return;
        }

        Handler handler = new Handler(Looper.getMainLooper());
        // delaySeconds is in seconds, so 5 becomes 5000 ms on the main looper. Once posted, the
        // task still runs even if the component is destroyed meanwhile.
        handler.postDelayed(runnable, (delaySeconds * 1000));
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {
        this.activity = null;
        this.adLayout = null;
    }

}
