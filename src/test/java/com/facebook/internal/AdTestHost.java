package com.facebook.internal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.auto.adListener.BannerAdListener;
import com.auto.adListener.RewardedVideoListener;
import com.facebook.ads.AdChoicesView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/**
 * Does a host app's part in the tests: builds the Activity with its banner container, calls
 * AdManager.init with listeners that record what they are told, stores a config the way the ad
 * server's answer is stored, and runs the adapter creation that start schedules 10 s later.
 * AdManager.init acts once per JVM, so a test class uses init() in one test method only.
 */
final class AdTestHost {
    /** What the host's listeners were told, in order. */
    static final List<String> heard = new ArrayList<>();
    static Activity activity;
    static RelativeLayout container;

    static Activity init() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new RelativeLayout(activity);
        activity.setContentView(container);
        AdManager.init(activity, container, true, new BannerAdListener() {
            @Override
            public void adLoadSuccess() {
                heard.add("adLoadSuccess");
            }

            @Override
            public void adLoadFailed() {
                heard.add("adLoadFailed");
            }
        });
        AdManager.setConfigListener(() -> heard.add("config"));
        AdManager.setRewardListener(new RewardedVideoListener() {
            @Override
            public void rewaredVideoReady() {
                heard.add("ready");
            }

            @Override
            public void rewaredVideoCompleted() {
                heard.add("completed");
            }

            @Override
            public void rewardVideoFailed() {
                heard.add("failed");
            }
        });
        return activity;
    }

    /** One network entry of the config. */
    static JSONObject entry(String type, String channel, String adId) throws Exception {
        return new JSONObject().put("type", type).put("channel", channel).put("adID", adId).put("weight", 1);
    }

    /** The object that the code reads under the key "": channel lists by type, beside the settings. */
    static JSONObject settings(JSONObject... entries) throws Exception {
        JSONObject settings = new JSONObject();
        for (JSONObject entry : entries) {
            String type = entry.getString("type");
            if (!settings.has(type)) {
                settings.put(type, new JSONArray());
            }
            settings.getJSONArray(type).put(entry);
        }
        return settings;
    }

    /** Stores the answer as ConfigResponseListener does, runs DelayedLoadTask, then the main looper. */
    static void build(JSONObject settings) throws Exception {
        JSONObject answer = new JSONObject().put("", settings)
                .put("config", new JSONObject().put("weightGroup", "A"));
        AdConfig.saveConfigFile(activity, AdConfig.getAdDataFileName(), answer.toString());
        new DelayedLoadTask().run();
        idle();
    }

    static BaseAdAdapter adapter(String type, String channel) {
        return AdManager.adPool.placementChannels.get(type).get(channel);
    }

    /** The AdChoices marks among the parent's children. */
    static List<View> adChoices(ViewGroup parent) {
        List<View> marks = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof AdChoicesView) {
                marks.add(parent.getChildAt(i));
            }
        }
        return marks;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
