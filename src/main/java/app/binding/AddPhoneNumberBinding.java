/*
 * Wraps the dialog_add_phone_number layout so callers reach its confirm text, number input, three
 * radio buttons, their radio group and its title as typed final fields. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by ID in a fixed order and
 * constructs the binding only after every lookup succeeded, so a returned instance holds no null
 * view. The root is cast to NestedScrollView, so bind needs a tree whose top view has that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class AddPhoneNumberBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final RadioButton faxRadio;

  @NonNull
  public final RadioButton mobileRadio;

  @NonNull
  public final RadioButton phoneRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only stores the views bind already found and does no lookups or checks of its own, so any
   * caller of this public constructor must pass views from one tree.
   */
  public AddPhoneNumberBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView confirmButton, @NonNull EditText mobileInput, @NonNull RadioButton faxRadio,
      @NonNull RadioButton mobileRadio, @NonNull RadioButton phoneRadio,
      @NonNull RadioGroup radioGroup, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnConfirm = confirmButton;
    this.inputMobile = mobileInput;
    this.faxRadio = faxRadio;
    this.mobileRadio = mobileRadio;
    this.phoneRadio = phoneRadio;
    this.radioGroup = radioGroup;
    this.txtTitle = titleText;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout parameters from XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards lets bind always receive
    // the new layout's own root. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_add_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first absent
    // view. For example, if btn_confirm is found but input_mobile is not, id equals
    // R.id.input_mobile and the exception names that resource.
    missingId: {
      id = R.id.btn_confirm;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      EditText mobileInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.r_fax;
      RadioButton faxRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (faxRadio == null) {
        break missingId;
      }

      id = R.id.r_mobile;
      RadioButton mobileRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (mobileRadio == null) {
        break missingId;
      }

      id = R.id.r_phone;
      RadioButton phoneRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (phoneRadio == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This cast runs only after all seven children were found, so a root that is not a
      // NestedScrollView raises ClassCastException instead of the missing-view error.
      return new AddPhoneNumberBinding((NestedScrollView) rootView, confirmButton, mobileInput,
          faxRadio, mobileRadio, phoneRadio, radioGroup, titleText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
