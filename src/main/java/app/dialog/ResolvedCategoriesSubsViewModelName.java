/*
 * Supplies the categories subs view model class name to Dagger, checked to be non-null.
 */
package app.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResolvedCategoriesSubsViewModelName implements Factory<String> {
    public static String resolveCategoriesSubsViewModelName() {
        // A null name would throw NullPointerException here.
        return Preconditions.checkNotNullFromProvides(CategoriesSubsViewModelName.getCategoriesSubsViewModelName());
    }
}
