/*
 * The example host: an Activity whose content is the banner container. It does a host app's part
 * and no more: the consent check, AdManager's init and start with listeners that log what they
 * are told, and the lifecycle calls.
 */
package com.example.ad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.auto.adListener.BannerAdListener;
import com.auto.adListener.ConfigConstantListener;
import com.auto.adListener.RewardedVideoListener;
import com.facebook.internal.AdManager;
import com.facebook.internal.PolicyManager;

public class MainActivity extends Activity {

    /**
     * Log tag for every message that the listeners below write.
     */
    static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code rather than from a layout, and handed to AdManager.init as the container
        // the banner goes into.
        RelativeLayout container = new RelativeLayout(this);
        setContentView(container);

        // Runs before AdManager.init, so the consent check starts before any ad setup.
        PolicyManager.init(this);
        AdManager.init(this, container, true, new BannerAdListener() {
            @Override
            public void adLoadSuccess() {
                Log.i(TAG, "banner: adLoadSuccess");
            }

            @Override
            public void adLoadFailed() {
                Log.i(TAG, "banner: adLoadFailed");
            }
        });
        // Both listeners are set after init and before start.
        AdManager.setConfigListener(new ConfigConstantListener() {
            @Override
            public void onConfigConstantReceived() {
                // Logs whatever getAdGroup returns once the config has arrived.
                Log.i(TAG, "config received: " + AdManager.getAdGroup());
            }
        });
        AdManager.setRewardListener(new RewardedVideoListener() {
            @Override
            public void rewaredVideoReady() {
                Log.i(TAG, "rewarded video: ready");
            }

            @Override
            public void rewaredVideoCompleted() {
                Log.i(TAG, "rewarded video: completed");
            }

            @Override
            public void rewardVideoFailed() {
                Log.i(TAG, "rewarded video: failed");
            }
        });
        AdManager.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start and resume reach AdManager after the platform's own call, while pause, stop and
        // destroy reach it before, so AdManager is told last on the way up and first on the way
        // down.
        AdManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onResume();
    }

    @Override
    protected void onPause() {
        AdManager.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        AdManager.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // destroy is the last AdManager call the host makes.
        AdManager.destroy();
        super.onDestroy();
    }
}
