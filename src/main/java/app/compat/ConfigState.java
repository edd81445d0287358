/*
 * Holds a boolean flag and an optional Configuration in an immutable value object. The
 * one-argument constructor leaves configuration null, so readers must handle null.
 */
package app.compat;

import android.content.res.Configuration;

/**
 * Helper class representing the current value of config boolean.
 */
public final class ConfigState {
    public final boolean enabled;
    public final Configuration configuration;


    public ConfigState(final boolean enabled) {
        this.enabled = enabled;
        configuration = null;
    }

    public ConfigState(final boolean enabled, final Configuration configuration) {
        this.enabled = enabled;
        this.configuration = configuration;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
