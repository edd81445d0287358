/*
 * Stand-in for the Crashlytics Kotlin extension (see com.google.firebase.crashlytics.FirebaseCrashlytics).
 */
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
