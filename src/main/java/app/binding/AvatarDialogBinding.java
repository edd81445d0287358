/*
 * Gives typed access to the dialog_avatar layout's camera, gallery and cancel text views under a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind finds the three children
 * in a fixed order and throws on the first one absent, so a returned binding always holds all four
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class AvatarDialogBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtCamera;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtGallery;

  /**
   * Stores the views exactly as given; it performs no lookup, so only bind guarantees they come
   * from the same tree.
   */
  public AvatarDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cameraText,
      @NonNull TextView cancelText, @NonNull TextView galleryText) {
    this.rootView = rootView;
    this.txtCamera = cameraText;
    this.txtCancel = cancelText;
    this.txtGallery = galleryText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, and only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw while id still holds the
    // last ID searched for.
    missingId: {
      id = R.id.txt_camera;
      TextView cameraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.txt_gallery;
      TextView galleryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after all
      // three children were found.
      return new AvatarDialogBinding((LinearLayout) rootView, cameraText, cancelText, galleryText);
    }
    // For example, if txt_gallery is absent, id is R.id.txt_gallery here and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
