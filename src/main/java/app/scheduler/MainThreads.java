package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import p2.c0_2;

public abstract class MainThreads {

    public abstract static class MainHolder {
        /**
         * The holder class delays building the main-Looper Handler until first use, and class
         * initialization runs that only once.
         */
        public static final c0_2 scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }

    public static final c0_2 mainScheduler = n2.a_2.d(MainThreads::getMainScheduler);

    public static c0_2 getMainScheduler() {
        return MainHolder.scheduler;
    }

    public static c0_2 getWrappedMainScheduler() {
        return n2.a_2.e(mainScheduler);
    }

}
