/*
 * Stand-in for the MoPub SDK: the type of initializeSdk's completion listener, which the code
 * passes as null.
 */
package com.mopub.common;

public interface SdkInitializationListener {
}
