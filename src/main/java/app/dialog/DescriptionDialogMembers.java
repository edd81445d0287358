/*
 * Contract with one method that receives a DescriptionDialog instance.
 */
package app.dialog;

import net.evtaria.bakelid.view.dialog.DescriptionDialog;

public interface DescriptionDialogMembers {

    void injectDescription(DescriptionDialog dialog);

}
