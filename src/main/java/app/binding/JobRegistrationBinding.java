/*
 * Gives typed access to the views of the fragment_job_registration layout, so callers do not have
 * to look up children by id again. The inflate methods build the view tree from that layout and
 * pass its root to bind. bind finds each required child by id under that root, wraps the two
 * included sub-layouts in their own binding objects, and hands everything to the constructor.
 * Every field is final and is set once, so a binding describes one view tree for its whole life.
 * If a required child is absent, bind stops at the first one and throws instead of returning a
 * partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import net.evtaria.bakelid.R;
import net.evtaria.bakelid.widget.ProgressLayout;

import org.osmdroid.views.MapView;

import androidx.viewbinding.ViewBindings;

public final class JobRegistrationBinding {
  /**
   * Root of the bound tree, which is the same view that bind received. bind casts it to
   * LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonLogin;

  /**
   * Nested binding built over the view with id id_bt_confirm, giving access to that included
   * layout's own children.
   */
  @NonNull
  public final ConfirmProgressBinding idBtConfirm;

  /**
   * Nested binding built over the view with id id_toolbar.
   */
  @NonNull
  public final ToolbarBinding idToolbar;

  /**
   * Holds the view with id img_cover_registration. The field name differs from the id, so search
   * by id when matching it against the layout file.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView imgFakeMarker;

  /**
   * Holds the view with id img_picture_registration.
   */
  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputDescription;

  @NonNull
  public final EditText inputDiscountPercent;

  @NonNull
  public final EditText inputHoursWork;

  @NonNull
  public final EditText inputInstagramPage;

  @NonNull
  public final EditText inputJobName;

  @NonNull
  public final EditText inputManagementName;

  @NonNull
  public final EditText inputWebsiteAddress;

  @NonNull
  public final LinearLayout lImages;

  @NonNull
  public final MapView mapview;

  /**
   * Holds the view with id progress.
   */
  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * Holds the ProgressBar with id progress_cover_registration.
   */
  @NonNull
  public final ProgressBar coverProgress;

  /**
   * Holds the ProgressBar with id progress_picture_registration.
   */
  @NonNull
  public final ProgressBar pictureProgress;

  /**
   * Holds the view with id root_auth.
   */
  @NonNull
  public final LinearLayout authLayout;

  /**
   * Holds the view with id root_cover_registration.
   */
  @NonNull
  public final LinearLayout coverRegistrationLayout;

  /**
   * Holds the RelativeLayout with id root_map.
   */
  @NonNull
  public final RelativeLayout mapLayout;

  /**
   * Holds the view with id root_picture_registration.
   */
  @NonNull
  public final LinearLayout pictureRegistrationLayout;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final LinearLayout rootSetPhoneNumbers;

  @NonNull
  public final TextView txtAddressTitle;

  @NonNull
  public final TextView txtAuthTitle;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCategoryTitle;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCityTitle;

  @NonNull
  public final TextView txtCoverRegistrationTitle;

  @NonNull
  public final TextView txtDescriptionTitle;

  @NonNull
  public final TextView txtDiscountPercentTitle;

  @NonNull
  public final TextView txtDisplayStatus;

  @NonNull
  public final TextView txtDisplayStatusTitle;

  @NonNull
  public final TextView txtHoursWorkTitle;

  @NonNull
  public final TextView txtInstagramPageTitle;

  @NonNull
  public final TextView txtJobNameTitle;

  @NonNull
  public final TextView txtManagementNameTitle;

  @NonNull
  public final TextView txtPhoneNumberRegistration;

  @NonNull
  public final TextView txtPictureRegistrationTitle;

  @NonNull
  public final TextView txtStarCategory;

  @NonNull
  public final TextView txtStarCity;

  @NonNull
  public final TextView txtStarDisplayStatus;

  @NonNull
  public final TextView txtStarJobName;

  @NonNull
  public final TextView txtStarManagementName;

  @NonNull
  public final TextView txtWebsiteAddressTitle;

  /**
   * Stores each view exactly as given, with no checks; bind is the path that guarantees the views
   * are non-null and come from this layout. Several parameters are renamed on the way in, for
   * example imgCoverRegistration becomes coverImage and rootMap becomes mapLayout. Argument
   * position, not name, therefore decides which field receives which view.
   */
  public JobRegistrationBinding(@NonNull LinearLayout rootView, @NonNull Button loginButton,
      @NonNull ConfirmProgressBinding idBtConfirm, @NonNull ToolbarBinding idToolbar,
      @NonNull ImageView imgCoverRegistration, @NonNull ImageView imgFakeMarker,
      @NonNull ImageView imgPictureRegistration, @NonNull EditText inputAddress,
      @NonNull EditText inputDescription, @NonNull EditText inputDiscountPercent,
      @NonNull EditText inputHoursWork, @NonNull EditText inputInstagramPage,
      @NonNull EditText inputJobName, @NonNull EditText inputManagementName,
      @NonNull EditText inputWebsiteAddress, @NonNull LinearLayout lImages,
      @NonNull MapView mapview, @NonNull ProgressLayout progress,
      @NonNull ProgressBar progressCoverRegistration, @NonNull ProgressBar progressPictureRegistration,
      @NonNull LinearLayout rootAuth, @NonNull LinearLayout rootCoverRegistration,
      @NonNull RelativeLayout rootMap, @NonNull LinearLayout rootPictureRegistration,
      @NonNull NestedScrollView rootScrollView, @NonNull LinearLayout rootSetPhoneNumbers,
      @NonNull TextView txtAddressTitle, @NonNull TextView txtAuthTitle,
      @NonNull TextView txtCategory, @NonNull TextView txtCategoryTitle, @NonNull TextView txtCity,
      @NonNull TextView txtCityTitle, @NonNull TextView txtCoverRegistrationTitle,
      @NonNull TextView txtDescriptionTitle, @NonNull TextView txtDiscountPercentTitle,
      @NonNull TextView txtDisplayStatus, @NonNull TextView txtDisplayStatusTitle,
      @NonNull TextView txtHoursWorkTitle, @NonNull TextView txtInstagramPageTitle,
      @NonNull TextView txtJobNameTitle, @NonNull TextView txtManagementNameTitle,
      @NonNull TextView txtPhoneNumberRegistration, @NonNull TextView txtPictureRegistrationTitle,
      @NonNull TextView txtStarCategory, @NonNull TextView txtStarCity,
      @NonNull TextView txtStarDisplayStatus, @NonNull TextView txtStarJobName,
      @NonNull TextView txtStarManagementName, @NonNull TextView txtWebsiteAddressTitle) {
    this.rootView = rootView;
    this.buttonLogin = loginButton;
    this.idBtConfirm = idBtConfirm;
    this.idToolbar = idToolbar;
    this.coverImage = imgCoverRegistration;
    this.imgFakeMarker = imgFakeMarker;
    this.pictureImage = imgPictureRegistration;
    this.inputAddress = inputAddress;
    this.inputDescription = inputDescription;
    this.inputDiscountPercent = inputDiscountPercent;
    this.inputHoursWork = inputHoursWork;
    this.inputInstagramPage = inputInstagramPage;
    this.inputJobName = inputJobName;
    this.inputManagementName = inputManagementName;
    this.inputWebsiteAddress = inputWebsiteAddress;
    this.lImages = lImages;
    this.mapview = mapview;
    this.progressLayout = progress;
    this.coverProgress = progressCoverRegistration;
    this.pictureProgress = progressPictureRegistration;
    this.authLayout = rootAuth;
    this.coverRegistrationLayout = rootCoverRegistration;
    this.mapLayout = rootMap;
    this.pictureRegistrationLayout = rootPictureRegistration;
    this.rootScrollView = rootScrollView;
    this.rootSetPhoneNumbers = rootSetPhoneNumbers;
    this.txtAddressTitle = txtAddressTitle;
    this.txtAuthTitle = txtAuthTitle;
    this.txtCategory = txtCategory;
    this.txtCategoryTitle = txtCategoryTitle;
    this.txtCity = txtCity;
    this.txtCityTitle = txtCityTitle;
    this.txtCoverRegistrationTitle = txtCoverRegistrationTitle;
    this.txtDescriptionTitle = txtDescriptionTitle;
    this.txtDiscountPercentTitle = txtDiscountPercentTitle;
    this.txtDisplayStatus = txtDisplayStatus;
    this.txtDisplayStatusTitle = txtDisplayStatusTitle;
    this.txtHoursWorkTitle = txtHoursWorkTitle;
    this.txtInstagramPageTitle = txtInstagramPageTitle;
    this.txtJobNameTitle = txtJobNameTitle;
    this.txtManagementNameTitle = txtManagementNameTitle;
    this.txtPhoneNumberRegistration = txtPhoneNumberRegistration;
    this.txtPictureRegistrationTitle = txtPictureRegistrationTitle;
    this.txtStarCategory = txtStarCategory;
    this.txtStarCity = txtStarCity;
    this.txtStarDisplayStatus = txtStarDisplayStatus;
    this.txtStarJobName = txtStarJobName;
    this.txtStarManagementName = txtStarManagementName;
    this.txtWebsiteAddressTitle = txtWebsiteAddressTitle;
  }

  /**
   * Returns the LinearLayout that bind received; every other view field was found beneath it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to build layout
   * params from. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static JobRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_job_registration and binds the result. If attachToParent is true, parent
   * must be non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static JobRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so LayoutInflater can use the parent to build the
    // root's layout params while attaching is left to the step below. bind then runs on the new
    // root whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_job_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in a fixed order and fails fast on the first one
   * that is missing. Each found view is cast to the type its field needs. A child with a matching
   * id but a different class therefore throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static JobRegistrationBinding bind(@NonNull View rootView) {
    // On any missing child view, id holds the id of that view for the error message.
    int id;
    // Labelled block: each lookup stores its id first, and a null result breaks to the code after
    // the block, which turns that id into a name. Reaching the return inside the block means every
    // lookup succeeded. For example, if input_address is absent, id holds R.id.input_address when
    // the break runs and the later lookups never happen. Only that one id is reported, even if
    // others are missing too.
    missingId: {
      id = R.id.button_login;
      Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.id_bt_confirm;
      View idBtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idBtConfirm == null) {
        break missingId;
      }
      // The included view is wrapped at once by its own binding; any exception thrown inside
      // ConfirmProgressBinding.bind is not caught here and leaves this method.
      ConfirmProgressBinding binding_idBtConfirm = ConfirmProgressBinding.bind(idBtConfirm);

      id = R.id.id_toolbar;
      View idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }
      // Same pattern as for id_bt_confirm: the toolbar view is found here and then bound by
      // ToolbarBinding.
      ToolbarBinding binding_idToolbar = ToolbarBinding.bind(idToolbar);

      id = R.id.img_cover_registration;
      ImageView imgCoverRegistration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCoverRegistration == null) {
        break missingId;
      }

      id = R.id.img_fake_marker;
      ImageView imgFakeMarker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFakeMarker == null) {
        break missingId;
      }

      id = R.id.img_picture_registration;
      ImageView imgPictureRegistration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPictureRegistration == null) {
        break missingId;
      }

      id = R.id.input_address;
      EditText inputAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_description;
      EditText inputDescription = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.input_discount_percent;
      EditText inputDiscountPercent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputDiscountPercent == null) {
        break missingId;
      }

      id = R.id.input_hours_work;
      EditText inputHoursWork = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputHoursWork == null) {
        break missingId;
      }

      id = R.id.input_instagram_page;
      EditText inputInstagramPage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputInstagramPage == null) {
        break missingId;
      }

      id = R.id.input_job_name;
      EditText inputJobName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputJobName == null) {
        break missingId;
      }

      id = R.id.input_management_name;
      EditText inputManagementName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputManagementName == null) {
        break missingId;
      }

      id = R.id.input_website_address;
      EditText inputWebsiteAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputWebsiteAddress == null) {
        break missingId;
      }

      id = R.id.l_images;
      LinearLayout lImages = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lImages == null) {
        break missingId;
      }

      id = R.id.mapview;
      // The osmdroid MapView is only located here; nothing in this method configures it.
      MapView mapview = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressLayout progress = (ProgressLayout) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_cover_registration;
      ProgressBar progressCoverRegistration = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressCoverRegistration == null) {
        break missingId;
      }

      id = R.id.progress_picture_registration;
      ProgressBar progressPictureRegistration = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressPictureRegistration == null) {
        break missingId;
      }

      id = R.id.root_auth;
      LinearLayout rootAuth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootAuth == null) {
        break missingId;
      }

      id = R.id.root_cover_registration;
      LinearLayout rootCoverRegistration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootCoverRegistration == null) {
        break missingId;
      }

      id = R.id.root_map;
      RelativeLayout rootMap = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootMap == null) {
        break missingId;
      }

      id = R.id.root_picture_registration;
      LinearLayout rootPictureRegistration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootPictureRegistration == null) {
        break missingId;
      }

      id = R.id.root_scroll_view;
      NestedScrollView rootScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.root_set_phone_numbers;
      LinearLayout rootSetPhoneNumbers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootSetPhoneNumbers == null) {
        break missingId;
      }

      id = R.id.txt_address_title;
      TextView txtAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAddressTitle == null) {
        break missingId;
      }

      id = R.id.txt_auth_title;
      TextView txtAuthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAuthTitle == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_category_title;
      TextView txtCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryTitle == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_city_title;
      TextView txtCityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCityTitle == null) {
        break missingId;
      }

      id = R.id.txt_cover_registration_title;
      TextView txtCoverRegistrationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCoverRegistrationTitle == null) {
        break missingId;
      }

      id = R.id.txt_description_title;
      TextView txtDescriptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.txt_discount_percent_title;
      TextView txtDiscountPercentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountPercentTitle == null) {
        break missingId;
      }

      id = R.id.txt_display_status;
      TextView txtDisplayStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayStatus == null) {
        break missingId;
      }

      id = R.id.txt_display_status_title;
      TextView txtDisplayStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayStatusTitle == null) {
        break missingId;
      }

      id = R.id.txt_hours_work_title;
      TextView txtHoursWorkTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHoursWorkTitle == null) {
        break missingId;
      }

      id = R.id.txt_instagram_page_title;
      TextView txtInstagramPageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInstagramPageTitle == null) {
        break missingId;
      }

      id = R.id.txt_job_name_title;
      TextView txtJobNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtJobNameTitle == null) {
        break missingId;
      }

      id = R.id.txt_management_name_title;
      TextView txtManagementNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtManagementNameTitle == null) {
        break missingId;
      }

      id = R.id.txt_phone_number_registration;
      TextView txtPhoneNumberRegistration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumberRegistration == null) {
        break missingId;
      }

      id = R.id.txt_picture_registration_title;
      TextView txtPictureRegistrationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPictureRegistrationTitle == null) {
        break missingId;
      }

      id = R.id.txt_star_category;
      TextView txtStarCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStarCategory == null) {
        break missingId;
      }

      id = R.id.txt_star_city;
      TextView txtStarCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStarCity == null) {
        break missingId;
      }

      id = R.id.txt_star_display_status;
      TextView txtStarDisplayStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStarDisplayStatus == null) {
        break missingId;
      }

      id = R.id.txt_star_job_name;
      TextView txtStarJobName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStarJobName == null) {
        break missingId;
      }

      id = R.id.txt_star_management_name;
      TextView txtStarManagementName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStarManagementName == null) {
        break missingId;
      }

      id = R.id.txt_website_address_title;
      TextView txtWebsiteAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWebsiteAddressTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Most of them share types
      // such as TextView or EditText, so a swapped pair would still compile and would silently put
      // the wrong view into a field.
      return new JobRegistrationBinding((LinearLayout) rootView, loginButton, binding_idBtConfirm,
          binding_idToolbar, imgCoverRegistration, imgFakeMarker, imgPictureRegistration,
          inputAddress, inputDescription, inputDiscountPercent, inputHoursWork, inputInstagramPage,
          inputJobName, inputManagementName, inputWebsiteAddress, lImages, mapview, progress,
          progressCoverRegistration, progressPictureRegistration, rootAuth, rootCoverRegistration,
          rootMap, rootPictureRegistration, rootScrollView, rootSetPhoneNumbers, txtAddressTitle,
          txtAuthTitle, txtCategory, txtCategoryTitle, txtCity, txtCityTitle,
          txtCoverRegistrationTitle, txtDescriptionTitle, txtDiscountPercentTitle, txtDisplayStatus,
          txtDisplayStatusTitle, txtHoursWorkTitle, txtInstagramPageTitle, txtJobNameTitle,
          txtManagementNameTitle, txtPhoneNumberRegistration, txtPictureRegistrationTitle,
          txtStarCategory, txtStarCity, txtStarDisplayStatus, txtStarJobName,
          txtStarManagementName, txtWebsiteAddressTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind either returns a complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
