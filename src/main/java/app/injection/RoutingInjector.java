/*
 * Writes the given SessionManager into the activity's sessionManager field, overwriting the old
 * value; null is stored as given.
 */
package app.injection;

import net.evtaria.bakelid.view.activity.RoutingActivity;

import app.core.SessionManager;

public abstract class RoutingInjector {

    public static void injectDependency(RoutingActivity activity,
                                        SessionManager sessionManager) {
        activity.sessionManager = sessionManager;
    }
}
