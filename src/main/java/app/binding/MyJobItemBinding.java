/*
 * Binds the eight children of a job item view rooted in a ConstraintLayout. Callers inflate the
 * item layout themselves and pass its root to bind. bind finds three image views, a LinearLayout
 * and four text views by id in a fixed order and hands them to the constructor. The first id not
 * found ends the search with a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.evtaria.bakelid.R;

public final class MyJobItemBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled from the img_category id. The image fields here drop the img_ prefix and put the noun
   * first, unlike the text fields, which keep their id names.
   */
  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final ImageView jobImage;

  @NonNull
  public final ImageView markedImage;

  @NonNull
  public final LinearLayout rootIsPublished;

  @NonNull
  public final TextView txtCategories;

  @NonNull
  public final TextView txtIsPublished;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  public MyJobItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView categoryImage,
      @NonNull ImageView jobImage, @NonNull ImageView markedImage,
      @NonNull LinearLayout rootIsPublished, @NonNull TextView txtCategories,
      @NonNull TextView txtIsPublished, @NonNull TextView txtStatus, @NonNull TextView txtTitle) {
    this.root = rootView;
    this.categoryImage = categoryImage;
    this.jobImage = jobImage;
    this.markedImage = markedImage;
    this.rootIsPublished = rootIsPublished;
    this.txtCategories = txtCategories;
    this.txtIsPublished = txtIsPublished;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyJobItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failed lookup. For example, a layout lacking only txt_status
    // passes the first six checks, breaks with id set to the txt_status value, and reports that
    // name.
    missingId: {
      id = R.id.img_category;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.img_job;
      ImageView jobImage = ViewBindings.findChildViewById(rootView, id);
      if (jobImage == null) {
        break missingId;
      }

      id = R.id.img_marked;
      ImageView markedImage = ViewBindings.findChildViewById(rootView, id);
      if (markedImage == null) {
        break missingId;
      }

      id = R.id.root_is_published;
      LinearLayout rootIsPublished = ViewBindings.findChildViewById(rootView, id);
      if (rootIsPublished == null) {
        break missingId;
      }

      id = R.id.txt_categories;
      TextView txtCategories = ViewBindings.findChildViewById(rootView, id);
      if (txtCategories == null) {
        break missingId;
      }

      id = R.id.txt_is_published;
      TextView txtIsPublished = ViewBindings.findChildViewById(rootView, id);
      if (txtIsPublished == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast requires a ConstraintLayout.
      return new MyJobItemBinding((ConstraintLayout) rootView, categoryImage, jobImage, markedImage,
          rootIsPublished, txtCategories, txtIsPublished, txtStatus, txtTitle);
    }
    // getResourceName turns the saved id into its full name for the message. If the id has no
    // resource name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
