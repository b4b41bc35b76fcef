/*
 * Stand-in for the MoPub SDK: GDPR consent. GDPR never applies here; grant and revoke only
 * record the answer in consentGranted.
 */
package com.mopub.common.privacy;

public final class PersonalInfoManager {
    public Boolean consentGranted;

    public Boolean gdprApplies() {
        return Boolean.FALSE;
    }

    public void grantConsent() {
        consentGranted = Boolean.TRUE;
    }

    public void revokeConsent() {
        consentGranted = Boolean.FALSE;
    }
}
