/*
 * Gives one shared, lazily created instance whose loadImage hands a URL to Glide, tied to the
 * given context, and shows the result in the ImageView.
 */
package com.valtavia.library.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images by URL through Glide.
 */
public class ImageUtil {

    private static ImageUtil instance;

    public static synchronized ImageUtil getInstance() {
        if (instance == null) {
            instance = new ImageUtil();
        }
        return instance;
    }

    public void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
