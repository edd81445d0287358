/*
 * The host's part under Robolectric, for the start command and the tests: what a device and its
 * network would give the app. It installs the keystore stand-in and the Play services package,
 * starts the API stand-in on loopback and points the app's base-URL setting at it, sets the device's
 * network on or off, and starts the app from its launcher.
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import java.io.IOException;
import net.evtaria.bakelid.view.activity.MainActivity;
import net.evtaria.bakelid.view.activity.RoutingActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import stubs.api.ApiStandIn;

public final class Host {
    private Host() {}

    /** Starts a fresh API stand-in for this run and sets the device up as online. */
    public static ApiStandIn start() throws IOException, PackageManager.NameNotFoundException {
        FakeAndroidKeyStore.install();
        devicePackage("com.google.android.gms", SmsRetriever.SEND_PERMISSION);
        ApiStandIn api = ApiStandIn.start(0);
        System.setProperty("bakelid.baseUrl", api.baseUrl());
        online(true);
        return api;
    }

    /** Installs another app of the device that holds the given permission, and returns its context. */
    public static Context devicePackage(String name, String permission) throws PackageManager.NameNotFoundException {
        Context context = ApplicationProvider.getApplicationContext();
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.requestedPermissions = new String[] {permission};
        info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(context.getPackageManager()).installPackage(info);
        return context.createPackageContext(name, 0);
    }

    /** Online: the active network has a Wi-Fi transport. Offline: no active network. */
    public static void online(boolean on) {
        Context context = ApplicationProvider.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(on);
        if (on) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        } else {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    /** Runs the main looper, while the app's calls go out on their threads, until the app starts the given activity. */
    public static Intent awaitStarted(Class<?> activity) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(activity.getName())) return started;
            Thread.sleep(20);
        }
        throw new AssertionError(activity.getSimpleName() + " was not started");
    }

    /**
     * Starts the app as Android does, from its launcher: RoutingActivity routes, and the MainActivity
     * it starts is brought up and returned. The splash screen stays up while routing (a pre-draw
     * listener that never lets a frame through), so the launcher is started but never drawn.
     */
    public static Activity launch() throws InterruptedException {
        Robolectric.buildActivity(RoutingActivity.class).create().start().resume();
        Intent main = awaitStarted(MainActivity.class);
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper for a while, so answers from the API reach the screen. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
