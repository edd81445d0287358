// Stand-in for the image slider view of com.ouattararomuald.slider, which no registry serves: a ViewPager
// that pages through the images of its SliderAdapter. Only what the app calls is here.
package com.ouattararomuald.slider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ImageSlider extends ViewPager {
    public ImageSlider(Context context) {
        super(context);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
