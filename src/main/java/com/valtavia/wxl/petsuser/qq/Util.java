package com.valtavia.wxl.petsuser.qq;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Helpers for the QQ login and share callbacks.
 */
public class Util {

    /**
     * Downloads a picture; call it off the main thread. null when it can't be read.
     */
    public static Bitmap getbitmap(String imageUri) {
        Bitmap bitmap = null;
        try {
            // A malformed URL throws MalformedURLException, which is an IOException, so it also
            // returns null.
            URL myFileUrl = new URL(imageUri);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream gives null for bytes it can't decode, so a reply that is not an image
            // also ends as null.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Closes the progress dialog of a QQ request; this app shows none, so there is nothing to close.
     */
    public static void dismissDialog() {
    }
}
