/*
 * Contract with one method that receives a LocationPermissionDialog instance.
 */
package app.dialog;

import net.evtaria.bakelid.view.dialog.LocationPermissionDialog;

public interface LocationPermissionDialogMembers {

    void injectLocationPermission(LocationPermissionDialog dialog);

}
