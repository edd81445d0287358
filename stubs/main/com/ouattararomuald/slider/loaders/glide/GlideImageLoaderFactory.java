// Stand-in for the Glide image loader of com.ouattararomuald.slider, which no registry serves: loads each slide's
// URL into its ImageView through Glide with the given request options and optional request listener.
package com.ouattararomuald.slider.loaders.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoaderFactory {
    private final RequestListener<Drawable> eventListener;
    private final RequestOptions requestOptions;

    public GlideImageLoaderFactory(RequestListener<Drawable> eventListener, RequestOptions requestOptions) {
        this.eventListener = eventListener;
        this.requestOptions = requestOptions;
    }

    public void load(String imageUrl, ImageView imageView) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(imageUrl);
        if (requestOptions != null) {
            request = request.apply(requestOptions);
        }
        request.listener(eventListener).into(imageView);
    }
}
