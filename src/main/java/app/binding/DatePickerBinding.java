/*
 * Gives typed access to the two views of the dialog_date_picker layout: a confirm TextView and a
 * PersianLinearDatePicker. inflate creates the layout, and bind looks up both children, throwing
 * if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pouyaheydari.lineardatepicker.PersianLinearDatePicker;

import net.evtaria.bakelid.R;

/**
 * Holds the views of dialog_date_picker.
 */
public final class DatePickerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final PersianLinearDatePicker datePicker;

  public DatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull PersianLinearDatePicker datePicker) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.datePicker = datePicker;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only then added, so bind works on the layout's own root.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failed one leaves its id here for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.date_picker;
      PersianLinearDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout or this cast throws.
      return new DatePickerBinding((LinearLayout) rootView, btnConfirm, datePicker);
    }
    // Names the missing view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
