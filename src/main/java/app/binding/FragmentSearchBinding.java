/*
 * Binds the search screen layout, rooted at a LinearLayoutCompat. It holds an image slider with
 * its own progress layout and toolbar tab icons for category, location and sort. It also holds a
 * search input, a HorizontalScrollView under root_details, and LinearLayout groups for category,
 * cities, search and sort, each with a text and, for all but cities, a close image. A jobs
 * RecyclerView has its own progress layout. bind looks up twenty-two ids in a fixed order and
 * throws at the first missing one. Either inflate variant builds the tree from fragment_search and
 * passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ouattararomuald.slider.ImageSlider;

import net.evtaria.bakelid.R;
import net.evtaria.bakelid.widget.ProgressLayout;

public final class FragmentSearchBinding {

    /**
     * Close image for the category group, from img_category_close. searchCloseButton and
     * sortCloseButton are its counterparts; the cities group has no close image in this binding.
     */
    @NonNull
    public final ImageView categoryCloseButton;

    @NonNull
    public final LinearLayout categoryRoot;

    @NonNull
    public final TextView txtCategory;

    /**
     * The tab icons come from the img_tb_* ids and are separate views from the close images.
     */
    @NonNull
    public final ImageView categoryTabIcon;

    @NonNull
    public final LinearLayout citiesRoot;

    /**
     * Comes from txt_cities. Unlike the other three group texts, its field name does not start
     * with txt.
     */
    @NonNull
    public final TextView citiesText;

    @NonNull
    public final HorizontalScrollView detailsScroll;

    @NonNull
    public final RecyclerView jobsList;

    @NonNull
    public final ImageView locationTabIcon;

    /**
     * The outer LinearLayoutCompat passed to bind. It is named root instead of rootView here, and
     * getRoot returns it.
     */
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final ImageSlider imageSlider;

    @NonNull
    public final ImageView searchCloseButton;

    @NonNull
    public final LinearLayout searchRoot;

    @NonNull
    public final TextView txtSearch;

    /**
     * An appcompat SearchView under id input_search. FragmentProvincesBinding uses the same id for
     * a plain EditText, so the id alone does not fix the view type across layouts.
     */
    @NonNull
    public final SearchView searchInput;

    /**
     * Two ProgressLayout fields exist: jobsProgress from progress_jobs and sliderProgress from
     * progress_slider. Both have the same type, so pick them by name.
     */
    @NonNull
    public final ProgressLayout jobsProgress;

    @NonNull
    public final ProgressLayout sliderProgress;

    @NonNull
    public final ImageView sortCloseButton;

    @NonNull
    public final ImageView sortTabIcon;

    @NonNull
    public final LinearLayout sortRoot;

    @NonNull
    public final TextView txtSort;

    /**
     * Among the root_* views, this one is a ConstraintLayout and root_details is a
     * HorizontalScrollView; the other five are LinearLayouts.
     */
    @NonNull
    public final ConstraintLayout sliderRoot;

    @NonNull
    public final LinearLayout toolbarRoot;

    /**
     * Parameters follow the alphabetical order of their ids, not the screen layout. The six
     * ImageViews come in the order category close, search close, sort close, category tab,
     * location tab, sort tab. The containers come in root_* order, with the scroll view and the
     * ConstraintLayout between the LinearLayouts. Same-typed neighbours would compile if swapped,
     * so callers must keep this order.
     */
    public FragmentSearchBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ImageSlider imageSlider, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull SearchView searchView, @NonNull RecyclerView recyclerView, @NonNull ProgressLayout progressLayout, @NonNull ProgressLayout progressLayout2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.root = linearLayoutCompat;
        this.imageSlider = imageSlider;
        this.categoryCloseButton = imageView;
        this.searchCloseButton = imageView2;
        this.sortCloseButton = imageView3;
        this.categoryTabIcon = imageView4;
        this.locationTabIcon = imageView5;
        this.sortTabIcon = imageView6;
        this.searchInput = searchView;
        this.jobsList = recyclerView;
        this.jobsProgress = progressLayout;
        this.sliderProgress = progressLayout2;
        this.categoryRoot = linearLayout;
        this.citiesRoot = linearLayout2;
        this.detailsScroll = horizontalScrollView;
        this.searchRoot = linearLayout3;
        this.sliderRoot = constraintLayout;
        this.sortRoot = linearLayout4;
        this.toolbarRoot = linearLayout5;
        this.txtCategory = textView;
        this.citiesText = textView2;
        this.txtSearch = textView3;
        this.txtSort = textView4;
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view) {
        // Lookups go in alphabetical order of id names, and i is set before each. If both
        // jobs_list and txt_sort are missing, only jobs_list is reported, since the chain stops at
        // the first null.
        int i = R.id.image_slider;
        ImageSlider imageSlider = (ImageSlider) ViewBindings.findChildViewById(view, R.id.image_slider);
        if (imageSlider != null) {
            i = R.id.img_category_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_category_close);
            if (imageView != null) {
                i = R.id.img_search_close;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_search_close);
                if (imageView2 != null) {
                    i = R.id.img_sort_close;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_sort_close);
                    if (imageView3 != null) {
                        i = R.id.img_tb_category;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_tb_category);
                        if (imageView4 != null) {
                            i = R.id.img_tb_location;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_tb_location);
                            if (imageView5 != null) {
                                i = R.id.img_tb_sort;
                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_tb_sort);
                                if (imageView6 != null) {
                                    i = R.id.input_search;
                                    // The found view is cast to the appcompat SearchView. A
                                    // different widget under input_search would throw a
                                    // ClassCastException rather than the NullPointerException
                                    // below.
                                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, R.id.input_search);
                                    if (searchView != null) {
                                        i = R.id.jobs_list;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.jobs_list);
                                        if (recyclerView != null) {
                                            i = R.id.progress_jobs;
                                            ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(view, R.id.progress_jobs);
                                            if (progressLayout != null) {
                                                i = R.id.progress_slider;
                                                ProgressLayout progressLayout2 = (ProgressLayout) ViewBindings.findChildViewById(view, R.id.progress_slider);
                                                if (progressLayout2 != null) {
                                                    // Container lookups start here: root_category,
                                                    // root_cities, root_details, root_search,
                                                    // root_slider, root_sort and root_toolbar, followed
                                                    // by the four texts.
                                                    i = R.id.root_category;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.root_category);
                                                    if (linearLayout != null) {
                                                        i = R.id.root_cities;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.root_cities);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.root_details;
                                                            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.root_details);
                                                            if (horizontalScrollView != null) {
                                                                i = R.id.root_search;
                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.root_search);
                                                                if (linearLayout3 != null) {
                                                                    i = R.id.root_slider;
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.root_slider);
                                                                    if (constraintLayout != null) {
                                                                        i = R.id.root_sort;
                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.root_sort);
                                                                        if (linearLayout4 != null) {
                                                                            i = R.id.root_toolbar;
                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.root_toolbar);
                                                                            if (linearLayout5 != null) {
                                                                                i = R.id.txt_category;
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_category);
                                                                                if (textView != null) {
                                                                                    i = R.id.txt_cities;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_cities);
                                                                                    if (textView2 != null) {
                                                                                        i = R.id.txt_search;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_search);
                                                                                        if (textView3 != null) {
                                                                                            i = R.id.txt_sort;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_sort);
                                                                                            if (textView4 != null) {
                                                                                                // Reached only when all twenty-two lookups returned
                                                                                                // non-null views. The outer view must be a
                                                                                                // LinearLayoutCompat for the cast to succeed.
                                                                                                return new FragmentSearchBinding((LinearLayoutCompat) view, imageSlider, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, searchView, recyclerView, progressLayout, progressLayout2, linearLayout, linearLayout2, horizontalScrollView, linearLayout3, constraintLayout, linearLayout4, linearLayout5, textView, textView2, textView3, textView4);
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
                    }
                }
            }
        }
        // The message is the prefix joined with the full resource name of i. For example, it ends
        // in id/img_tb_sort when only that icon is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, layout params declared on the XML root are not applied at inflation.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup only supplies layout params during inflation. Attaching is done by the addView
        // below, which needs a non-null viewGroup when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
