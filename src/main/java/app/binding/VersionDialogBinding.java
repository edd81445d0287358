/*
 * Binds the dialog_version layout, a NestedScrollView root holding a Lottie animation view, a
 * RecyclerView and three text views. inflate builds the tree and passes its root to bind. bind
 * looks up the five children in a fixed order and returns one object holding them, or throws
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import net.evtaria.bakelid.R;
import androidx.viewbinding.ViewBindings;

public final class VersionDialogBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Typed as LottieAnimationView, so the layout must declare that view type at this id or the cast
   * in bind fails.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtNotNow;

  @NonNull
  public final TextView txtUpdateDesc;

  @NonNull
  public final TextView txtUpdateTitle;

  public VersionDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView list,
      @NonNull TextView txtNotNow, @NonNull TextView txtUpdateDesc,
      @NonNull TextView txtUpdateTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.list = list;
    this.txtNotNow = txtNotNow;
    this.txtUpdateDesc = txtUpdateDesc;
    this.txtUpdateTitle = txtUpdateTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach.
   */
  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the view is added by hand below only if asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A failed check breaks out of this block, so later lookups and the constructor are skipped
    // and only the first missing view is named.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_not_now;
      TextView txtNotNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNotNow == null) {
        break missingId;
      }

      id = R.id.txt_update_desc;
      TextView txtUpdateDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateDesc == null) {
        break missingId;
      }

      id = R.id.txt_update_title;
      TextView txtUpdateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new VersionDialogBinding((NestedScrollView) rootView, animationView, list, txtNotNow,
          txtUpdateDesc, txtUpdateTitle);
    }
    // Resolves the failing id, e.g. txt_not_now, to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the missing view; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
