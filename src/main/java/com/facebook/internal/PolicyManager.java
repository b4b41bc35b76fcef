/*
 * Decides when to show the consent screen. Two independent events must both happen first:
 * markPolicyStarted, and onRequestDone after the network check. Whichever arrives second triggers
 * the check. init reads the stored answer, and saveConsent writes it, passes it to the Unity ads
 * metadata and sends an analytics event.
 */
package com.facebook.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.custom.policy.PolicyActivity;
import com.sequence.analytics.AnalyticsControl;
import com.sequence.illegal.NetWorkHelper;
import com.unity3d.ads.metadata.MetaData;

public final class PolicyManager {
    /**
     * Set from the network response. It stays false if the request fails or the response cannot be
     * parsed, and while it is false the consent screen is never shown.
     */
    static boolean inEeaOrUnknown = false;
    // 0: not answered yet, 1: accepted, 2: declined
    private static int consentStatus = 0;
    private static boolean policyStarted = false;
    static boolean requestDone = false;

    public static void init(Context context) {
        // Restores the saved answer at startup, so a user who accepted is not asked again.
        consentStatus = context.getSharedPreferences("Policy", Context.MODE_PRIVATE).getInt("us", 0);
        NetWorkHelper.makeHttpGetRequestWithoutEncry(context, "http://adservice.google.com/getconfig/pubvendors", new PolicyRequestListener(context));
    }

    public static boolean isConsentRequired() {
        // Returns false only when config008 is on, the request reported EEA-or-unknown, and the
        // stored answer is declined (2). In every other case it returns true.
        return !AdConfig.config008Enabled || !inEeaOrUnknown || consentStatus != 2;
    }

    public static boolean isEeaOrUnknown() {
        return inEeaOrUnknown;
    }

    public static void markPolicyStarted(Context context) {
        policyStarted = true;
        showPolicyIfNeeded(context);
    }

    static void showPolicyIfNeeded(Context context) {
        if (policyStarted && requestDone && context != null && inEeaOrUnknown && AdConfig.config008Enabled) {
            // An accepted answer (1) is never asked again. An unanswered state (0) is always
            // asked. A declined answer (2) is asked again only when config009 is also enabled.
            if ((consentStatus == 2 && AdConfig.config009Enabled) || consentStatus == 0) {
                context.startActivity(new Intent(context, PolicyActivity.class));
            }
        }
    }

    static void saveConsent(Context context, boolean accepted) {
        if (accepted) {
            consentStatus = 1;
        } else {
            consentStatus = 2;
        }
        // apply() writes in the background, but consentStatus has already changed in memory, so
        // later checks see the new answer immediately.
        context.getSharedPreferences("Policy", Context.MODE_PRIVATE).edit().putInt("us", consentStatus).apply();
        MetaData data = new MetaData(context);
        data.set("gdpr.consent", accepted);
        data.commit();
        Bundle bundle = new Bundle();
        bundle.putBoolean("option", accepted);
        AnalyticsControl.sendFacebookEvent("GDPR", bundle);
    }

    static void onRequestDone(Context context) {
        requestDone = true;
        showPolicyIfNeeded(context);
    }
}
