/*
 * Two independent static setters store a CategoriesAdapter and a SessionManager in the dialog's
 * fields. Neither depends on the other, and calling one again overwrites the previous value.
 */
package app.dialog;

import app.adapter.CategoriesAdapter;

import net.evtaria.bakelid.view.dialog.CategoriesSubsDialog;

import app.core.SessionManager;

public abstract class CategoriesSubsInjector {

    public static void injectPresenter(CategoriesSubsDialog dialog, CategoriesAdapter presenter) {
        dialog.adapterCategories = presenter;
    }

    public static void injectDependency(CategoriesSubsDialog dialog, SessionManager sessionManager) {
        dialog.sessionManager = sessionManager;
    }
}
