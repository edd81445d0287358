/*
 * Gives typed access to the activity_login layout: a NestedScrollView root, an included button
 * bound as ConfirmProgressBinding, an EditText under input_mobile and five TextViews. inflate
 * builds the layout and delegates to bind. bind resolves seven children in a fixed order, wraps
 * the included button in its own binding, and throws naming the first id that is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class LoginBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Holds the nested binding of the include under id_bt_colorless; the field keeps the id's name
   * even though the constructor calls it colorlessButton.
   */
  @NonNull
  public final ConfirmProgressBinding idBtColorless;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final TextView faqFirst;

  @NonNull
  public final TextView txtFaqSecond;

  @NonNull
  public final TextView faqThird;

  @NonNull
  public final TextView loginOrRegisterDesc;

  @NonNull
  public final TextView loginOrRegisterTitle;

  public LoginBinding(@NonNull NestedScrollView rootView,
      @NonNull ConfirmProgressBinding colorlessButton, @NonNull EditText inputMobile,
      @NonNull TextView faqFirst, @NonNull TextView faqSecond, @NonNull TextView faqThird,
      @NonNull TextView loginOrRegisterDesc, @NonNull TextView loginOrRegisterTitle) {
    this.rootView = rootView;
    this.idBtColorless = colorlessButton;
    this.inputMobile = inputMobile;
    this.faqFirst = faqFirst;
    // Of the three FAQ views, only the second is stored under a txt-prefixed field, so callers
    // must use txtFaqSecond for it.
    this.txtFaqSecond = faqSecond;
    this.faqThird = faqThird;
    this.loginOrRegisterDesc = loginOrRegisterDesc;
    this.loginOrRegisterTitle = loginOrRegisterTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout root is returned, never the parent, because attachToRoot is false; parent only
    // guides LayoutParams.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Seven lookups run in order, and the first null one breaks here, leaving id on that view. A
    // tree missing both txt_faq_first and txt_faq_third reports only txt_faq_first.
    missingId: {
      id = R.id.id_bt_colorless;
      View colorlessButton = ViewBindings.findChildViewById(rootView, id);
      if (colorlessButton == null) {
        break missingId;
      }
      ConfirmProgressBinding binding_colorlessButton = ConfirmProgressBinding.bind(colorlessButton);

      id = R.id.input_mobile;
      EditText inputMobile = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.txt_faq_first;
      TextView faqFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faqFirst == null) {
        break missingId;
      }

      id = R.id.txt_faq_second;
      TextView faqSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faqSecond == null) {
        break missingId;
      }

      id = R.id.txt_faq_third;
      TextView faqThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faqThird == null) {
        break missingId;
      }

      id = R.id.txt_login_or_register_desc;
      TextView loginOrRegisterDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginOrRegisterDesc == null) {
        break missingId;
      }

      id = R.id.txt_login_or_register_title;
      TextView loginOrRegisterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginOrRegisterTitle == null) {
        break missingId;
      }

      // Built only after every lookup succeeded; the cast needs the root to be a NestedScrollView.
      return new LoginBinding((NestedScrollView) rootView, binding_colorlessButton, inputMobile,
          faqFirst, faqSecond, faqThird, loginOrRegisterDesc, loginOrRegisterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
