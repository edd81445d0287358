/*
 * Wraps a LinearLayout root holding an ImageView with id imageView5 and a TextView with id
 * txt_title. bind looks them up in that order and throws a NullPointerException naming the first
 * one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.evtaria.bakelid.R;

import androidx.viewbinding.ViewBindings;

public final class TitledImageItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView txtTitle;

  public TitledImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView5,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledImageItemBinding bind(@NonNull View rootView) {
    // On any missing child view, id holds the id of that view for the error message.
    int id;
    // id is set before each lookup, so after a break it names the missing view. If imageView5 is
    // absent, txt_title is never searched for.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new TitledImageItemBinding((LinearLayout) rootView, imageView5, txtTitle);
    }
    // Converts the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
