/*
 * Contract with one method that receives a DisplayStatusDialog instance.
 */
package app.dialog;

import net.evtaria.bakelid.view.dialog.DisplayStatusDialog;

public interface DisplayStatusDialogMembers {

    void injectDisplayStatus(DisplayStatusDialog dialog);

}
