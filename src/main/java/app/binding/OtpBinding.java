/*
 * Gives typed access to the activity_login_otp layout: a NestedScrollView root, an included button
 * bound as ConfirmProgressBinding, two ImageViews, an EditText under input_code, a LinearLayout
 * and seven TextViews. inflate builds the layout and passes its root to bind. bind checks twelve
 * ids in a fixed order, wraps the included button in its nested binding as soon as it is found,
 * and throws naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class OtpBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Unlike the other login bindings, this field is named colorlessButton, though it is looked up
   * under id_bt_colorless.
   */
  @NonNull
  public final ConfirmProgressBinding colorlessButton;

  /**
   * Found under R.id.imageView7; the field name comes from this class, not from the layout id.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText inputCode;

  /**
   * Container found under root_change_phone_number, separate from the txtChangePhoneNumber
   * TextView.
   */
  @NonNull
  public final LinearLayout changePhoneNumberRoot;

  @NonNull
  public final TextView txtChangePhoneNumber;

  @NonNull
  public final TextView txtEnterWithPassword;

  @NonNull
  public final TextView otpFirst;

  @NonNull
  public final TextView txtOtpSecond;

  @NonNull
  public final TextView otpThird;

  @NonNull
  public final TextView txtSendAgainCode;

  @NonNull
  public final TextView txtTimer;

  public OtpBinding(@NonNull NestedScrollView rootView,
      @NonNull ConfirmProgressBinding colorlessButton, @NonNull ImageView logo,
      @NonNull ImageView closeButton, @NonNull EditText inputCode,
      @NonNull LinearLayout changePhoneNumberRoot, @NonNull TextView changePhoneNumber,
      @NonNull TextView enterWithPassword, @NonNull TextView otpFirst, @NonNull TextView otpSecond,
      @NonNull TextView otpThird, @NonNull TextView sendAgainCode, @NonNull TextView timer) {
    this.rootView = rootView;
    this.colorlessButton = colorlessButton;
    this.logo = logo;
    this.closeButton = closeButton;
    this.inputCode = inputCode;
    this.changePhoneNumberRoot = changePhoneNumberRoot;
    this.txtChangePhoneNumber = changePhoneNumber;
    this.txtEnterWithPassword = enterWithPassword;
    this.otpFirst = otpFirst;
    this.txtOtpSecond = otpSecond;
    this.otpThird = otpThird;
    this.txtSendAgainCode = sendAgainCode;
    this.txtTimer = timer;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so root layout_* attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root; attachToParent then
    // adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The first of the twelve lookups to return null breaks out here, so the throw below names
    // only that one. For example, with txt_timer missing, all eleven earlier views are found, id
    // ends as R.id.txt_timer, and that is the name reported.
    missingId: {
      id = R.id.id_bt_colorless;
      View colorlessButton = ViewBindings.findChildViewById(rootView, id);
      if (colorlessButton == null) {
        break missingId;
      }
      // The include's root is handed to the nested binding before the remaining lookups, so
      // anything thrown by that nested bind surfaces before any later id is checked.
      ConfirmProgressBinding binding_colorlessButton = ConfirmProgressBinding.bind(colorlessButton);

      id = R.id.imageView7;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.root_change_phone_number;
      LinearLayout changePhoneNumberRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNumberRoot == null) {
        break missingId;
      }

      id = R.id.txt_change_phone_number;
      TextView changePhoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_enter_with_password;
      TextView enterWithPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enterWithPassword == null) {
        break missingId;
      }

      id = R.id.txt_otp_first;
      TextView otpFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otpFirst == null) {
        break missingId;
      }

      id = R.id.txt_otp_second;
      TextView otpSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otpSecond == null) {
        break missingId;
      }

      id = R.id.txt_otp_third;
      TextView otpThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otpThird == null) {
        break missingId;
      }

      id = R.id.txt_send_again_code;
      TextView sendAgainCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendAgainCode == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView timer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast needs the root to be a NestedScrollView.
      return new OtpBinding((NestedScrollView) rootView, binding_colorlessButton, logo, closeButton,
          inputCode, changePhoneNumberRoot, changePhoneNumber, enterWithPassword, otpFirst,
          otpSecond, otpThird, sendAgainCode, timer);
    }
    // getResourceName gives the full package:type/entry name for id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
