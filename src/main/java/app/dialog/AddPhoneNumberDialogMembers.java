/*
 * Contract with one method that receives an AddPhoneNumberDialog instance.
 */
package app.dialog;

import net.evtaria.bakelid.view.dialog.AddPhoneNumberDialog;

public interface AddPhoneNumberDialogMembers {

    void injectAddPhoneNumber(AddPhoneNumberDialog dialog);

}
