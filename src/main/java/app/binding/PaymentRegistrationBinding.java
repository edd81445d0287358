/*
 * Wraps fragment_payment_registration: a toolbar and a confirm button with progress, each bound
 * through its own nested binding, three EditText inputs for amount, bank number and trace number,
 * and ten text views for titles, date, job, subject and a convert text. inflate creates the tree
 * and calls bind. bind checks fifteen IDs in a fixed order, nested bindings included, and
 * constructs the binding only when every one was found. The first missing ID ends the walk with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class PaymentRegistrationBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Gives access to the confirm button's aliased fields, such as idBtConfirm.progressBar or
   * idBtConfirm.txtConfirm, all found inside the id_bt_confirm subtree.
   */
  @NonNull
  public final ConfirmProgressBinding idBtConfirm;

  @NonNull
  public final ToolbarBinding idToolbar;

  /**
   * The three EditText fields are the only editable views; every other leaf view here is a
   * TextView.
   */
  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final EditText inputBankNumber;

  @NonNull
  public final EditText inputTraceNumber;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView bankNumberTitle;

  @NonNull
  public final TextView convertText;

  /**
   * Bound to txt_date, while dateTitle is bound to txt_date_title; the same pattern holds for
   * txtJob and jobTitle, and for txtSubject and subjectTitle.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView txtJob;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView txtSubject;

  @NonNull
  public final TextView subjectTitle;

  @NonNull
  public final TextView traceNumberTitle;

  /**
   * Thirteen of the sixteen parameters are EditText or TextView, so two adjacent arguments swapped
   * at a call site still compile and silently swap fields; bind's call must keep this exact order.
   */
  public PaymentRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull ConfirmProgressBinding confirmButtonBinding, @NonNull ToolbarBinding toolbar,
      @NonNull EditText amountInput, @NonNull EditText bankNumberInput,
      @NonNull EditText traceNumberInput, @NonNull TextView amountTitle,
      @NonNull TextView bankNumberTitle, @NonNull TextView convertText, @NonNull TextView dateText,
      @NonNull TextView dateTitle, @NonNull TextView jobText, @NonNull TextView jobTitle,
      @NonNull TextView subjectText, @NonNull TextView subjectTitle,
      @NonNull TextView traceNumberTitle) {
    this.rootView = rootView;
    this.idBtConfirm = confirmButtonBinding;
    this.idToolbar = toolbar;
    this.inputAmount = amountInput;
    this.inputBankNumber = bankNumberInput;
    this.inputTraceNumber = traceNumberInput;
    this.amountTitle = amountTitle;
    this.bankNumberTitle = bankNumberTitle;
    this.convertText = convertText;
    this.txtDate = dateText;
    this.dateTitle = dateTitle;
    this.txtJob = jobText;
    this.jobTitle = jobTitle;
    this.txtSubject = subjectText;
    this.subjectTitle = subjectTitle;
    this.traceNumberTitle = traceNumberTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_payment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id_bt_confirm is looked up as a plain View. ConfirmProgressBinding.bind then casts it to
      // LinearLayoutCompat and searches main_confirm, progress and txt_confirm inside it, throwing
      // its own exception for an absent one.
      id = R.id.id_bt_confirm;
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      ConfirmProgressBinding binding_confirmButton = ConfirmProgressBinding.bind(confirmButton);

      // Checked after the confirm subtree, so a broken confirm button is reported before a missing
      // toolbar.
      id = R.id.id_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The three inputs are searched in the order amount, bank number, trace number.
      id = R.id.input_amount;
      EditText amountInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.input_bank_number;
      EditText bankNumberInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (bankNumberInput == null) {
        break missingId;
      }

      id = R.id.input_trace_number;
      EditText traceNumberInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (traceNumberInput == null) {
        break missingId;
      }

      // From here the text views are checked in order, and only the first absence is reported. For
      // example, if txt_date and txt_job are both missing, the exception names txt_date and
      // txt_job is never searched.
      id = R.id.txt_amount_title;
      TextView amountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.txt_bank_number_title;
      TextView bankNumberTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankNumberTitle == null) {
        break missingId;
      }

      id = R.id.txt_convert;
      TextView convertText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (convertText == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.txt_date_title;
      TextView dateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.txt_job;
      TextView jobText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jobText == null) {
        break missingId;
      }

      id = R.id.txt_job_title;
      TextView jobTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.txt_subject;
      TextView subjectText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.txt_subject_title;
      TextView subjectTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      id = R.id.txt_trace_number_title;
      TextView traceNumberTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (traceNumberTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the LinearLayout cast of the root runs
      // only after all fifteen lookups succeeded.
      return new PaymentRegistrationBinding((LinearLayout) rootView, binding_confirmButton,
          binding_toolbar, amountInput, bankNumberInput, traceNumberInput, amountTitle,
          bankNumberTitle, convertText, dateText, dateTitle, jobText, jobTitle, subjectText,
          subjectTitle, traceNumberTitle);
    }
    // id holds whichever of the fifteen IDs was searched last, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
