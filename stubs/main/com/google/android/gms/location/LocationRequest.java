/*
 * Stand-in for Google Play services' LocationRequest. The settings client stand-in needs only the
 * priority; the Builder accepts the timing values the app sets, which a settings check does not use.
 */
package com.google.android.gms.location;

public final class LocationRequest {
    private final int priority;

    private LocationRequest(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public static final class Builder {
        private final int priority;

        public Builder(int priority, long intervalMillis) {
            this.priority = priority;
        }

        public Builder setWaitForAccurateLocation(boolean wait) {
            return this;
        }

        public Builder setMinUpdateIntervalMillis(long millis) {
            return this;
        }

        public Builder setMaxUpdateDelayMillis(long millis) {
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(priority);
        }
    }
}
