/*
 * Wraps a LinearLayout root and its single ImageView with id img_store. bind throws a
 * NullPointerException naming img_store if that view is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import net.evtaria.bakelid.R;

import androidx.viewbinding.ViewBindings;

public final class StoreImageItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView storeImage;

  public StoreImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStore) {
    this.rootView = rootView;
    this.storeImage = imgStore;
  }

  @NonNull
  public static StoreImageItemBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labelled block; the id is used directly in both the search
    // and the error message.
    ImageView imgStore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_store);
    if (imgStore == null) {
      String missingId = rootView.getResources().getResourceName(R.id.img_store);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
    return new StoreImageItemBinding((LinearLayout) rootView, imgStore);
  }
}
