/*
 * Contract with one method that receives a DatePickerDialog instance.
 */
package app.dialog;

import net.evtaria.bakelid.view.dialog.DatePickerDialog;

public interface DatePickerDialogMembers {

    void injectDatePicker(DatePickerDialog dialog);

}
