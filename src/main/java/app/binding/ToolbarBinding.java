package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import net.evtaria.bakelid.R;
import util.ViewFinder;

/**
 * Wraps an included toolbar. rootView and toolbar refer to the same Toolbar.
 */
public final class ToolbarBinding {
  @NonNull
  public final Toolbar rootView;

  /**
   * Root view
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order, and the Toolbar is passed both first and fourth.
   * leftImage and rightImage share a type, so swapping them compiles without error.
   */
  public ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_left;
      ImageView leftImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView rightImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // This cast follows the image lookups, so a wrong root type surfaces only once both images
      // exist.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.txt_title;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolbarBinding(toolbar, leftImage, rightImage, toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
