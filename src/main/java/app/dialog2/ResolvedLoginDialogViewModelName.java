package app.dialog2;

import app.provider.ValueProvider;
import app.util.ValueResolver;

public abstract class ResolvedLoginDialogViewModelName implements ValueProvider {
    public static String resolveLoginDialogViewModelName() {
        // The cast throws ClassCastException if resolve returns a non-String value.
        return (String) ValueResolver.resolve(LoginDialogViewModelName.getLoginDialogViewModelName());
    }
}
