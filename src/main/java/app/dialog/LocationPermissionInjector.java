/*
 * Stores the given LocationSettingsChecker in the dialog's field named gpsHelper. The parameter
 * and the field carry different names but end up holding the same object.
 */
package app.dialog;

import net.evtaria.bakelid.view.dialog.LocationPermissionDialog;

import app.core.LocationSettingsChecker;

public abstract class LocationPermissionInjector {

    public static void injectDependency(LocationPermissionDialog dialog,
                                        LocationSettingsChecker settingsChecker) {
        dialog.gpsHelper = settingsChecker;
    }
}
