/*
 * Returns one constant string, the fully qualified name of a dialog view model class.
 */
package app.dialog;

public abstract class PaymentRegistrationViewModelName {
    public static String getPaymentRegistrationViewModelName() {
        return "net.evtaria.bakelid.viewmodel.dialog.PaymentRegistrationViewModel";
    }
}
