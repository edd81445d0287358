/*
 * Gives typed access to the views of the dialog_job_management layout: a NestedScrollView root and
 * eight TextViews. inflate builds the layout and hands its root to bind, and bind also works on a
 * tree the caller already inflated. bind searches for each required child in a fixed order. It
 * either returns a holder whose fields are all set or throws, naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class DialogJobManagementBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView txtBannerAds;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtJobSpecialAds;

  @NonNull
  public final TextView txtLadderDescription;

  @NonNull
  public final TextView txtStatusChange;

  @NonNull
  public final TextView txtSubscriptionDescription;

  @NonNull
  public final TextView txtTitle;

  public DialogJobManagementBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bannerAds, @NonNull TextView detail, @NonNull TextView edit,
      @NonNull TextView jobSpecialAds, @NonNull TextView ladderDescription,
      @NonNull TextView statusChange, @NonNull TextView subscriptionDescription,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.txtBannerAds = bannerAds;
    this.txtDetail = detail;
    this.txtEdit = edit;
    this.txtJobSpecialAds = jobSpecialAds;
    this.txtLadderDescription = ladderDescription;
    this.txtStatusChange = statusChange;
    this.txtSubscriptionDescription = subscriptionDescription;
    this.txtTitle = title;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root's layout_* attributes have no parent to build
    // LayoutParams from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent; parent still supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_job_management, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A null lookup breaks out of this block, skipping the return and falling to the throw with id
    // still set to the failed lookup. For example, if txt_detail is absent, the txt_banner_ads
    // check passes, id stays R.id.txt_detail, and only that id is reported.
    missingId: {
      id = R.id.txt_banner_ads;
      TextView bannerAds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      TextView edit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.txt_job_special_ads;
      TextView jobSpecialAds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jobSpecialAds == null) {
        break missingId;
      }

      id = R.id.txt_ladder_description;
      TextView ladderDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ladderDescription == null) {
        break missingId;
      }

      id = R.id.txt_status_change;
      TextView statusChange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusChange == null) {
        break missingId;
      }

      id = R.id.txt_subscription_description;
      TextView subscriptionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails unless the layout root is a
      // NestedScrollView.
      return new DialogJobManagementBinding((NestedScrollView) rootView, bannerAds, detail, edit,
          jobSpecialAds, ladderDescription, statusChange, subscriptionDescription, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
