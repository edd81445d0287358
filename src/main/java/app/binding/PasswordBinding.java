/*
 * Gives typed access to the activity_login_password layout: a NestedScrollView root, an included
 * button bound as ConfirmProgressBinding, two ImageViews, a TextInputEditText, a TextInputLayout,
 * a LinearLayout and seven TextViews. inflate builds the layout and delegates to bind. bind checks
 * twelve ids in order, binds the include as soon as it is found, and throws naming the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class PasswordBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConfirmProgressBinding idBtColorless;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView closeButton;

  /**
   * The editable field, found under input_password; it is distinct from the password field below.
   */
  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final LinearLayout changePhoneNumberRoot;

  @NonNull
  public final TextView txtChangePhoneNumber;

  @NonNull
  public final TextView txtEnterWithOtp;

  @NonNull
  public final TextView txtForgetPassword;

  @NonNull
  public final TextView passFirst;

  @NonNull
  public final TextView txtPassSecond;

  @NonNull
  public final TextView passThird;

  /**
   * TextInputLayout found under txt_password; the txt prefix here marks a TextInputLayout, not a
   * TextView.
   */
  @NonNull
  public final TextInputLayout password;

  /**
   * Parameter names drop the txt prefix that several fields carry; for example, forgetPassword is
   * stored in txtForgetPassword.
   */
  public PasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull ConfirmProgressBinding colorlessButton, @NonNull ImageView logo,
      @NonNull ImageView closeButton, @NonNull TextInputEditText inputPassword,
      @NonNull LinearLayout changePhoneNumberRoot, @NonNull TextView changePhoneNumber,
      @NonNull TextView enterWithOtp, @NonNull TextView forgetPassword, @NonNull TextView passFirst,
      @NonNull TextView passSecond, @NonNull TextView passThird,
      @NonNull TextInputLayout password) {
    this.rootView = rootView;
    this.idBtColorless = colorlessButton;
    this.logo = logo;
    this.closeButton = closeButton;
    this.inputPassword = inputPassword;
    this.changePhoneNumberRoot = changePhoneNumberRoot;
    this.txtChangePhoneNumber = changePhoneNumber;
    this.txtEnterWithOtp = enterWithOtp;
    this.txtForgetPassword = forgetPassword;
    this.passFirst = passFirst;
    this.txtPassSecond = passSecond;
    this.passThird = passThird;
    this.password = password;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always returns the layout root because attachToRoot is false; parent only supplies
    // LayoutParams, and attaching when asked needs it non-null.
    View root = inflater.inflate(R.layout.activity_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookups run in the order the constructor takes its views, and the first null one leaves id
    // on its own resource. A layout lacking both txt_pass_second and txt_password reports
    // txt_pass_second, because it is checked first.
    missingId: {
      id = R.id.id_bt_colorless;
      View colorlessButton = ViewBindings.findChildViewById(rootView, id);
      if (colorlessButton == null) {
        break missingId;
      }
      // Binds the include before the other lookups; the returned nested binding is what
      // idBtColorless exposes.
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

      id = R.id.input_password;
      // Cast to TextInputEditText, so a plain EditText under input_password would fail here with
      // ClassCastException.
      TextInputEditText inputPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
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

      id = R.id.txt_enter_with_otp;
      TextView enterWithOtp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enterWithOtp == null) {
        break missingId;
      }

      id = R.id.txt_forget_password;
      TextView forgetPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.txt_pass_first;
      TextView passFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passFirst == null) {
        break missingId;
      }

      id = R.id.txt_pass_second;
      TextView passSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passSecond == null) {
        break missingId;
      }

      id = R.id.txt_pass_third;
      TextView passThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passThird == null) {
        break missingId;
      }

      id = R.id.txt_password;
      TextInputLayout password = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Reached only after all twelve lookups; the cast needs a NestedScrollView root.
      return new PasswordBinding((NestedScrollView) rootView, binding_colorlessButton, logo,
          closeButton, inputPassword, changePhoneNumberRoot, changePhoneNumber, enterWithOtp,
          forgetPassword, passFirst, passSecond, passThird, password);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
