package app.dialog2;

import app.provider.ValueProvider;
import app.util.ValueResolver;

public abstract class ResolvedLoginPasswordDialogViewModelName implements ValueProvider {
    public static String resolveLoginPasswordDialogViewModelName() {
        // The cast throws ClassCastException if resolve returns a non-String value.
        return (String) ValueResolver.resolve(LoginPasswordDialogViewModelName.getLoginPasswordDialogViewModelName());
    }
}
