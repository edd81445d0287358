/*
 * Binds a confirm button with a progress bar under a LinearLayoutCompat root, found through the
 * IDs main_confirm, progress and txt_confirm. Several fields are aliases: confirmButton,
 * btnConfirm and button all hold the main_confirm view; progressBar, progress and progressConfirm
 * hold the single progress view; and rootView equals container. Only bind exists, so the tree
 * comes from the caller, as PaymentRegistrationBinding does with its id_bt_confirm child.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class ConfirmProgressBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat confirmButton;

  @NonNull
  public final LinearLayoutCompat btnConfirm;

  @NonNull
  public final LinearLayoutCompat button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView txtConfirm;

  /**
   * Each argument fills up to three final fields with the same reference, so a change made through
   * one alias, such as setting visibility on progress, shows through the other two.
   */
  public ConfirmProgressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat confirmButton, @NonNull ProgressBar progressBar,
      @NonNull LinearLayoutCompat container, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.btnConfirm = confirmButton;
    this.button = confirmButton;
    this.progressBar = progressBar;
    this.progress = progressBar;
    this.progressConfirm = progressBar;
    this.container = container;
    this.txtConfirm = confirmText;
  }

  @NonNull
  public static ConfirmProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_confirm;
      LinearLayoutCompat confirmButton =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // progress is checked before txt_confirm, so if both are absent only progress is named in
      // the exception.
      id = R.id.progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after main_confirm and progress were found. A root that is not a
      // LinearLayoutCompat then fails with ClassCastException, not with the missing-view message.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.txt_confirm;
      TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // container fills both the rootView and container slots.
      return new ConfirmProgressBinding(container, confirmButton, progressBar, container,
          confirmText);
    }
    // id still holds the last ID searched for, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
