/*
 * Supplies the RxJava main-thread scheduler: a HandlerScheduler on the main Looper with
 * asynchronous messages, created lazily via MainHolder and passed through the RxAndroidPlugins
 * init and per-call hooks.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Scheduler;

public abstract class MainThreads {

    public abstract static class MainHolder {
        public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }

    public static final Scheduler mainScheduler = RxAndroidPlugins.initMainThreadScheduler(MainThreads::getMainScheduler);

    public static Scheduler getMainScheduler() {
        return MainHolder.scheduler;
    }

    public static Scheduler getWrappedMainScheduler() {
        return RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
    }

}
