/*
 * Callback pair that receives the adapter when an ad opens and closes.
 */
package com.facebook.internal;

public interface AdLoadListener {
    void onAdOpened(BaseAdAdapter adapter);

    void onAdClosed(BaseAdAdapter adapter);
}
