package com.facebook.internal;

import android.view.View;

import com.custom.policy.PolicyActivity;

/**
 * Accept button on the consent screen. It stores the accepted answer (1), then closes the screen
 * through PolicyActivity.finishPolicy.
 */
public final class PolicyAcceptListener implements View.OnClickListener {
    final PolicyActivity activity;

    public PolicyAcceptListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PolicyManager.saveConsent(this.activity, true);
        PolicyActivity.finishPolicy(this.activity);
    }
}
