/*
 * Holds typed references to the four children of a list item rooted in a ConstraintLayout. There
 * is no inflate method, so it is built only by bind on a view the caller has already inflated.
 * bind finds each child by id and fails with a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.evtaria.bakelid.R;

public final class InformItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgInformType;

  @NonNull
  public final LinearLayout lInformType;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameter names differ from field names: informTypeImage fills imgInformType and
   * informTypeLayout fills lInformType.
   */
  public InformItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView informTypeImage,
      @NonNull LinearLayout informTypeLayout, @NonNull TextView txtDate,
      @NonNull TextView txtTitle) {
    this.root = rootView;
    this.imgInformType = informTypeImage;
    this.lInformType = informTypeLayout;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InformItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_inform_type;
      ImageView informTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (informTypeImage == null) {
        break missingId;
      }

      id = R.id.l_inform_type;
      LinearLayout informTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (informTypeLayout == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all four lookups succeed.
      return new InformItemBinding((ConstraintLayout) rootView, informTypeImage, informTypeLayout,
          txtDate, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
