package app.dialog2;

import app.provider.ValueProvider;
import app.util.ValueResolver;

public abstract class ResolvedCategoriesSubsViewModelName implements ValueProvider {
    public static String resolveCategoriesSubsViewModelName() {
        // The cast throws ClassCastException if resolve returns a non-String value.
        return (String) ValueResolver.resolve(CategoriesSubsViewModelName.getCategoriesSubsViewModelName());
    }
}
