/*
 * Contract with one method that receives a CategoriesSubsDialog instance.
 */
package app.dialog;

import net.evtaria.bakelid.view.dialog.CategoriesSubsDialog;

public interface CategoriesSubsDialogMembers {

    void injectCategoriesSubs(CategoriesSubsDialog dialog);

}
