/*
 * Binds the load-more row layout: a ConstraintLayout holding a retry MaterialButton, a ProgressBar
 * and a TextView. inflate builds it from load_more, and bind resolves the three children by id,
 * throwing on the first missing one. Unlike the other bindings in this package, only the
 * three-argument inflate is present, so callers always state the parent, which may be null, and
 * the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.evtaria.bakelid.R;

public final class LoadMoreBinding {

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView loadMoreText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The constructor takes the button, then the progress bar, then the text. These differ in
     * type, so a mismatched order fails to compile.
     */
    public LoadMoreBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull ProgressBar progressBar, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.retryButton = materialButton;
        this.progressBar = progressBar;
        this.loadMoreText = textView;
    }

    @NonNull
    public static LoadMoreBinding bind(@NonNull View view) {
        // Ids here use camelCase (btnLoadMoreRetry, prgBarLoadMore, tvLoadMore) and are checked in
        // that order. i follows each lookup, so the exception names the first absent one.
        int i = R.id.btnLoadMoreRetry;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnLoadMoreRetry);
        if (materialButton != null) {
            i = R.id.prgBarLoadMore;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.prgBarLoadMore);
            if (progressBar != null) {
                i = R.id.tvLoadMore;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvLoadMore);
                if (textView != null) {
                    return new LoadMoreBinding((ConstraintLayout) view, materialButton, progressBar, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LoadMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false gives the row layout params from that parent
        // without adding it. When attachToParent is true, the view is added here, which requires a
        // non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.load_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
