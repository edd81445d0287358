/*
 * Binds the dialog_subject_list layout, a NestedScrollView root holding three text views. inflate
 * builds the tree and passes its root to bind. bind finds txt_ladder, txt_special_jobs and
 * txt_subscription in that order, then returns the binding or throws naming the first that is
 * missing.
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

public final class SubjectListDialogBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView txtLadder;

  @NonNull
  public final TextView txtSpecialJobs;

  @NonNull
  public final TextView txtSubscription;

  public SubjectListDialogBinding(@NonNull NestedScrollView rootView, @NonNull TextView txtLadder,
      @NonNull TextView txtSpecialJobs, @NonNull TextView txtSubscription) {
    this.rootView = rootView;
    this.txtLadder = txtLadder;
    this.txtSpecialJobs = txtSpecialJobs;
    this.txtSubscription = txtSubscription;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses the parent for layout parameters and never
    // adds the view itself.
    View root = inflater.inflate(R.layout.dialog_subject_list, parent, false);
    // True requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectListDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Breaks from here jump straight to the error code, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.txt_ladder;
      TextView txtLadder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLadder == null) {
        break missingId;
      }

      id = R.id.txt_special_jobs;
      TextView txtSpecialJobs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialJobs == null) {
        break missingId;
      }

      id = R.id.txt_subscription;
      TextView txtSubscription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSubscription == null) {
        break missingId;
      }

      // Reached only when all three texts were found; the root cast throws ClassCastException if
      // the root is another type.
      return new SubjectListDialogBinding((NestedScrollView) rootView, txtLadder, txtSpecialJobs,
          txtSubscription);
    }
    // Turns the failing id into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
