/*
 * Wraps fragment_payment_confirmations: a Material FloatingActionButton, a toolbar, a RecyclerView
 * list and a ProgressLayout under a LinearLayout root. inflate creates the tree and calls bind.
 * bind searches fab_add, id_toolbar, list and progress in that order, delegates the toolbar
 * subtree to ToolbarBinding.bind, and constructs the binding only when all were found, throwing on
 * the first missing one otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.evtaria.bakelid.R;
import net.evtaria.bakelid.widget.ProgressLayout;
import androidx.viewbinding.ViewBindings;

public final class PaymentConfirmationsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * A nested binding; toolbar children are reached through it, such as idToolbar.txtTitle.
   */
  @NonNull
  public final ToolbarBinding idToolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressLayout progress;

  /**
   * The parameter order differs from field order: fabAdd comes before toolbar, matching the lookup
   * order in bind.
   */
  public PaymentConfirmationsBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull ToolbarBinding toolbar,
      @NonNull RecyclerView list, @NonNull ProgressLayout progress) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.idToolbar = toolbar;
    this.list = list;
    this.progress = progress;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentConfirmationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentConfirmationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_confirmations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentConfirmationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fab_add is checked first, so its absence is reported before any toolbar, list or progress
      // problem.
      id = R.id.fab_add;
      FloatingActionButton fabAdd =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any missing child inside the toolbar throws from ToolbarBinding.bind with that child's ID,
      // before list and progress are searched.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressLayout progress = (ProgressLayout) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all lookups succeeded.
      return new PaymentConfirmationsBinding((LinearLayout) rootView, fabAdd, binding_toolbar, list,
          progress);
    }
    // getResourceName converts the ID left in id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
