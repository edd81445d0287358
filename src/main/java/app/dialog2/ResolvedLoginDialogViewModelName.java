package app.dialog2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResolvedLoginDialogViewModelName implements Factory<String> {
    public static String resolveLoginDialogViewModelName() {
        // The cast throws ClassCastException if resolve returns a non-String value.
        return (String) Preconditions.checkNotNullFromProvides(LoginDialogViewModelName.getLoginDialogViewModelName());
    }
}
