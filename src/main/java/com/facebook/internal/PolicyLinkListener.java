package com.facebook.internal;

import android.view.View;

import com.custom.policy.PolicyActivity;
import com.sequence.illegal.Tools;

/**
 * Link on the consent screen. It opens AdConfig.privacyPolicyUrl through Tools.gotoUrl and leaves
 * the stored consent unchanged.
 */
public final class PolicyLinkListener implements View.OnClickListener {
    final PolicyActivity activity;

    public PolicyLinkListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Tools.gotoUrl(this.activity, AdConfig.privacyPolicyUrl);
    }
}
