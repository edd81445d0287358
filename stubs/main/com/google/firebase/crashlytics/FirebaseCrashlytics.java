/*
 * Stand-in for Firebase Crashlytics (crash reporting service), which can't be reached here: the real
 * SDK needs the app's Firebase project and sends to Google's servers. It takes the user id the app
 * sets, and reports nothing.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
    }
}
