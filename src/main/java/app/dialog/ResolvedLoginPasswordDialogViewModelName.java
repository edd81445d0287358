/*
 * Supplies the login password dialog view model class name to Dagger, checked to be non-null.
 */
package app.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResolvedLoginPasswordDialogViewModelName implements Factory<String> {
    public static String resolveLoginPasswordDialogViewModelName() {
        // A null name would throw NullPointerException here.
        return Preconditions.checkNotNullFromProvides(LoginPasswordDialogViewModelName.getLoginPasswordDialogViewModelName());
    }
}
