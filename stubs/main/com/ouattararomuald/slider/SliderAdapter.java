// Stand-in for the slider adapter of com.ouattararomuald.slider, which no registry serves: one page per image
// URL, each an ImageView filled through the given Glide loader factory; a tap reports its position and URL.
package com.ouattararomuald.slider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ouattararomuald.slider.loaders.glide.GlideImageLoaderFactory;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends PagerAdapter {
    public interface ImageViewClickListener {
        void onItemClicked(String sliderId, int position, String imageUrl);
    }

    private final Context context;
    private final GlideImageLoaderFactory imageLoaderFactory;
    private final List<String> imageUrls;
    // The app gives no slider id; clicks report an empty one.
    private final String sliderId = "";
    private ImageViewClickListener imageClickListener;

    public SliderAdapter(Context context, GlideImageLoaderFactory imageLoaderFactory, List<String> imageUrls) {
        this.context = context;
        this.imageLoaderFactory = imageLoaderFactory;
        this.imageUrls = new ArrayList<>(imageUrls);
    }

    public void setImageClickListener(ImageViewClickListener listener) {
        this.imageClickListener = listener;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String imageUrl = imageUrls.get(position);
        imageLoaderFactory.load(imageUrl, imageView);
        imageView.setOnClickListener(v -> {
            if (imageClickListener != null) {
                imageClickListener.onItemClicked(sliderId, position, imageUrl);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
