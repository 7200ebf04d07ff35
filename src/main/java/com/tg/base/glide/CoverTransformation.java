/*
 * A Glide BitmapTransformation that shrinks the bitmap, box-blurs its pixels in two passes and
 * returns the small result. transform does the shrinking and the pooled output, and boxBlur with
 * blurPass does the arithmetic on an int ARGB array. id feeds both the disk cache key and
 * hashCode, so two instances with the same radius and sampling share cached results.
 */
package com.tg.base.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurred cover picture: the image is shrunk by sampling (its sides divided by it, at least one
 * pixel) and then box-blurred with radius (in pixels of the shrunk image); the view scales it up
 * again.
 */
public class CoverTransformation extends BitmapTransformation {

    private final int radius;
    private final int sampling;

    public CoverTransformation(int radius, int sampling) {
        this.radius = radius;
        // Clamped to at least 1, so the divisions in transform never divide by zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example 1080x1920 with sampling 8 gives 135x240; a 5-pixel side with sampling 8
        // gives 0, raised to 1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        // The true flag asks for filtered scaling, which smooths the shrink before the blur.
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, width, height, radius);
        // outWidth and outHeight are not used: the result keeps the shrunk size.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        // createScaledBitmap can return the input itself when the size is unchanged (sampling 1),
        // and Glide still owns that bitmap, so it must not be recycled here.
        if (small != toTransform) small.recycle();
        return result;
    }

    /**
     * One horizontal and one vertical pass of a box of 2 * radius + 1 pixels, edges clamped.
     */
    static void boxBlur(int[] pixels, int width, int height, int radius) {
        // A radius below 1 leaves the pixels untouched.
        if (radius < 1) return;
        int[] tmp = new int[pixels.length];
        // The horizontal pass writes into tmp, and the vertical pass writes back into pixels, so
        // the caller's array holds the result.
        blurPass(pixels, tmp, width, height, radius, true);
        blurPass(tmp, pixels, width, height, radius, false);
    }

    private static void blurPass(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = i - radius; k <= i + radius; k++) {
                    // Edge clamping: with radius 2 at i = 0, k = -2 and -1 both read index 0, so
                    // the edge pixel counts three times among the 5 samples.
                    int j = Math.max(0, Math.min(length - 1, k));
                    int p = horizontal ? in[line * width + j] : in[j * width + line];
                    // The unsigned shift keeps alpha in 0..255 even when the top bit is set.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int index = horizontal ? line * width + i : i * width + line;
                // n is always 2 * radius + 1; integer division truncates, so each averaged channel
                // can only round down.
                out[index] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    private String id() {
        // The class name makes a GlideTransformation key differ from a CoverTransformation key
        // with the same numbers.
        return getClass().getName() + "(" + radius + "," + sampling + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(id().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Compares exact classes, so a subclass instance never equals a CoverTransformation even
        // with equal radius and sampling.
        return o != null && o.getClass() == getClass()
                && ((CoverTransformation) o).radius == radius && ((CoverTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return id().hashCode();
    }
}
