/*
 * Writes the given SessionManager into the activity's sessionManager field, replacing any earlier
 * value; null is stored as given.
 */
package app.injection;

import net.evtaria.bakelid.view.activity.LoginActivity;

import app.core.SessionManager;

public abstract class LoginInjector {

    public static void injectDependency(LoginActivity activity,
                                        SessionManager sessionManager) {
        activity.sessionManager = sessionManager;
    }
}
