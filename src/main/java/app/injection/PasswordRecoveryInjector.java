/*
 * Puts the given SessionManager into the activity's sessionManager field, replacing any earlier
 * value; passing null leaves the field null.
 */
package app.injection;

import net.evtaria.bakelid.view.activity.PasswordRecoveryActivity;

import app.core.SessionManager;

public abstract class PasswordRecoveryInjector {

    public static void injectDependency(PasswordRecoveryActivity activity,
                                        SessionManager sessionManager) {
        activity.sessionManager = sessionManager;
    }
}
