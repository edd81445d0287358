package app.dialog2;

import app.provider.ValueProvider;
import app.util.ValueResolver;

public abstract class ResolvedCategoriesMainViewModelName implements ValueProvider {
    public static String resolveCategoriesMainViewModelName() {
        // The cast throws ClassCastException if resolve returns a non-String value.
        return (String) ValueResolver.resolve(CategoriesMainViewModelName.getCategoriesMainViewModelName());
    }
}
