/*
 * Implemented by the host: told once the ad server's config has been received and parsed.
 */
package com.auto.adListener;

public interface ConfigConstantListener {
    void onConfigConstantReceived();
}
