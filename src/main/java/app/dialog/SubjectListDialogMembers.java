/*
 * Contract with one method that receives a SubjectListDialog instance.
 */
package app.dialog;

import net.evtaria.bakelid.view.dialog.SubjectListDialog;

public interface SubjectListDialogMembers {

    void injectSubjectList(SubjectListDialog dialog);

}
