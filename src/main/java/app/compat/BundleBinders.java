package app.compat;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Utility methods for reading and writing a Binder in a Bundle.
 */
public abstract class BundleBinders {

    /**
     * Searches for a binder extra with the given {@code key} and
     * returns it if one is found.
     */
    public static IBinder getBinder(Bundle bundle, String key) {
        // Returns what Bundle.getBinder yields, which is null when the key is absent.
        return BinderHelper.getBinder(bundle, key);
    }

    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        // Forwards to the helper, so both paths share one implementation.
        BinderHelper.putBinder(bundle, key, binder);
    }

    public abstract static class BinderHelper {
        public static IBinder getBinder(Bundle in, String key) {
            return in.getBinder(key);
        }

        public static void putBinder(Bundle in, String key, IBinder binder) {
            // Replaces any value already stored under the same key.
            in.putBinder(key, binder);
        }
    }
}
