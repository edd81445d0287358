/*
 * Gives typed access to the dialog_my_jobs layout: a NestedScrollView root holding a RecyclerView,
 * a ProgressLayout and a title TextView. inflate builds the layout and delegates to bind, which
 * looks the three children up in order and throws naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import net.evtaria.bakelid.R;
import net.evtaria.bakelid.widget.ProgressLayout;
import androidx.viewbinding.ViewBindings;

public final class MyJobsBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Found under the id list, not under recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final TextView txtTitle;

  public MyJobsBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView recyclerView,
      @NonNull ProgressLayout progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progress = progress;
    this.txtTitle = title;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJobsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout's own view; attaching happens
    // afterwards only if asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyJobsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast to ProgressLayout, so the view under progress must be that type or a subclass.
      id = R.id.progress;
      ProgressLayout progress = (ProgressLayout) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups passed; the root must be a NestedScrollView for this cast.
      return new MyJobsBinding((NestedScrollView) rootView, recyclerView, progress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
