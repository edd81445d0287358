/*
 * Two separate static setters assign a MyJobsAdapter to adapterJobs and a SessionManager to
 * sessionManager on the dialog. They can run in any order, and each call overwrites the previous
 * value.
 */
package app.dialog;

import app.adapter.MyJobsAdapter;

import net.evtaria.bakelid.view.dialog.MyJobsDialog;

import app.core.SessionManager;

public abstract class MyJobsDialogInjector {

    public static void injectPresenter(MyJobsDialog dialog, MyJobsAdapter presenter) {
        dialog.adapterJobs = presenter;
    }

    public static void injectDependency(MyJobsDialog dialog, SessionManager sessionManager) {
        dialog.sessionManager = sessionManager;
    }
}
