/*
 * Wraps fragment_notifications: a toolbar, a RecyclerView list and a ProgressLayout under a
 * LinearLayout root. Both inflate overloads end in bind. bind finds id_toolbar, list and progress
 * in that order, binds the toolbar subtree through ToolbarBinding, and throws naming the first
 * missing ID, so a returned binding holds all its views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import net.evtaria.bakelid.R;
import net.evtaria.bakelid.widget.ProgressLayout;
import androidx.viewbinding.ViewBindings;

public final class NotificationsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding idToolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressLayout progress;

  /**
   * Performs no lookup; whatever views are passed become the fields.
   */
  public NotificationsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull RecyclerView list, @NonNull ProgressLayout progress) {
    this.rootView = rootView;
    this.idToolbar = toolbar;
    this.list = list;
    this.progress = progress;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only when attachToParent is true; the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar comes first, so an absent id_toolbar is reported even when list and progress
      // are also missing.
      id = R.id.id_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind casts this view to Toolbar and throws its own missing-view exception
      // if img_left, img_right or txt_title is absent.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressLayout progress = (ProgressLayout) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once all three children are found.
      return new NotificationsBinding((LinearLayout) rootView, binding_toolbar, list, progress);
    }
    // id holds the failed ID, for example R.id.list when the toolbar was found but the list was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
