/*
 * Stand-in for Google Play services' SettingsClient, backed by Android's LocationManager instead of
 * the Play services app. A high-accuracy request needs the GPS provider on, any other request GPS
 * or network. When the need is not met, the task fails with a ResolvableApiException whose
 * resolution opens the system location settings.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean needsGps = false;
        for (LocationRequest r : request.getLocationRequests()) {
            if (r.getPriority() == Priority.PRIORITY_HIGH_ACCURACY) {
                needsGps = true;
            }
        }
        boolean satisfied = needsGps ? gps : (gps || network);
        if (satisfied) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE);
        Status status = new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are off", resolution);
        return Tasks.forException(new ResolvableApiException(status));
    }
}
