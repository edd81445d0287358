/*
 * Two independent static setters write a CategoriesAdapter and a SessionManager into the dialog's
 * fields. Either can be called alone and in any order, and a repeated call replaces the earlier
 * value.
 */
package app.dialog;

import app.adapter.CategoriesAdapter;

import net.evtaria.bakelid.view.dialog.CategoriesMainDialog;

import app.core.SessionManager;

public abstract class CategoriesMainInjector {

    public static void injectPresenter(CategoriesMainDialog dialog, CategoriesAdapter presenter) {
        dialog.adapterCategories = presenter;
    }

    public static void injectDependency(CategoriesMainDialog dialog, SessionManager sessionManager) {
        dialog.sessionManager = sessionManager;
    }
}
