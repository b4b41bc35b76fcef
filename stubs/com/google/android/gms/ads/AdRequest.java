/*
 * Stand-in for the Google Mobile Ads SDK: an ad request, made by its Builder. The test device and
 * the network extras are taken and not used, since no ad service is asked.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
