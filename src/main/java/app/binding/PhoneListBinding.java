/*
 * Gives typed access to the dialog_phone_list layout: a NestedScrollView root, a LinearLayout
 * under root_list and a title TextView. inflate builds the layout and delegates to bind, which
 * finds both children in order and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class PhoneListBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Exposed as rootList though the constructor names it list; it is a LinearLayout inside the
   * scroll root, not the root itself.
   */
  @NonNull
  public final LinearLayout rootList;

  @NonNull
  public final TextView txtTitle;

  public PhoneListBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout list,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.rootList = list;
    this.txtTitle = title;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_phone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.root_list;
      LinearLayout list = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both lookups passed; the cast needs the root to be a NestedScrollView.
      return new PhoneListBinding((NestedScrollView) rootView, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
