/*
 * Binds the profile screen layout. It is a LinearLayout root holding a toolbar, an avatar area
 * with an image, a progress bar and an upload text, six text inputs each paired with a
 * TextInputLayout, and a confirm control. Two children are included layouts: their root views are
 * found by id and wrapped by ConfirmProgressBinding.bind and ToolbarBinding.bind before the
 * remaining lookups run. bind checks eighteen ids one after another and throws at the first
 * missing one, so a partly filled object is never returned. The inflate methods only create the
 * view tree from fragment_profile and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.evtaria.bakelid.R;

public final class FragmentProfileBinding {

    /**
     * Binding built from the view found under id_bt_confirm. The included layout's own children
     * are reached through this object, not through fields of this class.
     */
    @NonNull
    public final ConfirmProgressBinding idBtConfirm;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ProgressBar avatarProgress;

    /**
     * Container found under id root_avatar. It is distinct from rootView, which is the whole
     * screen.
     */
    @NonNull
    public final LinearLayout avatarRoot;

    /**
     * Fields come in pairs that share an id suffix, such as inputCity from input_city and txtCity
     * from txt_city. The two are separate views and must be addressed separately.
     */
    @NonNull
    public final TextInputEditText inputCity;

    @NonNull
    public final TextInputLayout txtCity;

    @NonNull
    public final TextInputEditText inputFirstName;

    @NonNull
    public final TextInputLayout txtFirstName;

    @NonNull
    public final TextInputEditText inputLastName;

    @NonNull
    public final TextInputLayout txtLastName;

    @NonNull
    public final TextInputEditText inputMobile;

    @NonNull
    public final TextInputLayout txtMobile;

    /**
     * inputPassword and inputPasswordRepeat are two independent fields; nothing in this class
     * compares their contents.
     */
    @NonNull
    public final TextInputEditText inputPassword;

    @NonNull
    public final TextInputLayout txtPassword;

    @NonNull
    public final TextInputEditText inputPasswordRepeat;

    @NonNull
    public final TextInputLayout txtPasswordRepeat;

    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Binding built from the view found under id_toolbar.
     */
    @NonNull
    public final ToolbarBinding idToolbar;

    @NonNull
    public final TextView txtUpload;

    /**
     * Parameter order differs from field declaration order: root, the two included bindings, the
     * image, the six inputs, the avatar progress bar and container, the six layouts, and then the
     * upload text. Many neighbouring parameters share a type, so a swap would compile and silently
     * mix up fields. Callers must keep this order, as bind does.
     */
    public FragmentProfileBinding(@NonNull LinearLayout linearLayout, @NonNull ConfirmProgressBinding confirmProgressBinding, @NonNull ToolbarBinding toolbarBinding, @NonNull ImageView imageView, @NonNull TextInputEditText textInputEditText, @NonNull TextInputEditText textInputEditText2, @NonNull TextInputEditText textInputEditText3, @NonNull TextInputEditText textInputEditText4, @NonNull TextInputEditText textInputEditText5, @NonNull TextInputEditText textInputEditText6, @NonNull ProgressBar progressBar, @NonNull LinearLayout linearLayout2, @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout textInputLayout4, @NonNull TextInputLayout textInputLayout5, @NonNull TextInputLayout textInputLayout6, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.idBtConfirm = confirmProgressBinding;
        this.idToolbar = toolbarBinding;
        this.avatarImage = imageView;
        this.inputCity = textInputEditText;
        this.inputFirstName = textInputEditText2;
        this.inputLastName = textInputEditText3;
        this.inputMobile = textInputEditText4;
        this.inputPassword = textInputEditText5;
        this.inputPasswordRepeat = textInputEditText6;
        this.avatarProgress = progressBar;
        this.avatarRoot = linearLayout2;
        this.txtCity = textInputLayout;
        this.txtFirstName = textInputLayout2;
        this.txtLastName = textInputLayout3;
        this.txtMobile = textInputLayout4;
        this.txtPassword = textInputLayout5;
        this.txtPasswordRepeat = textInputLayout6;
        this.txtUpload = textView;
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view) {
        // Lookups run in alphabetical order of id names, starting with the included confirm
        // layout. i is reassigned before every lookup, so the final exception names whichever id
        // failed first.
        int i = R.id.id_bt_confirm;
        View confirmView = ViewBindings.findChildViewById(view, R.id.id_bt_confirm);
        if (confirmView != null) {
            // The nested binding is created as soon as its root view is found. By the time the
            // outer constructor runs, both nested bindings already exist.
            ConfirmProgressBinding confirmBinding = ConfirmProgressBinding.bind(confirmView);
            i = R.id.id_toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.id_toolbar);
            if (toolbarView != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                i = R.id.img_avatar;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_avatar);
                if (imageView != null) {
                    // The six edit texts follow in the order city, first name, last name, mobile,
                    // password, password repeat. This matches the constructor's parameter order.
                    i = R.id.input_city;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input_city);
                    if (textInputEditText != null) {
                        i = R.id.input_first_name;
                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input_first_name);
                        if (textInputEditText2 != null) {
                            i = R.id.input_last_name;
                            TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input_last_name);
                            if (textInputEditText3 != null) {
                                i = R.id.input_mobile;
                                TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input_mobile);
                                if (textInputEditText4 != null) {
                                    i = R.id.input_password;
                                    TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input_password);
                                    if (textInputEditText5 != null) {
                                        i = R.id.input_password_repeat;
                                        TextInputEditText textInputEditText6 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input_password_repeat);
                                        if (textInputEditText6 != null) {
                                            // The avatar progress bar and container come from
                                            // progress_avatar and root_avatar. They fill
                                            // avatarProgress and avatarRoot.
                                            i = R.id.progress_avatar;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_avatar);
                                            if (progressBar != null) {
                                                i = R.id.root_avatar;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.root_avatar);
                                                if (linearLayout != null) {
                                                    // The six layouts are looked up in the same order as
                                                    // the edit texts, so the n-th layout lines up with
                                                    // the n-th input in the constructor call.
                                                    i = R.id.txt_city;
                                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.txt_city);
                                                    if (textInputLayout != null) {
                                                        i = R.id.txt_first_name;
                                                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.txt_first_name);
                                                        if (textInputLayout2 != null) {
                                                            i = R.id.txt_last_name;
                                                            TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.txt_last_name);
                                                            if (textInputLayout3 != null) {
                                                                i = R.id.txt_mobile;
                                                                TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.txt_mobile);
                                                                if (textInputLayout4 != null) {
                                                                    i = R.id.txt_password;
                                                                    TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.txt_password);
                                                                    if (textInputLayout5 != null) {
                                                                        i = R.id.txt_password_repeat;
                                                                        TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.txt_password_repeat);
                                                                        if (textInputLayout6 != null) {
                                                                            i = R.id.txt_upload;
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_upload);
                                                                            if (textView != null) {
                                                                                // Reached only when all eighteen lookups succeeded.
                                                                                // The outer view is cast to LinearLayout, so a
                                                                                // layout with a different root type fails with a
                                                                                // ClassCastException.
                                                                                return new FragmentProfileBinding((LinearLayout) view, confirmBinding, toolbarBinding, imageView, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, textInputEditText6, progressBar, linearLayout, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5, textInputLayout6, textView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Example: if input_city is found but
        // input_first_name is not, i equals R.id.input_first_name and the message reads "Missing
        // required view with ID: net.evtaria.bakelid:id/input_first_name".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so layout params declared on the XML root are not generated
        // from a container. Use the three-argument form when a parent is known.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false generates layout params from the parent
        // without adding the view. Attaching happens only through the explicit addView below,
        // which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.fragment_profile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
