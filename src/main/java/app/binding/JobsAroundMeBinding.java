/*
 * Gives typed access to the views of fragment_jobs_around_me: a toolbar binding, a RecyclerView, a
 * ProgressLayout, and a category row with a close image and a text view. The inflate methods build
 * the tree from that layout and pass its root to bind. bind finds each child by id under that root
 * and throws on the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;

import net.evtaria.bakelid.R;
import net.evtaria.bakelid.widget.ProgressLayout;

import androidx.viewbinding.ViewBindings;

public final class JobsAroundMeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding idToolbar;

  @NonNull
  public final ImageView imgCategoryClose;

  @NonNull
  public final RecyclerView jobsList;

  /**
   * Holds the ProgressLayout with id progress_jobs.
   */
  @NonNull
  public final ProgressLayout jobsProgress;

  /**
   * Holds the LinearLayout with id root_category.
   */
  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView txtCategory;

  public JobsAroundMeBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding idToolbar,
      @NonNull ImageView imgCategoryClose, @NonNull RecyclerView jobsList,
      @NonNull ProgressLayout progressJobs, @NonNull LinearLayout rootCategory,
      @NonNull TextView txtCategory) {
    this.rootView = rootView;
    this.idToolbar = idToolbar;
    this.imgCategoryClose = imgCategoryClose;
    this.jobsList = jobsList;
    this.jobsProgress = progressJobs;
    this.categoryLayout = rootCategory;
    this.txtCategory = txtCategory;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobsAroundMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_jobs_around_me against parent without attaching it, then adds it by hand.
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static JobsAroundMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jobs_around_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobsAroundMeBinding bind(@NonNull View rootView) {
    // On any missing child view, id holds the id of that view for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view,
    // and the later lookups are skipped.
    missingId: {
      id = R.id.id_toolbar;
      View idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding before the remaining lookups run.
      ToolbarBinding binding_idToolbar = ToolbarBinding.bind(idToolbar);

      id = R.id.img_category_close;
      ImageView imgCategoryClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryClose == null) {
        break missingId;
      }

      id = R.id.jobs_list;
      RecyclerView jobsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (jobsList == null) {
        break missingId;
      }

      id = R.id.progress_jobs;
      ProgressLayout progressJobs = (ProgressLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressJobs == null) {
        break missingId;
      }

      id = R.id.root_category;
      LinearLayout rootCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootCategory == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given a LinearLayout root or it throws
      // ClassCastException.
      return new JobsAroundMeBinding((LinearLayout) rootView, binding_idToolbar, imgCategoryClose,
          jobsList, progressJobs, rootCategory, txtCategory);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
