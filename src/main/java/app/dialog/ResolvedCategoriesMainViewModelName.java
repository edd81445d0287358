/*
 * Supplies the categories main view model class name to Dagger, checked to be non-null.
 */
package app.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResolvedCategoriesMainViewModelName implements Factory<String> {
    public static String resolveCategoriesMainViewModelName() {
        // A null name would throw NullPointerException here.
        return Preconditions.checkNotNullFromProvides(CategoriesMainViewModelName.getCategoriesMainViewModelName());
    }
}
