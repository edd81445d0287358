/*
 * Stand-in for the consent screen that Google Play services shows for the SMS User Consent API.
 * It shows the message and asks whether the app may read it: Allow returns RESULT_OK with
 * EXTRA_SMS_MESSAGE, Deny or back returns RESULT_CANCELED. It has to be declared in the app's
 * manifest.
 */
package com.google.android.gms.auth.api.phone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

public final class SmsConsentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String message = getIntent().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
        new AlertDialog.Builder(this)
                .setTitle("Allow the app to read this message?")
                .setMessage(message)
                .setPositiveButton("Allow", (d, w) -> {
                    Intent result = new Intent();
                    result.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
                    setResult(RESULT_OK, result);
                    finish();
                })
                .setNegativeButton("Deny", (d, w) -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .setOnCancelListener(d -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .show();
    }
}
