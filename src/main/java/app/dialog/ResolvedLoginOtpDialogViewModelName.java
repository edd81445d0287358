/*
 * Supplies the login OTP dialog view model class name to Dagger, checked non-null.
 */
package app.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResolvedLoginOtpDialogViewModelName implements Factory<String> {
    public static String resolveLoginOtpDialogViewModelName() {
        // A null name would throw NullPointerException here.
        return Preconditions.checkNotNullFromProvides(LoginOtpDialogViewModelName.getLoginOtpDialogViewModelName());
    }
}
