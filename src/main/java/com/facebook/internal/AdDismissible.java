/*
 * Declares one no-argument dismiss method for implementers to provide.
 */
package com.facebook.internal;

public interface AdDismissible {
    void dismiss();
}
