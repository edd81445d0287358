/*
 * Assigns the given PlatformsAdapter to the dialog's adapter field, overwriting any adapter set
 * before.
 */
package app.dialog;

import app.adapter.PlatformsAdapter;

import net.evtaria.bakelid.view.dialog.VersionDialog;

public abstract class VersionDialogInjector {

    public static void injectAdapter(VersionDialog dialog, PlatformsAdapter adapter) {
        dialog.adapter = adapter;
    }
}
