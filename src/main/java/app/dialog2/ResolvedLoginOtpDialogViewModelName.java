package app.dialog2;

import app.provider.ValueProvider;
import app.util.ValueResolver;

public abstract class ResolvedLoginOtpDialogViewModelName implements ValueProvider {
    public static String resolveLoginOtpDialogViewModelName() {
        // The cast throws ClassCastException if resolve returns a non-String value.
        return (String) ValueResolver.resolve(LoginOtpDialogViewModelName.getLoginOtpDialogViewModelName());
    }
}
