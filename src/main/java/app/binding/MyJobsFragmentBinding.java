/*
 * Gives typed access to the toolbar binding, RecyclerView and ProgressLayout of fragment_my_jobs.
 * The inflate methods build the tree from that layout and call bind, which finds the three
 * children by id in order. bind throws a NullPointerException naming the first child it cannot
 * find.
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

public final class MyJobsFragmentBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding idToolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressLayout progress;

  public MyJobsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding idToolbar,
      @NonNull RecyclerView list, @NonNull ProgressLayout progress) {
    this.rootView = rootView;
    this.idToolbar = idToolbar;
    this.list = list;
    this.progress = progress;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyJobsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJobsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params. Adding to parent
    // happens below, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyJobsFragmentBinding bind(@NonNull View rootView) {
    // On any missing child view, id holds the id of that view for the error message.
    int id;
    // id is updated before each lookup, so breaking out leaves it pointing at the missing view.
    // For example, if list is absent, id holds R.id.list and progress is never searched for.
    missingId: {
      id = R.id.id_toolbar;
      View idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_idToolbar = ToolbarBinding.bind(idToolbar);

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

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new MyJobsFragmentBinding((LinearLayout) rootView, binding_idToolbar, list, progress);
    }
    // Converts the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
