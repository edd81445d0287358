/*
 * Binds the sub-category dialog layout from dialog_categories_subs: a NestedScrollView root with a
 * RecyclerView list, a ProgressLayout and a title TextView. It mirrors CategoriesDialogBinding,
 * using the same list and progress ids plus txt_title. bind resolves the three children in order
 * and throws, naming the first one missing; either inflate variant delegates to it.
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
import androidx.viewbinding.ViewBindings;

import net.evtaria.bakelid.R;
import net.evtaria.bakelid.widget.ProgressLayout;

public final class SubCategoriesDialogBinding {

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ProgressLayout progress;

    /**
     * Title text from txt_title. It is the only view this binding has beyond those in
     * CategoriesDialogBinding.
     */
    @NonNull
    public final TextView txtTitle;

    public SubCategoriesDialogBinding(@NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView, @NonNull ProgressLayout progressLayout, @NonNull TextView textView) {
        this.rootView = nestedScrollView;
        this.list = recyclerView;
        this.progress = progressLayout;
        this.txtTitle = textView;
    }

    @NonNull
    public static SubCategoriesDialogBinding bind(@NonNull View view) {
        // i tracks each lookup in turn. With list and progress present but txt_title absent, the
        // exception names id/txt_title.
        int i = R.id.list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
        if (recyclerView != null) {
            i = R.id.progress;
            ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(view, R.id.progress);
            if (progressLayout != null) {
                i = R.id.txt_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_title);
                if (textView != null) {
                    // The root is cast to NestedScrollView, so a layout with a different top
                    // element fails here with a ClassCastException.
                    return new SubCategoriesDialogBinding((NestedScrollView) view, recyclerView, progressLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SubCategoriesDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so layout params declared on the XML root are not generated
        // from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SubCategoriesDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, only supplies layout params during inflation. The addView below
        // attaches the view and requires a non-null viewGroup when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.dialog_categories_subs, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
