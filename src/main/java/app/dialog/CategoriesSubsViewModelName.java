/*
 * Returns one constant string, the fully qualified name of a dialog view model class.
 */
package app.dialog;

public abstract class CategoriesSubsViewModelName {
    public static String getCategoriesSubsViewModelName() {
        return "net.evtaria.bakelid.viewmodel.dialog.CategoriesSubsViewModel";
    }
}
