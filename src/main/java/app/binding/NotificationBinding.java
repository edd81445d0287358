/*
 * Gives typed access to fragment_notification: a nested toolbar binding, an image, a
 * ProgressLayout and three text views bound to txt_date, txt_desc and txt_t. inflate creates the
 * tree and calls bind. bind walks the IDs in a fixed order, hands the toolbar subtree to
 * ToolbarBinding.bind, and builds the instance only when every view was found, throwing with the
 * first missing ID otherwise.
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
import net.evtaria.bakelid.widget.ProgressLayout;
import androidx.viewbinding.ViewBindings;

public final class NotificationBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a ToolbarBinding rather than a view, so its children are reached through it, for example
   * idToolbar.txtTitle.
   */
  @NonNull
  public final ToolbarBinding idToolbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDesc;

  /**
   * Bound to txt_t; the constructor receives it as titleText.
   */
  @NonNull
  public final TextView txtT;

  public NotificationBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull ImageView image, @NonNull ProgressLayout progress, @NonNull TextView dateText,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.idToolbar = toolbar;
    this.image = image;
    this.progress = progress;
    this.txtDate = dateText;
    this.txtDesc = descriptionText;
    this.txtT = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_toolbar;
      // Looked up as a plain View because ToolbarBinding.bind does the type check itself by
      // casting it to Toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Errors from the nested bind propagate unchanged. If img_left is missing inside the
      // toolbar, its NullPointerException names img_left and is thrown before this method checks
      // imageView11.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The view under imageView11 is exposed as the image field.
      id = R.id.imageView11;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressLayout progress = (ProgressLayout) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txt_t;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, after every child lookup succeeded.
      return new NotificationBinding((LinearLayout) rootView, binding_toolbar, image, progress,
          dateText, descriptionText, titleText);
    }
    // Only a break reaches this; the message names the ID in id at that moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
