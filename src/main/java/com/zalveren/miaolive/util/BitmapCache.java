package com.zalveren.miaolive.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Decoded chat icons by path, kept up to an eighth of the heap (least recently used go first).
 */
public class BitmapCache {

    private static volatile BitmapCache instance;

    private final LruCache<String, Bitmap> cache;

    private BitmapCache() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) instance = new BitmapCache();
            }
        }
        return instance;
    }

    public Bitmap getBitmap(String key) {
        return key == null ? null : cache.get(key);
    }

    /**
     * A null key or bitmap is not stored.
     */
    public void putBitmap(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) cache.put(key, bitmap);
    }
}
