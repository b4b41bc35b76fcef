/*
 * Receives the network check started by PolicyManager.init, records whether the request was judged
 * to be EEA-or-unknown, and always marks the request as done.
 */
package com.facebook.internal;

import android.content.Context;

import com.sequence.illegal.NetWorkListener;

import org.json.JSONObject;

final class PolicyRequestListener implements NetWorkListener {
    final Context context;

    PolicyRequestListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onRequestSuccess(String response) {
        try {
            // If the key is missing or the JSON is invalid, the flag keeps its current value.
            PolicyManager.inEeaOrUnknown = new JSONObject(response).getBoolean("is_request_in_eea_or_unknown");
        } catch (Exception e) {
        }
        PolicyManager.onRequestDone(this.context);
    }

    @Override
    public final void onRequestFailed(int code, String message) {
        // A failed request still marks the request as done so the gate is not left waiting.
        // Because the flag stays false, nothing is shown.
        PolicyManager.onRequestDone(this.context);
    }
}
