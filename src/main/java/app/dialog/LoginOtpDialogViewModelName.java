/*
 * Returns one constant string, the fully qualified name of a dialog view model class.
 */
package app.dialog;

public abstract class LoginOtpDialogViewModelName {
    public static String getLoginOtpDialogViewModelName() {
        return "net.evtaria.bakelid.viewmodel.dialog.LoginOtpDialogViewModel";
    }
}
