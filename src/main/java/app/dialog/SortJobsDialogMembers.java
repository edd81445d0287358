/*
 * Contract with one method that receives a SortJobsDialog instance.
 */
package app.dialog;

import net.evtaria.bakelid.view.dialog.SortJobsDialog;

public interface SortJobsDialogMembers {

    void injectSortJobs(SortJobsDialog dialog);

}
