package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import net.evtaria.bakelid.R;
import util.ViewFinder;

/**
 * Like ConfirmBarBinding, with a ProgressBar added. rootView and container are the same
 * LinearLayoutCompat.
 */
public final class ConfirmProgressBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat confirmButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView confirmText;

  public ConfirmProgressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat confirmButton, @NonNull ProgressBar progressBar,
      @NonNull LinearLayoutCompat container, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.progressBar = progressBar;
    this.container = container;
    this.confirmText = confirmText;
  }

  @NonNull
  public static ConfirmProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_confirm;
      LinearLayoutCompat confirmButton =
          (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The same ID is cast to ProgressLayout by other bindings. Here the view must be a
      // ProgressBar or a ClassCastException follows.
      id = R.id.progress;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast comes after the first two lookups, so a missing child is reported before a
      // wrong root type raises ClassCastException.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.txt_confirm;
      TextView confirmText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new ConfirmProgressBinding(container, confirmButton, progressBar, container,
          confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
