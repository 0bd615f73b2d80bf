package com.wt.weiutils.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads images by URL through Glide.
 */
public class ImageUtil {

    private static ImageUtil instance;

    public interface OnGetBitmap {
        void getBitmap(Bitmap bitmap);

        void getDrawable(Drawable drawable);
    }

    public static synchronized ImageUtil getInstance() {
        if (instance == null) {
            instance = new ImageUtil();
        }
        return instance;
    }

    /** Shows the image cropped to the view, with rounded corners. */
    public void loadRoundCircleImage(Context context, ImageView imageView, String url) {
        // Transforms apply in order: crop first, then round the cropped edges. RoundedCorners
        // takes a radius in pixels.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(10)).into(imageView);
    }

    /**
     * Fetches the image as a width x height bitmap; getBitmap receives it, or getDrawable the
     * error drawable (null without one) when it can't be had.
     */
    public void loadByBitmap(Context context, String url, int width, int height, final OnGetBitmap onGetBitmap) {
        // Glide.with(context) ties the request to that context's lifecycle, so no callback comes
        // once it is destroyed.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // onGetBitmap is required; both callbacks call it with no null check.
                onGetBitmap.getBitmap(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                onGetBitmap.getDrawable(errorDrawable);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
