/*
 * Contract with one method that receives a CategoriesMainDialog instance.
 */
package app.dialog;

import net.evtaria.bakelid.view.dialog.CategoriesMainDialog;

public interface CategoriesMainDialogMembers {

    void injectCategoriesMain(CategoriesMainDialog dialog);

}
