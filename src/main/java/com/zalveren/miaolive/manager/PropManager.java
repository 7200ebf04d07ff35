/*
 * Keeps the gift and tab lists and makes sure gift icons are on disk. refreshGifts fetches the
 * AppConfig and passes it to updateGifts. updateGifts refetches the gift list when the server gift
 * version is newer than the stored "prop_version", the icon folder is empty, or no gifts or tabs
 * are held. It then starts a PropDownloadTask only when the version is newer or the folder is
 * empty. applyPropUpdate adjusts counts in place from server updates and drops gifts that reach
 * zero.
 */
package com.zalveren.miaolive.manager;

import android.content.Context;

import com.tg.base.model.HomeTab;
import com.tg.base.util.IoUtils;
import com.zalveren.miaolive.model.AppConfig;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.prop.UpdateProp;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.FileUtils;
import com.zalveren.miaolive.util.MmkvPrefs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PropManager {
    private static PropManager instance;
    List<Gift> gifts = new ArrayList<>();
    private Context context;
    private String propDir;
    private String bigPropDir;
    private List<HomeTab> tabs = new ArrayList<>();
    public static boolean downloading = false;

    private ThreadPoolExecutor executor;
    private PropManager (Context context) {
        this.context = context.getApplicationContext();
        // propDir is still null here, so getPropDir falls back to the cache path, and that path is
        // then kept.
        this.propDir = getPropDir();
        this.bigPropDir = getBigPropDir();
        
        // The pool size is the CPU count clamped to the range 2 to 8. For example, 4 cores gives
        // 4, 1 core gives 2 and 12 cores gives 8.
        int corePoolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors(), 8));
        this.executor = new ThreadPoolExecutor(
            corePoolSize,
            corePoolSize,
            30,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>()
        );
        // Core threads also exit after 30 seconds idle, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Returns true only for HTTP 200 followed by a successful write. Other status codes, a
     * malformed URL, and IO errors give false. Only the connect timeout of 3000 ms is set.
     */
    final boolean downloadFile(String url, String filePath) {
        boolean success = false;
        InputStream inputStream = null;
        try {
            URL urlObj = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();
            connection.setConnectTimeout(3000);
            connection.setRequestMethod("GET");
            if (connection.getResponseCode() == 200) {
                inputStream = connection.getInputStream();
                success = IoUtils.writeStreamToPath(inputStream, filePath);
            } else {
                success = false;
            }
            connection.disconnect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
        return success;
    }

    private void updateGifts(AppConfig appConfig) {
        final String propDir = getPropDir();
        File file = new File(propDir);
        // True only when the prop directory exists and lists at least one entry.
        final boolean fileExit = file.exists() && file.length() > 0 
            && file.listFiles().length > 0;
            
        int version = MmkvPrefs.getInt("prop_version", 0);
        final int giftVer = appConfig.getGiftVer();
        
        // For example, a stored version of 5 with a server version of 6 fetches the list and
        // downloads icons. Version 6 with a filled folder but no gifts in memory fetches the list
        // only.
        if (giftVer > version || !fileExit || gifts.size() == 0 || tabs.size() == 0) {
            LiveApi.getGiftList()
                .subscribe(commonProp -> {
                    gifts = commonProp.getGiftList();
                    for (int i = 0; i < gifts.size(); i++) {
                        // Gifts with a nonzero num are marked as package gifts.
                        if (gifts.get(i).getNum() != 0) {
                            gifts.get(i).setPackageGift(true);
                        }
                    }
                    tabs = commonProp.getTabList();
                    // When only the in-memory lists were missing, the list is refreshed without
                    // starting a download.
                    if (giftVer <= version && fileExit) {
                        return;
                    }
                    new PropDownloadTask(PropManager.this, giftVer).start();
                });
        }
    }

    /**
     * Counts only non-empty regular files, so subfolders and zero-byte files are not counted.
     */
    final int countPropFiles() {
        File file = new File(getPropDir());
        int count = 0;
        boolean exit = file.exists() && file.length() != 0;
        if (exit) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (File f : files) {
                    if (!f.isDirectory() && f.length() > 0) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    public static PropManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PropManager.class) {
                instance = new PropManager(context);
            }
        }
        return instance;
    }

    public String getBigPropDir() {
        if (CommonUtils.isNotEmpty(bigPropDir)) {
            return bigPropDir;
        }
        return FileUtils.getCacheFile(context, "big_prop_gift").getAbsolutePath();
    }

    public String getGiftIconPath(int giftId) {
        return getPropDir() + "/" + giftId + ".png";
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public String getPropDir() {
        if (CommonUtils.isNotEmpty(propDir)) {
            return propDir;
        }
        return FileUtils.getCacheFile(context, "prop").getAbsolutePath();
    }

    public void refreshGifts() {
        LiveApi.getAppConfig()
            .subscribe(appConfig -> updateGifts(appConfig));
    }

    /**
     * For each held gift, it finds the prop with the same id in the update, copies its num, and
     * removes the gift when num becomes 0. Gifts absent from the update stay unchanged.
     */
    public void applyPropUpdate(UpdateProp updateProp) {
        if (gifts != null) {
            int removeIndex = -1;
            for (int i = 0; i < gifts.size(); i++) {
                Gift gift = gifts.get(i);
                for (int j = 0; j < updateProp.getPropItemModels().size(); j++) {
                    if (gift.getGiftId() == updateProp.getPropItemModels().get(j).getId()) {
                        gift.setNum(updateProp.getPropItemModels().get(j).getNum());
                        if (gift.getNum() == 0) {
                            removeIndex = i;
                        }
                        if (removeIndex >= 0) {
                            gifts.remove(removeIndex);
                            removeIndex = -1;
                            // Stepping back keeps the next gift from being skipped. For example,
                            // in [A,B,C] with B removed at index 1, i goes back to 0 and the loop
                            // then checks C at index 1.
                            i--;
                        }
                        break;
                    }
                }
            }
        }
    }
}
