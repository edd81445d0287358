/*
 * Binds a confirm bar whose LinearLayoutCompat root holds a main_confirm view and a txt_confirm
 * text. Only bind is offered, so the caller supplies a tree that is already inflated. rootView and
 * container refer to the same root object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class ConfirmBarBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat confirmButton;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView txtConfirm;

  /**
   * rootView and container are separate parameters, but bind passes the same object for both.
   */
  public ConfirmBarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat confirmButton, @NonNull LinearLayoutCompat container,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.container = container;
    this.txtConfirm = confirmText;
  }

  @NonNull
  public static ConfirmBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_confirm;
      LinearLayoutCompat confirmButton =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root doubles as the container. The cast runs after main_confirm was found, so a
      // missing main_confirm is reported before a wrong root type.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.txt_confirm;
      TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // container is passed twice, once as rootView and once as container.
      return new ConfirmBarBinding(container, confirmButton, container, confirmText);
    }
    // Names the ID that failed: main_confirm or txt_confirm, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
