/*
 * Gives typed access to the views of the fragment_home layout: two lists, an image slider, several
 * image views, a progress layout, two linear layouts and text views. Inflation goes through
 * inflate, which hands the root to bind. bind finds each required child by id in a fixed order and
 * stops at the first absent one with a NullPointerException naming it. Otherwise it passes them
 * all to the constructor, whose final public fields callers read directly.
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
import androidx.viewbinding.ViewBindings;

import com.ouattararomuald.slider.ImageSlider;

import net.evtaria.bakelid.R;
import net.evtaria.bakelid.widget.ProgressLayout;

public final class HomeBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound from the imageView4 id. The field name differs from the id, so search the layout by the
   * id when changing it.
   */
  @NonNull
  public final ImageView imageViewFour;

  @NonNull
  public final ImageView fireImage;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ImageView notificationsImage;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final RecyclerView jobsList;

  /**
   * Bound from the linearLayout id, not a contentLayout id, so renaming that id in the layout must
   * be matched in bind below.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final LinearLayout rootPc;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtDiscountedJobs;

  @NonNull
  public final TextView txtGrouping;

  @NonNull
  public final TextView txtNotificationBadge;

  @NonNull
  public final TextView txtProvince;

  /**
   * Takes views in the same order bind finds them, with the root first. It checks nothing, so only
   * bind guarantees every reference is present.
   */
  public HomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView categoryList,
      @NonNull ImageSlider imageSlider, @NonNull ImageView imageView,
      @NonNull ImageView imageViewFour, @NonNull ImageView fireImage,
      @NonNull ImageView locationImage, @NonNull ImageView notificationsImage,
      @NonNull ImageView starImage, @NonNull RecyclerView jobsList,
      @NonNull LinearLayout contentLayout, @NonNull ProgressLayout progress,
      @NonNull LinearLayout rootPc, @NonNull TextView txtCity,
      @NonNull TextView txtDiscountedJobs, @NonNull TextView txtGrouping,
      @NonNull TextView txtNotificationBadge, @NonNull TextView txtProvince) {
    this.root = rootView;
    this.categoryList = categoryList;
    this.imageSlider = imageSlider;
    this.imageView = imageView;
    this.imageViewFour = imageViewFour;
    this.fireImage = fireImage;
    this.locationImage = locationImage;
    this.notificationsImage = notificationsImage;
    this.starImage = starImage;
    this.jobsList = jobsList;
    this.contentLayout = contentLayout;
    this.progress = progress;
    this.rootPc = rootPc;
    this.txtCity = txtCity;
    this.txtDiscountedJobs = txtDiscountedJobs;
    this.txtGrouping = txtGrouping;
    this.txtNotificationBadge = txtNotificationBadge;
    this.txtProvince = txtProvince;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller owns placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the binding is built from the layout root itself. When
    // attachToParent is true the root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Seventeen lookups follow, and any null result breaks out of this block. Reaching the return
    // means every view, from category_list to txt_province, exists among rootView's children and
    // their descendants.
    missingId: {
      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.image_slider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageViewFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFour == null) {
        break missingId;
      }

      id = R.id.img_fire;
      ImageView fireImage = ViewBindings.findChildViewById(rootView, id);
      if (fireImage == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.img_notifications;
      ImageView notificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImage == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.jobs_list;
      RecyclerView jobsList = ViewBindings.findChildViewById(rootView, id);
      if (jobsList == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The progress id also appears in the cities binding. Each binding searches only its own
      // rootView, so the shared name causes no clash.
      id = R.id.progress;
      ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.root_p_c;
      LinearLayout rootPc = ViewBindings.findChildViewById(rootView, id);
      if (rootPc == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_discounted_jobs;
      TextView txtDiscountedJobs = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountedJobs == null) {
        break missingId;
      }

      id = R.id.txt_grouping;
      TextView txtGrouping = ViewBindings.findChildViewById(rootView, id);
      if (txtGrouping == null) {
        break missingId;
      }

      id = R.id.txt_notification_badge;
      TextView txtNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationBadge == null) {
        break missingId;
      }

      id = R.id.txt_province;
      TextView txtProvince = ViewBindings.findChildViewById(rootView, id);
      if (txtProvince == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // all lookups succeed.
      return new HomeBinding((LinearLayout) rootView, categoryList, imageSlider, imageView,
          imageViewFour, fireImage, locationImage, notificationsImage, starImage, jobsList,
          contentLayout, progress, rootPc, txtCity, txtDiscountedJobs, txtGrouping,
          txtNotificationBadge, txtProvince);
    }
    // Only the first missing view in lookup order is named. For example, if both img_star and
    // txt_city are absent, id holds the img_star value when the block is left, and txt_city is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
