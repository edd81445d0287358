/*
 * Contract with one method that receives a MyJobsDialog instance.
 */
package app.dialog;

import net.evtaria.bakelid.view.dialog.MyJobsDialog;

public interface MyJobsDialogMembers {

    void injectMyJobs(MyJobsDialog dialog);

}
