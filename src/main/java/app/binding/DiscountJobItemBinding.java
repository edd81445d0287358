/*
 * Wraps an already inflated list item whose ConstraintLayout root holds three images, a discount
 * container and four text views. There is no inflate method, so the caller inflates the layout and
 * passes its root to bind. bind looks up the eight children in a fixed order and either returns
 * the finished binding or throws naming the first missing id. It uses the same ids and fields as
 * JobItemBinding, so either class can bind a ConstraintLayout tree that carries those ids.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class DiscountJobItemBinding {
  /**
   * Cast from the view given to bind, so binding fails with ClassCastException if the item's root
   * is not a ConstraintLayout.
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
   * A LinearLayout child found by the root_discount id, distinct from the ConstraintLayout root
   * despite the prefix.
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
   * Stores the references as given; bind is the path that checks each one was found.
   */
  public DiscountJobItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCategory, @NonNull ImageView imgJob, @NonNull ImageView imgMarked,
      @NonNull LinearLayout rootDiscount, @NonNull TextView txtAddress,
      @NonNull TextView txtCategories, @NonNull TextView txtDiscount, @NonNull TextView txtTitle) {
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

  @NonNull
  public static DiscountJobItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Any break skips the remaining lookups and the constructor, so the first missing view in this
    // order is the only one reported.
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

      // Reached only after all eight lookups returned non-null views.
      return new DiscountJobItemBinding((ConstraintLayout) rootView, imgCategory, imgJob, imgMarked,
          rootDiscount, txtAddress, txtCategories, txtDiscount, txtTitle);
    }
    // Resolves the failing id to its resource name, such as one ending in id/txt_discount when
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
