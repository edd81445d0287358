/*
 * Contract with one method that receives a VersionDialog instance.
 */
package app.dialog;

import net.evtaria.bakelid.view.dialog.VersionDialog;

public interface VersionDialogMembers {

    void injectVersion(VersionDialog dialog);

}
