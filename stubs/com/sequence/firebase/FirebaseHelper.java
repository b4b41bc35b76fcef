/*
 * Stand-in for the project's Firebase Remote Config helper: remote config has no values here, so
 * every key reads as "".
 */
package com.sequence.firebase;

public final class FirebaseHelper {

    private FirebaseHelper() {
    }

    public static String getRemoteString(String key) {
        return "";
    }
}
