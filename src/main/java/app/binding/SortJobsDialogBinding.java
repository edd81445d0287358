/*
 * Binds the dialog_sort_jobs layout, a NestedScrollView root with three text views. inflate builds
 * the tree and passes its root to bind. bind finds the three texts in order and either returns the
 * binding or throws naming the first missing id.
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

public final class SortJobsDialogBinding {
  /**
   * Cast from the root given to bind, so a root that is not a NestedScrollView fails with
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView txtSortBiggestDiscount;

  @NonNull
  public final TextView txtSortHighestScore;

  @NonNull
  public final TextView txtSortNewest;

  public SortJobsDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView txtSortBiggestDiscount, @NonNull TextView txtSortHighestScore,
      @NonNull TextView txtSortNewest) {
    this.rootView = rootView;
    this.txtSortBiggestDiscount = txtSortBiggestDiscount;
    this.txtSortHighestScore = txtSortHighestScore;
    this.txtSortNewest = txtSortNewest;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static SortJobsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortJobsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sort_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is made after any attach, so its references are the views now in the parent.
    return bind(root);
  }

  @NonNull
  public static SortJobsDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Any failed check breaks out here, skipping the later lookups and the constructor.
    missingId: {
      id = R.id.txt_sort_biggest_discount;
      TextView txtSortBiggestDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSortBiggestDiscount == null) {
        break missingId;
      }

      id = R.id.txt_sort_highest_score;
      TextView txtSortHighestScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSortHighestScore == null) {
        break missingId;
      }

      id = R.id.txt_sort_newest;
      TextView txtSortNewest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSortNewest == null) {
        break missingId;
      }

      // Reached only when all three text views were found.
      return new SortJobsDialogBinding((NestedScrollView) rootView, txtSortBiggestDiscount,
          txtSortHighestScore, txtSortNewest);
    }
    // Converts the failing id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
