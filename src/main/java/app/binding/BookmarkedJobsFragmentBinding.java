/*
 * Binds the fragment_bookmarked_jobs layout: a LinearLayout root holding an included toolbar, a
 * RecyclerView and a ProgressLayout. inflate builds the tree and hands its root to bind. bind
 * looks up the three children in order and throws naming the first one missing. The toolbar is
 * kept as a nested ToolbarBinding created from the included view, not as a plain view.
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

public final class BookmarkedJobsFragmentBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included toolbar; the field keeps the id_toolbar naming while the
   * constructor parameter is called toolbar.
   */
  @NonNull
  public final ToolbarBinding idToolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressLayout progress;

  public BookmarkedJobsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbar, @NonNull RecyclerView list,
      @NonNull ProgressLayout progress) {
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
  public static BookmarkedJobsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkedJobsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching is done explicitly below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bookmarked_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkedJobsFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.id_toolbar;
      // Fetched as a plain View because its contents are handed to ToolbarBinding rather than cast
      // here.
      View idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, before list and progress are searched; if
      // ToolbarBinding.bind throws, that exception propagates from here and the later lookups
      // never run.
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

      return new BookmarkedJobsFragmentBinding((LinearLayout) rootView, binding_idToolbar, list,
          progress);
    }
    // Converts the id that failed, one of id_toolbar, list or progress, to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
