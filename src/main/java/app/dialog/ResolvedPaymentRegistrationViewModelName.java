/*
 * Supplies the payment registration view model class name to Dagger, checked to be non-null.
 */
package app.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResolvedPaymentRegistrationViewModelName implements Factory<String> {
    public static String resolvePaymentRegistrationViewModelName() {
        // A null name would throw NullPointerException here.
        return Preconditions.checkNotNullFromProvides(PaymentRegistrationViewModelName.getPaymentRegistrationViewModelName());
    }
}
