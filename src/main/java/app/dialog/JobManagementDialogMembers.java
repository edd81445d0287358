/*
 * Contract with one method that receives a JobManagementDialog instance.
 */
package app.dialog;

import net.evtaria.bakelid.view.dialog.JobManagementDialog;

public interface JobManagementDialogMembers {

    void injectJobManagement(JobManagementDialog dialog);

}
