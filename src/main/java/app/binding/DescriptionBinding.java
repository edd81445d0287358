/*
 * Gives typed access to the title and description TextViews of the dialog_description layout.
 * inflate creates the layout, and bind finds both children by id or throws, naming the absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import net.evtaria.bakelid.R;

/**
 * Holds the views of dialog_description.
 */
public final class DescriptionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes txtDesc before txtTitle, the same order in which bind passes them.
   */
  public DescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDesc,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then added by hand when asked, so bind receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; breaking out of the block keeps it for the message below.
    int id;
    missingId: {
      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DescriptionBinding((LinearLayout) rootView, txtDesc, txtTitle);
    }
    // Only the first missing view is reported; the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
