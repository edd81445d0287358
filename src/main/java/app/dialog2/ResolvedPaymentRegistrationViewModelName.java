package app.dialog2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResolvedPaymentRegistrationViewModelName implements Factory<String> {
    public static String resolvePaymentRegistrationViewModelName() {
        // The cast throws ClassCastException if resolve returns a non-String value.
        return (String) Preconditions.checkNotNullFromProvides(PaymentRegistrationViewModelName.getPaymentRegistrationViewModelName());
    }
}
