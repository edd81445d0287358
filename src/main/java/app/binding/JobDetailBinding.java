/*
 * Holds typed references to the views of the job detail layout, so callers avoid repeated lookups
 * and casts. A caller either inflates the layout through one of the inflate methods or hands an
 * already inflated root to bind. Both paths end in bind, which looks up each required ID under the
 * root, casts the view it finds and passes them all to the constructor. Every field is final and
 * set once. If any required view is absent, bind throws instead of returning a partly filled
 * object, so code holding a binding can use any field without a null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.evtaria.bakelid.R;
import net.evtaria.bakelid.widget.ProgressLayout;

import org.osmdroid.views.MapView;

import androidx.viewbinding.ViewBindings;

public final class JobDetailBinding {
  /**
   * Top-level view of the inflated layout; bind casts it to LinearLayout, so a layout whose root
   * is another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a raw view but a nested binding, built by ToolbarBinding.bind from the view found under
   * the id_toolbar ID.
   */
  @NonNull
  public final ToolbarBinding idToolbar;

  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgCity;

  @NonNull
  public final ImageView imgDesc;

  @NonNull
  public final ImageView imgHoursWork;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgWebsite;

  @NonNull
  public final LinearLayout lineHoursWork;

  @NonNull
  public final LinearLayout lineManager;

  @NonNull
  public final LinearLayout lineRatingCenter;

  /**
   * Found under R.id.mapview, spelled in lowercase like the constructor parameter, while the field
   * is mapView.
   */
  @NonNull
  public final MapView mapView;

  /**
   * The lookup casts to the app's ProgressLayout class, so the layout must declare that class, or
   * a subclass, under the progress ID.
   */
  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout rootCategory;

  @NonNull
  public final LinearLayout rootDiscount;

  @NonNull
  public final LinearLayout rootMap;

  @NonNull
  public final LinearLayout rootPhonesNumber;

  @NonNull
  public final LinearLayout rootRatingDiscount;

  @NonNull
  public final LinearLayout rootSocials;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAddressTitle;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCeo;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCityTitle;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDescTitle;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtHoursWork;

  @NonNull
  public final TextView txtHoursWorkTitle;

  @NonNull
  public final TextView txtMainTitle;

  @NonNull
  public final TextView txtMap;

  @NonNull
  public final TextView txtRatingOne;

  @NonNull
  public final TextView txtRatingTwo;

  public JobDetailBinding(@NonNull final LinearLayout rootView, @NonNull final ToolbarBinding toolbar,
      @NonNull final ImageView imgAddress, @NonNull final ImageView imgBanner,
      @NonNull final ImageView imgCity, @NonNull final ImageView imgDesc,
      @NonNull final ImageView imgHoursWork, @NonNull final ImageView imgInstagram,
      @NonNull final ImageView imgLogo, @NonNull final ImageView imgPhone,
      @NonNull final ImageView imgShare, @NonNull final ImageView imgWebsite,
      @NonNull final LinearLayout lineHoursWork, @NonNull final LinearLayout lineManager,
      @NonNull final LinearLayout lineRatingCenter, @NonNull final MapView mapview,
      @NonNull final ProgressLayout progress, @NonNull final RatingBar rating,
      @NonNull final RatingBar ratingBar, @NonNull final LinearLayout rootCategory,
      @NonNull final LinearLayout rootDiscount, @NonNull final LinearLayout rootMap,
      @NonNull final LinearLayout rootPhonesNumber, @NonNull final LinearLayout rootRatingDiscount,
      @NonNull final LinearLayout rootSocials, @NonNull final TextView txtAddress,
      @NonNull final TextView txtAddressTitle, @NonNull final TextView txtCategory,
      @NonNull final TextView txtCeo, @NonNull final TextView txtCity,
      @NonNull final TextView txtCityTitle, @NonNull final TextView txtDesc,
      @NonNull final TextView txtDescTitle, @NonNull final TextView txtDiscount,
      @NonNull final TextView txtHoursWork, @NonNull final TextView txtHoursWorkTitle,
      @NonNull final TextView txtMainTitle, @NonNull final TextView txtMap,
      @NonNull final TextView txtRatingOne, @NonNull final TextView txtRatingTwo) {
    this.rootView = rootView;
    this.idToolbar = toolbar;
    this.imgAddress = imgAddress;
    this.imgBanner = imgBanner;
    this.imgCity = imgCity;
    this.imgDesc = imgDesc;
    this.imgHoursWork = imgHoursWork;
    this.imgInstagram = imgInstagram;
    this.imgLogo = imgLogo;
    this.imgPhone = imgPhone;
    this.imgShare = imgShare;
    this.imgWebsite = imgWebsite;
    this.lineHoursWork = lineHoursWork;
    this.lineManager = lineManager;
    this.lineRatingCenter = lineRatingCenter;
    this.mapView = mapview;
    this.progress = progress;
    this.rating = rating;
    this.ratingBar = ratingBar;
    this.rootCategory = rootCategory;
    this.rootDiscount = rootDiscount;
    this.rootMap = rootMap;
    this.rootPhonesNumber = rootPhonesNumber;
    this.rootRatingDiscount = rootRatingDiscount;
    this.rootSocials = rootSocials;
    this.txtAddress = txtAddress;
    this.txtAddressTitle = txtAddressTitle;
    this.txtCategory = txtCategory;
    this.txtCeo = txtCeo;
    this.txtCity = txtCity;
    this.txtCityTitle = txtCityTitle;
    this.txtDesc = txtDesc;
    this.txtDescTitle = txtDescTitle;
    this.txtDiscount = txtDiscount;
    this.txtHoursWork = txtHoursWork;
    this.txtHoursWorkTitle = txtHoursWorkTitle;
    this.txtMainTitle = txtMainTitle;
    this.txtMap = txtMap;
    this.txtRatingOne = txtRatingOne;
    this.txtRatingTwo = txtRatingTwo;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout; this is the view to place in the
   * hierarchy, not any of its children.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout parameters from, so layout_
   * attributes on the XML root are not applied, and the view is never attached.
   */
  @NonNull
  public static JobDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can create matching layout parameters; attachToRoot
   * is always false here, and attaching is done by the explicit addView below.
   */
  @NonNull
  public static JobDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_job_detail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException; the view is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent whenever attachToParent was
    // true.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only on views inflated by this class. Each required ID
   * is looked up in a fixed order under rootView and cast to its declared type; a view with the
   * right ID but another type fails with ClassCastException.
   */
  @NonNull
  public static JobDetailBinding bind(@NonNull final View rootView) {
    // Set before each search, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the exception below; the binding is returned only when every lookup succeeds.
    missingId: {
      id = R.id.id_toolbar;
      // ViewBindings.findChildViewById searches the descendants of rootView, so the views may be
      // nested at any depth.
      View idToolbar = ViewBindings.findChildViewById(rootView, R.id.id_toolbar);
      if (idToolbar == null) {
        break missingId;
      }
      // The found view goes to ToolbarBinding.bind, and the resulting nested binding, not the raw
      // view, is passed to the constructor.
      ToolbarBinding toolbar = ToolbarBinding.bind(idToolbar);
      id = R.id.img_address;
      // Every later step follows the same pattern: record the ID, search, cast, break on null.
      // When several IDs are absent, this order decides which one is reported.
      ImageView imgAddress = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_address);
      if (imgAddress == null) {
        break missingId;
      }
      id = R.id.img_banner;
      ImageView imgBanner = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_banner);
      if (imgBanner == null) {
        break missingId;
      }
      id = R.id.img_city;
      ImageView imgCity = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_city);
      if (imgCity == null) {
        break missingId;
      }
      id = R.id.img_desc;
      ImageView imgDesc = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_desc);
      if (imgDesc == null) {
        break missingId;
      }
      id = R.id.img_hours_work;
      ImageView imgHoursWork = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_hours_work);
      if (imgHoursWork == null) {
        break missingId;
      }
      id = R.id.img_instagram;
      ImageView imgInstagram = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_instagram);
      if (imgInstagram == null) {
        break missingId;
      }
      id = R.id.img_logo;
      ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_logo);
      if (imgLogo == null) {
        break missingId;
      }
      id = R.id.img_phone;
      ImageView imgPhone = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_phone);
      if (imgPhone == null) {
        break missingId;
      }
      id = R.id.img_share;
      ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_share);
      if (imgShare == null) {
        break missingId;
      }
      id = R.id.img_website;
      ImageView imgWebsite = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_website);
      if (imgWebsite == null) {
        break missingId;
      }
      id = R.id.line_hours_work;
      LinearLayout lineHoursWork = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.line_hours_work);
      if (lineHoursWork == null) {
        break missingId;
      }
      id = R.id.line_manager;
      LinearLayout lineManager = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.line_manager);
      if (lineManager == null) {
        break missingId;
      }
      id = R.id.line_rating_center;
      LinearLayout lineRatingCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.line_rating_center);
      if (lineRatingCenter == null) {
        break missingId;
      }
      // The lookup uses the lowercase ID mapview, while the field is named mapView.
      id = R.id.mapview;
      MapView mapview = (MapView) ViewBindings.findChildViewById(rootView, R.id.mapview);
      if (mapview == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressLayout progress = (ProgressLayout) ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }
      id = R.id.rating;
      RatingBar rating = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.rating);
      if (rating == null) {
        break missingId;
      }
      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.root_category;
      LinearLayout rootCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.root_category);
      if (rootCategory == null) {
        break missingId;
      }
      id = R.id.root_discount;
      LinearLayout rootDiscount = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.root_discount);
      if (rootDiscount == null) {
        break missingId;
      }
      id = R.id.root_map;
      LinearLayout rootMap = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.root_map);
      if (rootMap == null) {
        break missingId;
      }
      id = R.id.root_phones_number;
      LinearLayout rootPhonesNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.root_phones_number);
      if (rootPhonesNumber == null) {
        break missingId;
      }
      id = R.id.root_rating_discount;
      LinearLayout rootRatingDiscount = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.root_rating_discount);
      if (rootRatingDiscount == null) {
        break missingId;
      }
      id = R.id.root_socials;
      LinearLayout rootSocials = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.root_socials);
      if (rootSocials == null) {
        break missingId;
      }
      id = R.id.txt_address;
      TextView txtAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_address);
      if (txtAddress == null) {
        break missingId;
      }
      id = R.id.txt_address_title;
      TextView txtAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_address_title);
      if (txtAddressTitle == null) {
        break missingId;
      }
      id = R.id.txt_category;
      TextView txtCategory = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_category);
      if (txtCategory == null) {
        break missingId;
      }
      id = R.id.txt_ceo;
      TextView txtCeo = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_ceo);
      if (txtCeo == null) {
        break missingId;
      }
      id = R.id.txt_city;
      TextView txtCity = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_city);
      if (txtCity == null) {
        break missingId;
      }
      id = R.id.txt_city_title;
      TextView txtCityTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_city_title);
      if (txtCityTitle == null) {
        break missingId;
      }
      id = R.id.txt_desc;
      TextView txtDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_desc);
      if (txtDesc == null) {
        break missingId;
      }
      id = R.id.txt_desc_title;
      TextView txtDescTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_desc_title);
      if (txtDescTitle == null) {
        break missingId;
      }
      id = R.id.txt_discount;
      TextView txtDiscount = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_discount);
      if (txtDiscount == null) {
        break missingId;
      }
      id = R.id.txt_hours_work;
      TextView txtHoursWork = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_hours_work);
      if (txtHoursWork == null) {
        break missingId;
      }
      id = R.id.txt_hours_work_title;
      TextView txtHoursWorkTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_hours_work_title);
      if (txtHoursWorkTitle == null) {
        break missingId;
      }
      id = R.id.txt_main_title;
      TextView txtMainTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_main_title);
      if (txtMainTitle == null) {
        break missingId;
      }
      id = R.id.txt_map;
      TextView txtMap = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_map);
      if (txtMap == null) {
        break missingId;
      }
      id = R.id.txt_rating_one;
      TextView txtRatingOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_rating_one);
      if (txtRatingOne == null) {
        break missingId;
      }
      id = R.id.txt_rating_two;
      TextView txtRatingTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_rating_two);
      if (txtRatingTwo == null) {
        break missingId;
      }
      // Reached only when every lookup above returned non-null. The root itself is cast to
      // LinearLayout here, so a root of any other type throws ClassCastException even though all
      // children were found.
      return new JobDetailBinding((LinearLayout) rootView, toolbar, imgAddress, imgBanner, imgCity,
          imgDesc, imgHoursWork, imgInstagram, imgLogo, imgPhone, imgShare, imgWebsite,
          lineHoursWork, lineManager, lineRatingCenter, mapview, progress, rating, ratingBar,
          rootCategory, rootDiscount, rootMap, rootPhonesNumber, rootRatingDiscount, rootSocials,
          txtAddress, txtAddressTitle, txtCategory, txtCeo, txtCity, txtCityTitle, txtDesc,
          txtDescTitle, txtDiscount, txtHoursWork, txtHoursWorkTitle, txtMainTitle, txtMap,
          txtRatingOne, txtRatingTwo);
    }
    // Example: if img_banner is absent, id still holds R.id.img_banner, and getResourceName turns
    // it into the full package:id/img_banner form that the message names. None of the lookups
    // after that one run.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block, but a mismatch between
    // layout and binding ends the call at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
