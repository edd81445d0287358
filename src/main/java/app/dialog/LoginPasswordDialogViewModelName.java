/*
 * Returns one constant string, the fully qualified name of a dialog view model class.
 */
package app.dialog;

public abstract class LoginPasswordDialogViewModelName {
    public static String getLoginPasswordDialogViewModelName() {
        return "net.evtaria.bakelid.viewmodel.dialog.LoginPasswordDialogViewModel";
    }
}
