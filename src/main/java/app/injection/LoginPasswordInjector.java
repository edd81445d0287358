/*
 * Stores the given SessionManager directly in the activity's sessionManager field, overwriting the
 * previous value; a null argument is kept as passed.
 */
package app.injection;

import net.evtaria.bakelid.view.activity.LoginPasswordActivity;

import app.core.SessionManager;

public abstract class LoginPasswordInjector {

    public static void injectDependency(LoginPasswordActivity activity,
                                        SessionManager sessionManager) {
        activity.sessionManager = sessionManager;
    }
}
