/*
 * Binds a Toolbar root holding img_left, img_right and txt_title, and serves as the nested toolbar
 * binding in the fragment bindings. Each image is exposed under two field names: imgBookmark and
 * categoryButton hold the img_left view, btnBack and backButton hold the img_right view, and
 * rootView and toolbar are both the root. Only bind exists, so callers pass a tree that is already
 * inflated.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
  @NonNull
  public final Toolbar rootView;

  /**
   * Root view
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView imgBookmark;

  @NonNull
  public final ImageView categoryButton;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView txtTitle;

  /**
   * leftImage fills imgBookmark and categoryButton, and rightImage fills btnBack and backButton,
   * so each pair is one shared reference.
   */
  public ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imgBookmark = leftImage;
    this.categoryButton = leftImage;
    this.btnBack = rightImage;
    this.backButton = rightImage;
    this.toolbar = toolbar;
    this.txtTitle = titleText;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_left is checked before img_right and txt_title, so it is reported first when several
      // are absent.
      id = R.id.img_left;
      ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The root is cast to Toolbar only after both images were found; a non-Toolbar root then
      // fails with ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.txt_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // toolbar fills both the rootView and toolbar slots.
      return new ToolbarBinding(toolbar, leftImage, rightImage, toolbar, titleText);
    }
    // The message names the ID left in id when the block was broken out of.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
