package app.dialog2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResolvedCategoriesSubsViewModelName implements Factory<String> {
    public static String resolveCategoriesSubsViewModelName() {
        // The cast throws ClassCastException if resolve returns a non-String value.
        return (String) Preconditions.checkNotNullFromProvides(CategoriesSubsViewModelName.getCategoriesSubsViewModelName());
    }
}
