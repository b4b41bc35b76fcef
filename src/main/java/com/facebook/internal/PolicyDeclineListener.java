package com.facebook.internal;

import android.view.View;

import com.custom.policy.PolicyActivity;

/**
 * Decline button on the consent screen. It stores the declined answer (2), then closes the screen
 * through PolicyActivity.finishPolicy.
 */
public final class PolicyDeclineListener implements View.OnClickListener {
    final PolicyActivity activity;

    public PolicyDeclineListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PolicyManager.saveConsent(this.activity, false);
        PolicyActivity.finishPolicy(this.activity);
    }
}
