/*
 * Stand-in for the MoPub SDK: the error code of a failed native request; toString gives the
 * message.
 */
package com.mopub.nativeads;

public enum NativeErrorCode {
    INVALID_REQUEST_URL("No ad unit id was given.");

    private final String message;

    NativeErrorCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
