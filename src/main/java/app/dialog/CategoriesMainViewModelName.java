/*
 * Returns one constant string, the fully qualified name of a dialog view model class.
 */
package app.dialog;

public abstract class CategoriesMainViewModelName {
    public static String getCategoriesMainViewModelName() {
        return "net.evtaria.bakelid.viewmodel.dialog.CategoriesMainViewModel";
    }
}
