/*
 * Returns one constant string, the fully qualified name of a dialog view model class.
 */
package app.dialog;

public abstract class LoginDialogViewModelName {
    public static String getLoginDialogViewModelName() {
        return "net.evtaria.bakelid.viewmodel.dialog.LoginDialogViewModel";
    }
}
