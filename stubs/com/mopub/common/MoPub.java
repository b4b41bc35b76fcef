/*
 * Stand-in for the MoPub SDK: the static entry point. Initialisation and the activity lifecycle
 * calls only record their names in calls; consent goes to one PersonalInfoManager.
 */
package com.mopub.common;

import android.app.Activity;
import android.content.Context;

import com.mopub.common.privacy.PersonalInfoManager;

import java.util.ArrayList;
import java.util.List;

public final class MoPub {
    /** What was called, in order ("initializeSdk", "onCreate", "onStart", ...). */
    public static final List<String> calls = new ArrayList<>();
    private static final PersonalInfoManager personalInfoManager = new PersonalInfoManager();

    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        calls.add("initializeSdk");
    }

    public static void onCreate(Activity activity) {
        calls.add("onCreate");
    }

    public static void onStart(Activity activity) {
        calls.add("onStart");
    }

    public static void onStop(Activity activity) {
        calls.add("onStop");
    }

    public static void onResume(Activity activity) {
        calls.add("onResume");
    }

    public static void onPause(Activity activity) {
        calls.add("onPause");
    }

    public static void onDestroy(Activity activity) {
        calls.add("onDestroy");
    }

    public static PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }
}
