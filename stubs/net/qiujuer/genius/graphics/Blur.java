// Stand-in for Genius graphics' Blur (net.qiujuer.genius.graphics), which no registry serves: a stack
// blur in Java. Two box passes of half the radius each way give the stack blur's triangular weights.
// A mutable bitmap is blurred in place; an immutable one is copied first.
package net.qiujuer.genius.graphics;

import android.graphics.Bitmap;

public final class Blur {

    private Blur() {
    }

    public static Bitmap onStackBlur(Bitmap original, int radius) {
        if (radius < 1) {
            return original;
        }
        Bitmap bitmap = original.isMutable() ? original : original.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] work = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int half = (radius + 1) / 2;
        for (int pass = 0; pass < 2; pass++) {
            boxPass(pixels, work, w, h, half, true);
            boxPass(work, pixels, w, h, half, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each pixel with its r neighbours on either side along rows or columns (edges repeat). */
    private static void boxPass(int[] src, int[] dst, int w, int h, int r, boolean rows) {
        int lines = rows ? h : w;
        int len = rows ? w : h;
        int step = rows ? 1 : w;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = rows ? line * w : line;
            int a = 0, red = 0, g = 0, b = 0;
            for (int k = -r; k <= r; k++) {
                int p = src[base + clamp(k, len) * step];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = (a / div) << 24 | (red / div) << 16 | (g / div) << 8 | (b / div);
                int out = src[base + clamp(i - r, len) * step];
                int in = src[base + clamp(i + r + 1, len) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : Math.min(i, len - 1);
    }
}
