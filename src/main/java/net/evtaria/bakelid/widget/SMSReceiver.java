package net.evtaria.bakelid.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives SMS_RETRIEVED_ACTION from the SMS User Consent API and hands the consent intent, or the
 * timeout, to the listener.
 */
public class SMSReceiver extends BroadcastReceiver {

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || listener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                listener.onSmsReceived(consentIntent);
                break;
            case CommonStatusCodes.TIMEOUT:
                listener.onTimeout();
                break;
        }
    }

    /**
     * Declared in Java so that callers may take the intent as nullable or not.
     */
    public interface Listener {

        void onSmsReceived(Intent intent);

        void onTimeout();
    }
}
