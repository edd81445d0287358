/*
 * Gives typed access to the dialog_location_permission layout: a LinearLayout root, an image, two
 * TextViews and two included button layouts exposed as their own nested bindings,
 * ConfirmBarBinding and ConfirmProgressBinding. inflate builds the layout and delegates to bind,
 * which looks up five children in order and throws on the first missing id.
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

public final class LocationPermissionBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding for the view under id_bt_colorless, not the view itself; the included
   * layout's parts are reached through this object.
   */
  @NonNull
  public final ConfirmBarBinding idBtColorless;

  @NonNull
  public final ConfirmProgressBinding idBtConfirm;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView activeDesc;

  @NonNull
  public final TextView activeTitle;

  public LocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ConfirmBarBinding colorlessButton, @NonNull ConfirmProgressBinding confirmButton,
      @NonNull ImageView locationImage, @NonNull TextView activeDesc,
      @NonNull TextView activeTitle) {
    this.rootView = rootView;
    this.idBtColorless = colorlessButton;
    this.idBtConfirm = confirmButton;
    this.locationImage = locationImage;
    this.activeDesc = activeDesc;
    this.activeTitle = activeTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is always the layout root; attaching, when
    // asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.id_bt_colorless;
      // Looked up as a plain View because only the nested binding knows the included layout's
      // structure.
      View colorlessButton = ViewBindings.findChildViewById(rootView, id);
      if (colorlessButton == null) {
        break missingId;
      }
      // Runs before the next lookup, so the included layout is bound only once its root has been
      // found; a missing id_bt_colorless is reported by the throw below.
      ConfirmBarBinding binding_colorlessButton = ConfirmBarBinding.bind(colorlessButton);

      id = R.id.id_bt_confirm;
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      ConfirmProgressBinding binding_confirmButton = ConfirmProgressBinding.bind(confirmButton);

      id = R.id.img_loc;
      ImageView locationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.loc_active_desc;
      TextView activeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activeDesc == null) {
        break missingId;
      }

      id = R.id.loc_active_title;
      TextView activeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activeTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; all five lookups have succeeded by
      // this point.
      return new LocationPermissionBinding((LinearLayout) rootView, binding_colorlessButton,
          binding_confirmButton, locationImage, activeDesc, activeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
