/*
 * Holds the views of the confirmation-request dialog layout: a close image, cancel and confirm
 * texts, and a description text, all under a ConstraintLayout root. Either inflate variant builds
 * the tree from dialog_confirmation_request and passes it to bind. bind resolves the four children
 * in a fixed order and stops at the first missing one. The resulting object only stores final
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.evtaria.bakelid.R;

public final class ConfirmationDialogBinding {

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView txtConfirm;

    @NonNull
    public final TextView txtDesc;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView txtCancel;

    public ConfirmationDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.closeImage = imageView;
        this.txtCancel = textView;
        this.txtConfirm = textView2;
        this.txtDesc = textView3;
    }

    @NonNull
    public static ConfirmationDialogBinding bind(@NonNull View view) {
        // Lookups run in the order img_close, txt_cancel, txt_confirm, txt_desc. Each nested check
        // runs only after the previous view was found. i is updated before each lookup, so the
        // exception reports the first id that came back null.
        int i = R.id.img_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_close);
        if (imageView != null) {
            i = R.id.txt_cancel;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_cancel);
            if (textView != null) {
                i = R.id.txt_confirm;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_confirm);
                if (textView2 != null) {
                    i = R.id.txt_desc;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_desc);
                    if (textView3 != null) {
                        // The constructor takes the texts in the order cancel, confirm,
                        // description. All three are TextViews, so swapping them would still
                        // compile and silently mislabel the fields.
                        return new ConfirmationDialogBinding((ConstraintLayout) view, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false while still passing viewGroup lets the parent supply
        // layout params, and leaves attaching to the check below. When attachToParent is true,
        // viewGroup must be non-null, since addView is called on it.
        View view = layoutInflater.inflate(R.layout.dialog_confirmation_request, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
