/*
 * Writes the given SessionManager straight into the dialog's sessionManager field, replacing any
 * earlier value; a null argument is stored as given.
 */
package app.dialog;

import net.evtaria.bakelid.view.dialog.AddPhoneNumberDialog;

import app.core.SessionManager;

public abstract class AddPhoneNumberInjector {

    public static void injectDependency(AddPhoneNumberDialog dialog,
                                        SessionManager sessionManager) {
        dialog.sessionManager = sessionManager;
    }
}
