/*
 * Callback interface that reports integer status changes and error codes.
 */
package com.facebook.internal;

public interface IntEventListener {
    void onStatusChanged(final int status);
    void onErrorCode(final int errorCode);
}
