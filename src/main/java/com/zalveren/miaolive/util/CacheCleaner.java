package com.zalveren.miaolive.util;

import android.content.Context;

import java.io.File;

/**
 * Paths of downloaded resources in the cache, which clearing the cache removes.
 */
public class CacheCleaner {

    /**
     * Path of name inside folder dir of the app's cache folder (nothing is created).
     */
    public static String getFilePath(Context context, String dir, String name) {
        return new File(FileUtils.getCacheFile(context, dir), name).getAbsolutePath();
    }
}
