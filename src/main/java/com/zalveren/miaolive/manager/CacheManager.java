/*
 * Singleton that measures and clears two caches: a VideoCache folder on external storage and the
 * app cache directory resolved by FileUtils. clearCache totals both sizes before deleting, so the
 * toast reports the combined amount. It then resets the gift cache and resyncs the cat-house
 * icons. The Context is captured by the first getInstance call only.
 */
package com.zalveren.miaolive.manager;

import android.content.Context;
import android.os.Environment;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.util.FileUtils;

import java.io.File;

public class CacheManager {
    private static CacheManager instance;
    private static Context appContext;

    private CacheManager() {
    }

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                    // Contexts passed in later calls are ignored, and the first caller's context
                    // is kept for the life of the process.
                    appContext = context;
                }
            }
        }
        return instance;
    }

    public void clearCache() {
        File videoDir = new File(Environment.getExternalStorageDirectory() + "/VideoCache");
        long videoSize = FileUtils.getFolderSize(videoDir);
        File cacheDir = FileUtils.getCacheFile(appContext, "/");
        long cacheSize = FileUtils.getFolderSize(cacheDir);
        // The size is formatted before deletion, so the message shows the combined total of both
        // folders as they stood.
        String formattedSize = FileUtils.formatSize(videoSize + cacheSize);
        // When both folders are empty, deletion and the gift-cache reset are skipped, but the
        // toast and the icon sync still run.
        if (cacheSize > 0 || videoSize > 0) {
            cacheDir = FileUtils.getCacheFile(appContext, "/");
            FileUtils.markForDeletion(cacheDir);
            videoDir = new File(Environment.getExternalStorageDirectory() + "/VideoCache");
            FileUtils.markForDeletion(videoDir);
            GiftManager.getInstance().resetCache();
        }
        ToastUtils.showToast(appContext.getString(R.string.clear_success, formattedSize));
        CatHouseIconManager.instance.syncIcons();
    }
}
