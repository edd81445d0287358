/*
 * Binds the provinces screen: a LinearLayout root containing an included toolbar, a search
 * EditText, a RecyclerView list, a ProgressLayout and an inner LinearLayout under id root_ui. bind
 * resolves these five children in that order and wraps the toolbar view with ToolbarBinding.bind.
 * It throws, naming the first id that is absent. Either inflate variant builds the tree from
 * fragment_provinces and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import net.evtaria.bakelid.R;
import net.evtaria.bakelid.widget.ProgressLayout;

public final class FragmentProvincesBinding {

    @NonNull
    public final EditText inputSearch;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under id root_ui, not under an id named after the field. It is stored separately from
     * rootView, the outer view passed to bind.
     */
    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressLayout progress;

    @NonNull
    public final ToolbarBinding idToolbar;

    /**
     * Parameter order is root, toolbar, search field, list, progress, inner layout. The two
     * LinearLayout parameters are first and last, so swapping them would still compile.
     */
    public FragmentProvincesBinding(@NonNull LinearLayout linearLayout, @NonNull ToolbarBinding toolbarBinding, @NonNull EditText editText, @NonNull RecyclerView recyclerView, @NonNull ProgressLayout progressLayout, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.idToolbar = toolbarBinding;
        this.inputSearch = editText;
        this.list = recyclerView;
        this.progress = progressLayout;
        this.contentRoot = linearLayout2;
    }

    @NonNull
    public static FragmentProvincesBinding bind(@NonNull View view) {
        int i = R.id.id_toolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.id_toolbar);
        if (toolbarView != null) {
            // The toolbar binding is built right after its view is found, before the search field
            // is looked up.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            i = R.id.input_search;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.input_search);
            if (editText != null) {
                i = R.id.list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
                if (recyclerView != null) {
                    i = R.id.progress;
                    ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(view, R.id.progress);
                    if (progressLayout != null) {
                        // This is the last lookup. If only root_ui is missing, the exception names
                        // id/root_ui even though every other view was found.
                        i = R.id.root_ui;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.root_ui);
                        if (linearLayout != null) {
                            return new FragmentProvincesBinding((LinearLayout) view, toolbarBinding, editText, recyclerView, progressLayout, linearLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentProvincesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentProvincesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if given, only supplies layout params here. The view is attached by the
        // addView below, which requires a non-null viewGroup when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.fragment_provinces, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
