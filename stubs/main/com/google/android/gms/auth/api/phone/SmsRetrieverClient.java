/*
 * Stand-in for Google Play services' SmsRetrieverClient, backed by Android's own SMS broadcast
 * instead of the Play services app (so the app needs RECEIVE_SMS). startSmsUserConsent listens for
 * five minutes for one incoming SMS that holds a 4-10 character code with a digit, from the given
 * sender or any sender when null. It then sends SMS_RETRIEVED_ACTION to this app with a SUCCESS
 * status and a consent intent for SmsConsentActivity carrying the message; when the five minutes
 * pass first, it sends a TIMEOUT status. As on a device, the Play services package sends it, holding
 * SEND_PERMISSION, so receivers that require that permission get it too.
 */
package com.google.android.gms.auth.api.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.regex.Pattern;

public final class SmsRetrieverClient {
    private static final long TIMEOUT_MILLIS = 5 * 60 * 1000L;
    private static final Pattern CODE = Pattern.compile("(?<![A-Za-z0-9])(?=[A-Za-z]*[0-9])[A-Za-z0-9]{4,10}(?![A-Za-z0-9])");

    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        Handler handler = new Handler(Looper.getMainLooper());
        BroadcastReceiver receiver = new BroadcastReceiver() {
            private boolean done;

            @Override
            public void onReceive(Context c, Intent intent) {
                SmsMessage[] parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                if (done || parts == null || parts.length == 0) {
                    return;
                }
                String sender = parts[0].getOriginatingAddress();
                if (senderPhoneNumber != null && !senderPhoneNumber.equals(sender)) {
                    return;
                }
                StringBuilder body = new StringBuilder();
                for (SmsMessage part : parts) {
                    body.append(part.getMessageBody());
                }
                if (!CODE.matcher(body).find()) {
                    return;
                }
                done = true;
                finish(this, handler);
                Intent consent = new Intent(context, SmsConsentActivity.class);
                consent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, body.toString());
                deliver(new Status(CommonStatusCodes.SUCCESS), consent);
            }
        };
        IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        ContextCompat.registerReceiver(context, receiver, filter, android.Manifest.permission.BROADCAST_SMS, null,
                ContextCompat.RECEIVER_EXPORTED);
        handler.postDelayed(() -> {
            finish(receiver, handler);
            deliver(new Status(CommonStatusCodes.TIMEOUT), null);
        }, TIMEOUT_MILLIS);
        return Tasks.forResult(null);
    }

    private void finish(BroadcastReceiver receiver, Handler handler) {
        handler.removeCallbacksAndMessages(null);
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // already unregistered
        }
    }

    private void deliver(Status status, Intent consent) {
        Context playServices;
        try {
            playServices = context.createPackageContext("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Play services is not installed", e);
        }
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        retrieved.setPackage(context.getPackageName());
        retrieved.putExtra(SmsRetriever.EXTRA_STATUS, status);
        if (consent != null) {
            retrieved.putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        }
        playServices.sendBroadcast(retrieved);
    }
}
