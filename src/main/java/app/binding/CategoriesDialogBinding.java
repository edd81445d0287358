/*
 * Wraps the inflated category dialog layout, whose root is a NestedScrollView, and keeps direct
 * references to its RecyclerView list and ProgressLayout so callers need no id lookups. Either
 * inflate variant builds the view tree from dialog_categories_main and passes it to bind. bind
 * looks up each required child by id and throws if one is absent; otherwise it builds the holder,
 * whose fields are final. getRoot returns the root view for display in a dialog.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import net.evtaria.bakelid.R;
import net.evtaria.bakelid.widget.ProgressLayout;

public final class CategoriesDialogBinding {

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ProgressLayout progress;

    public CategoriesDialogBinding(@NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView, @NonNull ProgressLayout progressLayout) {
        this.rootView = nestedScrollView;
        this.list = recyclerView;
        this.progress = progressLayout;
    }

    @NonNull
    public static CategoriesDialogBinding bind(@NonNull View view) {
        // i always holds the id currently being searched, so the exception below names the first
        // child that was not found. For example, with list present and progress absent, i is
        // R.id.progress and the message ends in id/progress.
        int i = R.id.list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
        if (recyclerView != null) {
            i = R.id.progress;
            ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(view, R.id.progress);
            if (progressLayout != null) {
                // The root itself is cast, so a layout whose top element is not a NestedScrollView
                // fails here with a ClassCastException rather than the NullPointerException below.
                return new CategoriesDialogBinding((NestedScrollView) view, recyclerView, progressLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CategoriesDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CategoriesDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_categories_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
