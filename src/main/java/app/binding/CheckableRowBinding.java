/*
 * Wraps an existing row view. There is only bind and no inflate, so the row must be inflated
 * elsewhere and passed in. bind finds the check box, the imgNext image and the title text, and
 * throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class CheckableRowBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cb;

  @NonNull
  public final ImageView imgNext;

  /**
   * Same object as rootView, because bind assigns the root itself rather than a looked-up child;
   * the two fields always refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView txtTitle;

  public CheckableRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cb,
      @NonNull ImageView imgNext, @NonNull LinearLayout layout, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cb = cb;
    this.imgNext = imgNext;
    this.layout = layout;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableRowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cb;
      AppCompatCheckBox cb = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      // No lookup and no change to id, so this step cannot take the missing-view path; a root that
      // is not a LinearLayout throws ClassCastException here instead.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CheckableRowBinding((LinearLayout) rootView, cb, imgNext, layout, txtTitle);
    }
    // Only reached via a break, with id naming cb, img_next or txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
