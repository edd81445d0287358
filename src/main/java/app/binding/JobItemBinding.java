/*
 * Binds the adapter_jobs layout, a ConstraintLayout item with three images, a discount container
 * and four text views. The three-argument inflate builds the tree and passes its root to bind.
 * bind finds the eight children in a fixed order and throws naming the first missing id. Unlike
 * the fragment and dialog bindings there is no one-argument inflate, so callers always state a
 * parent and whether to attach.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class JobItemBinding {
  /**
   * Taken from the view passed to bind and cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final ImageView imgJob;

  @NonNull
  public final ImageView imgMarked;

  /**
   * Child LinearLayout found by the root_discount id, not the root of the item.
   */
  @NonNull
  public final LinearLayout rootDiscount;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCategories;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtTitle;

  /**
   * Keeps references only; bind performs the lookups that guarantee each argument is non-null.
   */
  public JobItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCategory,
      @NonNull ImageView imgJob, @NonNull ImageView imgMarked,
      @NonNull LinearLayout rootDiscount, @NonNull TextView txtAddress,
      @NonNull TextView txtCategories, @NonNull TextView txtDiscount,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.imgJob = imgJob;
    this.imgMarked = imgMarked;
    this.rootDiscount = rootDiscount;
    this.txtAddress = txtAddress;
    this.txtCategories = txtCategories;
    this.txtDiscount = txtDiscount;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, the parent only supplies layout parameters and the row is returned
   * unattached.
   */
  @NonNull
  public static JobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never adds the view itself; the explicit addView
    // below does that only when asked.
    View root = inflater.inflate(R.layout.adapter_jobs, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds after any attach, so the binding refers to the same views now in the parent.
    return bind(root);
  }

  @NonNull
  public static JobItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A break from any check skips the rest and the constructor; only the first missing view in
    // this order is reported.
    missingId: {
      id = R.id.img_category;
      ImageView imgCategory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.img_job;
      ImageView imgJob = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgJob == null) {
        break missingId;
      }

      id = R.id.img_marked;
      ImageView imgMarked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMarked == null) {
        break missingId;
      }

      id = R.id.root_discount;
      LinearLayout rootDiscount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootDiscount == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_categories;
      TextView txtCategories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCategories == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views.
      return new JobItemBinding((ConstraintLayout) rootView, imgCategory, imgJob, imgMarked,
          rootDiscount, txtAddress, txtCategories, txtDiscount, txtTitle);
    }
    // Resolves the failing id to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view stops binding instead of yielding null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
