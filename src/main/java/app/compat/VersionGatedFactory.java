/*
 * Supplies the platform random source, picking PlatformThreadLocalRandom when the reflectively
 * read SDK level allows it. SdkInfo's static initializer runs once on first use and caches that
 * level, and isSdkAtLeast treats a missing level as meeting any threshold.
 */
package app.compat;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class VersionGatedFactory extends JDK7PlatformImplementations {
    private final boolean isSdkAtLeast(int sdk) {
        Integer current = SdkInfo.sdkInt;
        // Null short-circuits to true before unboxing; for example, level 33 checked against 34
        // gives false.
        return current == null || current.intValue() >= sdk;
    }

    @Override
    public Random defaultPlatformRandom() {
        // Level 34 or above, or an unknown level, gets PlatformThreadLocalRandom; otherwise the base
        // default.
        return isSdkAtLeast(34) ? new PlatformThreadLocalRandom() : super.defaultPlatformRandom();
    }

    public static final class SdkInfo {
        public static final SdkInfo INSTANCE = new SdkInfo();
        public static final Integer sdkInt;

        // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
        static {
            Integer sdk;
            try {
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                sdk = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable unused) {
                sdk = null;
            }
            // Zero or negative readings become null, the same as a failed lookup.
            sdkInt = sdk != null && sdk.intValue() > 0 ? sdk : null;
        }
    }
}
