/*
 * Gives typed access to the views of the payment confirmation item layout, whose root is a
 * ConstraintLayout. inflate produces the view and hands it to bind, which finds each required
 * child by ID, casts it and passes it to the constructor. A missing ID ends bind with an exception
 * naming that ID instead of returning a partial binding. Fields are final and set once, so a
 * binding always refers to the views of the single root it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.evtaria.bakelid.R;

import androidx.viewbinding.ViewBindings;

public final class PaymentConfirmationBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final LinearLayout lineFive;

  @NonNull
  public final LinearLayout lineFour;

  @NonNull
  public final LinearLayout lineOne;

  @NonNull
  public final LinearLayout lineThree;

  @NonNull
  public final LinearLayout lineTwo;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountTitle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateTitle;

  @NonNull
  public final TextView txtPayType;

  @NonNull
  public final TextView txtPayTypeTitle;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTrackingCode;

  @NonNull
  public final TextView txtTrackingCodeTitle;

  /**
   * Stores references only and checks none of them. Arguments are positional and many are TextView
   * parameters, so the call in bind must keep the parameters in this order.
   */
  public PaymentConfirmationBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView btnEdit, @NonNull final LinearLayout lineFive,
      @NonNull final LinearLayout lineFour, @NonNull final LinearLayout lineOne,
      @NonNull final LinearLayout lineThree, @NonNull final LinearLayout lineTwo,
      @NonNull final TextView txtAmount, @NonNull final TextView txtAmountTitle,
      @NonNull final TextView txtDate, @NonNull final TextView txtDateTitle,
      @NonNull final TextView txtPayType, @NonNull final TextView txtPayTypeTitle,
      @NonNull final TextView txtStatus, @NonNull final TextView txtStatusTitle,
      @NonNull final TextView txtTitle, @NonNull final TextView txtTrackingCode,
      @NonNull final TextView txtTrackingCodeTitle) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.lineFive = lineFive;
    this.lineFour = lineFour;
    this.lineOne = lineOne;
    this.lineThree = lineThree;
    this.lineTwo = lineTwo;
    this.txtAmount = txtAmount;
    this.txtAmountTitle = txtAmountTitle;
    this.txtDate = txtDate;
    this.txtDateTitle = txtDateTitle;
    this.txtPayType = txtPayType;
    this.txtPayTypeTitle = txtPayTypeTitle;
    this.txtStatus = txtStatus;
    this.txtStatusTitle = txtStatusTitle;
    this.txtTitle = txtTitle;
    this.txtTrackingCode = txtTrackingCode;
    this.txtTrackingCodeTitle = txtTrackingCodeTitle;
  }

  /**
   * Returns the ConstraintLayout that bind received; this is the view to place in the hierarchy.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers always supply parent and attachToParent.
   * Inflating with attachToRoot false lets the parent supply layout parameters without the
   * inflater adding the view.
   */
  @NonNull
  public static PaymentConfirmationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.adapter_payment_confirmations, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent whenever attachToParent was
    // true.
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order from btn_edit to txt_tracking_code_title, and the first
   * absent one stops the search. btnEdit is typed TextView, so the btn_edit view must be a
   * TextView or a subclass, or the cast throws ClassCastException.
   */
  @NonNull
  public static PaymentConfirmationBinding bind(@NonNull final View rootView) {
    // Tracks the ID of the lookup in progress, so the error below can name it.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw.
    missingId: {
      id = R.id.btn_edit;
      TextView btnEdit = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_edit);
      if (btnEdit == null) {
        break missingId;
      }
      id = R.id.line_five;
      LinearLayout lineFive = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.line_five);
      if (lineFive == null) {
        break missingId;
      }
      id = R.id.line_four;
      LinearLayout lineFour = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.line_four);
      if (lineFour == null) {
        break missingId;
      }
      id = R.id.line_one;
      LinearLayout lineOne = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.line_one);
      if (lineOne == null) {
        break missingId;
      }
      id = R.id.line_three;
      LinearLayout lineThree = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.line_three);
      if (lineThree == null) {
        break missingId;
      }
      id = R.id.line_two;
      LinearLayout lineTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.line_two);
      if (lineTwo == null) {
        break missingId;
      }
      id = R.id.txt_amount;
      TextView txtAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_amount);
      if (txtAmount == null) {
        break missingId;
      }
      id = R.id.txt_amount_title;
      TextView txtAmountTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_amount_title);
      if (txtAmountTitle == null) {
        break missingId;
      }
      id = R.id.txt_date;
      TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_date);
      if (txtDate == null) {
        break missingId;
      }
      id = R.id.txt_date_title;
      TextView txtDateTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_date_title);
      if (txtDateTitle == null) {
        break missingId;
      }
      id = R.id.txt_pay_type;
      TextView txtPayType = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_pay_type);
      if (txtPayType == null) {
        break missingId;
      }
      id = R.id.txt_pay_type_title;
      TextView txtPayTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_pay_type_title);
      if (txtPayTypeTitle == null) {
        break missingId;
      }
      id = R.id.txt_status;
      TextView txtStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_status);
      if (txtStatus == null) {
        break missingId;
      }
      id = R.id.txt_status_title;
      TextView txtStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_status_title);
      if (txtStatusTitle == null) {
        break missingId;
      }
      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }
      id = R.id.txt_tracking_code;
      TextView txtTrackingCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_tracking_code);
      if (txtTrackingCode == null) {
        break missingId;
      }
      id = R.id.txt_tracking_code_title;
      TextView txtTrackingCodeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_tracking_code_title);
      if (txtTrackingCodeTitle == null) {
        break missingId;
      }
      // Reached only once every child was found; casting rootView to ConstraintLayout throws
      // ClassCastException if the item's root is of another type.
      return new PaymentConfirmationBinding((ConstraintLayout) rootView, btnEdit, lineFive,
          lineFour, lineOne, lineThree, lineTwo, txtAmount, txtAmountTitle, txtDate, txtDateTitle,
          txtPayType, txtPayTypeTitle, txtStatus, txtStatusTitle, txtTitle, txtTrackingCode,
          txtTrackingCodeTitle);
    }
    // Example: with no txt_status in the layout, the search stops there with id equal to
    // R.id.txt_status, and the message ends in its resource name, in the form
    // package:id/txt_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
