/*
 * Supplies the login dialog view model class name to Dagger, checked non-null.
 */
package app.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResolvedLoginDialogViewModelName implements Factory<String> {
    public static String resolveLoginDialogViewModelName() {
        // A null name would throw NullPointerException here.
        return Preconditions.checkNotNullFromProvides(LoginDialogViewModelName.getLoginDialogViewModelName());
    }
}
