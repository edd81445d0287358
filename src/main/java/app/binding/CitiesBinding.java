/*
 * Holds typed references to the views of the fragment_cities layout, found once so callers avoid
 * repeated id lookups. Either inflate method builds the view tree and hands it to bind. bind
 * resolves each required child by id, wraps the included toolbar in its own ToolbarBinding, and
 * passes all the references to the constructor. The fields are final and set only there, so one
 * instance always describes a single inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import net.evtaria.bakelid.R;
import net.evtaria.bakelid.widget.ProgressLayout;

public final class CitiesBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Holds a nested binding for the included toolbar rather than a raw view. bind builds it with
   * ToolbarBinding.bind on the view found under the id_toolbar id.
   */
  @NonNull
  public final ToolbarBinding idToolbar;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout lineSelectedAll;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final LinearLayout rootSelectedAll;

  @NonNull
  public final LinearLayout rootUi;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the given views without checking them. bind is the path that guarantees each one was
   * found, so direct callers must pass matching, non-null views themselves.
   */
  public CitiesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull ToolbarBinding toolbar, @NonNull EditText inputSearch,
      @NonNull LinearLayout lineSelectedAll, @NonNull RecyclerView list,
      @NonNull ProgressLayout progress, @NonNull LinearLayout rootSelectedAll,
      @NonNull LinearLayout rootUi, @NonNull TextView txtConfirm, @NonNull TextView txtTitle) {
    this.root = rootView;
    this.checkBox = checkBox;
    this.idToolbar = toolbar;
    this.inputSearch = inputSearch;
    this.lineSelectedAll = lineSelectedAll;
    this.list = list;
    this.progress = progress;
    this.rootSelectedAll = rootSelectedAll;
    this.rootUi = rootUi;
    this.txtConfirm = txtConfirm;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and the caller adds it
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so this gets the
    // layout root itself rather than the parent. The parent still supplies layout params, and the
    // root is added by hand below. Calling with attachToParent true and a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is left by break on the first missing view, which skips the return; only
    // then does control reach the error code after it. Lookups run in this order, so when two
    // views are missing only the earlier one is reported.
    missingId: {
      id = R.id.cb;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      View idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }
      // A missing included view is reported above under id_toolbar. Checks on its own children are
      // left to ToolbarBinding.bind.
      ToolbarBinding toolbar = ToolbarBinding.bind(idToolbar);

      id = R.id.input_search;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.line_selected_all;
      LinearLayout lineSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (lineSelectedAll == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.root_selected_all;
      LinearLayout rootSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (rootSelectedAll == null) {
        break missingId;
      }

      id = R.id.root_ui;
      LinearLayout rootUi = ViewBindings.findChildViewById(rootView, id);
      if (rootUi == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException even after every child was found.
      return new CitiesBinding((LinearLayout) rootView, checkBox, toolbar, inputSearch,
          lineSelectedAll, list, progress, rootSelectedAll, rootUi, txtConfirm, txtTitle);
    }
    // Reached only through break, with id still holding the lookup that failed. For example, if
    // the check box is found but the toolbar is not, id is the id_toolbar value and the message
    // ends with its full resource name in package:id/entry form. The local missingId lives in a
    // different name space from the label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
