package app.dialog2;

import app.provider.ValueProvider;
import app.util.ValueResolver;

public abstract class ResolvedPaymentRegistrationViewModelName implements ValueProvider {
    public static String resolvePaymentRegistrationViewModelName() {
        // The cast throws ClassCastException if resolve returns a non-String value.
        return (String) ValueResolver.resolve(PaymentRegistrationViewModelName.getPaymentRegistrationViewModelName());
    }
}
