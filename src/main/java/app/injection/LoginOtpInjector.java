/*
 * Assigns the given SessionManager to the activity's sessionManager field, replacing whatever it
 * held; a null argument is stored unchanged.
 */
package app.injection;

import net.evtaria.bakelid.view.activity.LoginOtpActivity;

import app.core.SessionManager;

public abstract class LoginOtpInjector {

    public static void injectDependency(LoginOtpActivity activity,
                                        SessionManager sessionManager) {
        activity.sessionManager = sessionManager;
    }
}
