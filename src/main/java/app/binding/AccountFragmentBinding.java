/*
 * Holds typed references to the views of the fragment_account layout, so callers can reach them
 * without repeated lookups. Either inflate builds the view tree from that layout and passes its
 * root to bind, or bind is given a tree that already exists. bind finds each required child by id
 * in a fixed order. It then either returns one object holding the root plus all eleven children,
 * or throws naming the first id it could not find. Every field is final, so the references never
 * change after construction.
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

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class AccountFragmentBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to LinearLayout and stores that same
   * object here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgWallet;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgEditProfile;

  @NonNull
  public final LinearLayout rootAvatar;

  @NonNull
  public final LinearLayout rootForms;

  @NonNull
  public final LinearLayout rootTop;

  @NonNull
  public final LinearLayout rootWallet;

  @NonNull
  public final TextView txtAccountDescTitle;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtWallet;

  @NonNull
  public final TextView txtWalletTitle;

  /**
   * Stores the references as given, with no lookup or check; bind is the path that confirms each
   * view was found before calling this.
   */
  public AccountFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgWallet,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgEditProfile,
      @NonNull LinearLayout rootAvatar, @NonNull LinearLayout rootForms,
      @NonNull LinearLayout rootTop, @NonNull LinearLayout rootWallet,
      @NonNull TextView txtAccountDescTitle, @NonNull TextView txtMobile,
      @NonNull TextView txtWallet, @NonNull TextView txtWalletTitle) {
    this.rootView = rootView;
    this.bgWallet = bgWallet;
    this.imgAvatar = imgAvatar;
    this.imgEditProfile = imgEditProfile;
    this.rootAvatar = rootAvatar;
    this.rootForms = rootForms;
    this.rootTop = rootTop;
    this.rootWallet = rootWallet;
    this.txtAccountDescTitle = txtAccountDescTitle;
    this.txtMobile = txtMobile;
    this.txtWallet = txtWallet;
    this.txtWalletTitle = txtWalletTitle;
  }

  /**
   * Returns the same LinearLayout held in rootView, the top of the bound tree.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attach, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout parameters for the root, but
    // attachToRoot is always false here. Any attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the views now placed in
    // the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree carries these ids, whether it was inflated here or elsewhere; the
   * final cast throws ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The labeled block is a single exit. Each failed lookup breaks out, skipping the rest and the
    // constructor, and control falls to the error code below with id still holding the failed id.
    missingId: {
      id = R.id.bg_wallet;
      // The cast assumes the layout declares bg_wallet as a LinearLayout; a different type throws
      // ClassCastException rather than the missing-view error.
      LinearLayout bgWallet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgWallet == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_edit_profile;
      ImageView imgEditProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEditProfile == null) {
        break missingId;
      }

      id = R.id.root_avatar;
      LinearLayout rootAvatar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootAvatar == null) {
        break missingId;
      }

      id = R.id.root_forms;
      LinearLayout rootForms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootForms == null) {
        break missingId;
      }

      id = R.id.root_top;
      LinearLayout rootTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootTop == null) {
        break missingId;
      }

      id = R.id.root_wallet;
      LinearLayout rootWallet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootWallet == null) {
        break missingId;
      }

      id = R.id.txt_account_desc_title;
      TextView txtAccountDescTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAccountDescTitle == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      TextView txtMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_wallet;
      TextView txtWallet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWallet == null) {
        break missingId;
      }

      id = R.id.txt_wallet_title;
      TextView txtWalletTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWalletTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new AccountFragmentBinding((LinearLayout) rootView, bgWallet, imgAvatar, imgEditProfile,
          rootAvatar, rootForms, rootTop, rootWallet, txtAccountDescTitle, txtMobile, txtWallet,
          txtWalletTitle);
    }
    // Turns the numeric id into a resource name of the form package:id/entry, e.g. ending in
    // txt_mobile if that view was missing, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding; if
    // several views are missing, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
