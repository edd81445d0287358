/*
 * Gives typed access to the two TextViews of the dialog_display_status layout. inflate creates the
 * layout and passes its root to bind. bind finds txt_displayed and then txt_not_displayed,
 * throwing at the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import net.evtaria.bakelid.R;

/**
 * Holds the views of dialog_display_status.
 */
public final class DisplayStatusBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtDisplayed;

  @NonNull
  public final TextView txtNotDisplayed;

  /**
   * Both arguments are TextViews, so swapping them still compiles; bind passes txtDisplayed first.
   */
  public DisplayStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDisplayed,
      @NonNull TextView txtNotDisplayed) {
    this.rootView = rootView;
    this.txtDisplayed = txtDisplayed;
    this.txtNotDisplayed = txtNotDisplayed;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true the root is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_display_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayStatusBinding bind(@NonNull View rootView) {
    // Holds the last looked-up id, which names the missing view after a break.
    int id;
    missingId: {
      id = R.id.txt_displayed;
      TextView txtDisplayed = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayed == null) {
        break missingId;
      }

      id = R.id.txt_not_displayed;
      TextView txtNotDisplayed = ViewBindings.findChildViewById(rootView, id);
      if (txtNotDisplayed == null) {
        break missingId;
      }

      // Only reached when both views exist; the cast needs a LinearLayout root.
      return new DisplayStatusBinding((LinearLayout) rootView, txtDisplayed, txtNotDisplayed);
    }
    // The resource name, not the bare number, goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
