package com.zalveren.miaolive.util;

import android.graphics.Bitmap;

/**
 * Bitmap scaling with sizes in pixels given as doubles.
 */
public class BitmapUtil {

    public static Bitmap scaleBitmap(Bitmap bitmap, double width, double height) {
        return BitmapFiles.scaleBitmap(bitmap, (int) Math.max(1, width), (int) Math.max(1, height));
    }
}
