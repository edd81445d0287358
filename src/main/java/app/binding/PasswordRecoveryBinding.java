/*
 * Binds the activity_password_recovery layout, whose NestedScrollView root holds a close image, a
 * code field, two password inputs, two TextInputLayout views, three text views and an included
 * confirm-progress view. inflate builds the tree and passes its root to bind. bind looks up the
 * children in a fixed order and wraps the included view in a nested ConfirmProgressBinding. It
 * then either returns one object with all references or throws naming the first missing id. The
 * references are final, so the binding always points at the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class PasswordRecoveryBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Nested binding for the view included under id_bt_colorless, built by
   * ConfirmProgressBinding.bind rather than stored as a plain view.
   */
  @NonNull
  public final ConfirmProgressBinding idBtColorless;

  @NonNull
  public final ImageView imgClose;

  /**
   * A plain EditText, unlike the two password inputs, which are TextInputEditText.
   */
  @NonNull
  public final EditText inputCode;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextInputEditText inputPasswordRepeat;

  /**
   * TextInputLayout views found by txt_password and txt_password_repeat, held separately from the
   * TextInputEditText fields.
   */
  @NonNull
  public final TextInputLayout txtPassword;

  @NonNull
  public final TextInputLayout txtPasswordRepeat;

  @NonNull
  public final TextView txtSendAgainCode;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final TextView txtTitle;

  public PasswordRecoveryBinding(@NonNull NestedScrollView rootView,
      @NonNull ConfirmProgressBinding idBtColorless, @NonNull ImageView imgClose,
      @NonNull EditText inputCode, @NonNull TextInputEditText inputPassword,
      @NonNull TextInputEditText inputPasswordRepeat, @NonNull TextInputLayout txtPassword,
      @NonNull TextInputLayout txtPasswordRepeat, @NonNull TextView txtSendAgainCode,
      @NonNull TextView txtTimer, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.idBtColorless = idBtColorless;
    this.imgClose = imgClose;
    this.inputCode = inputCode;
    this.inputPassword = inputPassword;
    this.inputPasswordRepeat = inputPasswordRepeat;
    this.txtPassword = txtPassword;
    this.txtPasswordRepeat = txtPasswordRepeat;
    this.txtSendAgainCode = txtSendAgainCode;
    this.txtTimer = txtTimer;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the root without layout parameters from a
   * container.
   */
  @NonNull
  public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; any attach happens by hand below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRecoveryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.id_bt_colorless;
      // Looked up as a plain View, since its contents are handled by ConfirmProgressBinding.
      View idBtColorless = ViewBindings.findChildViewById(rootView, id);
      if (idBtColorless == null) {
        break missingId;
      }
      // Wrapping happens before the later lookups, so if ConfirmProgressBinding.bind throws, that
      // exception propagates from here and the remaining views are not searched.
      ConfirmProgressBinding binding_idBtColorless = ConfirmProgressBinding.bind(idBtColorless);

      id = R.id.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_password;
      // The cast assumes the layout declares input_password as a TextInputEditText; a different
      // type throws ClassCastException, not the missing-view error.
      TextInputEditText inputPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_password_repeat;
      TextInputEditText inputPasswordRepeat = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.txt_password;
      TextInputLayout txtPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_password_repeat;
      TextInputLayout txtPasswordRepeat = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.txt_send_again_code;
      TextView txtSendAgainCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSendAgainCode == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is cast to NestedScrollView.
      return new PasswordRecoveryBinding((NestedScrollView) rootView, binding_idBtColorless,
          imgClose, inputCode, inputPassword, inputPasswordRepeat, txtPassword, txtPasswordRepeat,
          txtSendAgainCode, txtTimer, txtTitle);
    }
    // Resolves the failing id to its resource name, e.g. one ending in id/txt_timer when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
