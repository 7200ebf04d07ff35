/*
 * Process-wide store of the gift catalogue, its tabs, blind boxes and intercepted gifts, and of
 * the on-disk gift icon and big-gift caches. refreshGifts fetches the app config; updateGiftList
 * then reloads the catalogue when needed and starts GiftDownloadThread for icons, while
 * downloadBigGiftFiles queues missing big-gift files on a small thread pool.
 * updateContinuousConfig hands the continuous-gift zip to ResourceZipManager. Downloaded versions
 * are remembered in MmkvPrefs under "gift_version" and "big_gift_version". The grouping methods
 * turn the gift list into tab-to-gifts maps; updateTabs and updateTabsByType also replace stored
 * lists and, once the user's grade is reached, put the intercept tab first.
 */
package com.zalveren.miaolive.manager;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.tg.base.util.IoUtils;
import com.tg.base.util.TypedFactory;
import com.tg.base.model.HomeTab;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.AppConfig;
import com.zalveren.miaolive.model.BaseConfig;
import com.zalveren.miaolive.model.BigGiftConfig;
import com.zalveren.miaolive.model.BlindBox;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.PwdRoomGiftTime;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.FileUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.ResourceZipManager;

import io.reactivex.rxjava3.core.Observable;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GiftManager {

    private final Context context;
    /**
     * Resolved once in the constructor; the getters fall back to cache subdirectories while these
     * are still unset.
     */
    private String giftDir, bigGiftDir, continuousDir;
    private static GiftManager instance;
    /**
     * Package-private so GiftDownloadThread can iterate it; replaced wholesale each time the
     * catalogue is fetched or updateTabs is called.
     */
    List<Gift> gifts = new ArrayList<>();
    public BlindBox blindBox;
    public BlindBox luckyBlindBox;
    /**
     * Grade threshold from the gift center, compared with the user's grade level by isGradeReached
     * and isGradeLocked.
     */
    private int grade;
    private List<HomeTab> tabs = new ArrayList<>();
    private List<HomeTab> jyTabs = new ArrayList<>();
    private List<HomeTab> voiceTabs = new ArrayList<>();
    private PwdRoomGiftTime pwdRoomGiftTime;
    private ThreadPoolExecutor threadPool;

    /**
     * Keyed by gift id and kept in insertion order, so reintercepting an id replaces its value but
     * keeps its original position.
     */
    private HashMap<Integer, Gift> interceptedGifts = new LinkedHashMap<>();

    /**
     * Time of the last refreshGifts run in milliseconds; 0 disables the throttle. Volatile so
     * writes from any thread are seen by the next check.
     */
    private volatile long lastRefreshTime = 0;

    private GiftManager() {
        context = AppHolder.getInstance();
        giftDir = getGiftDir();
        bigGiftDir = getBigGiftDir();
        continuousDir = getContinuousDir();

        int coreNum = Runtime.getRuntime().availableProcessors();
        // Pool size is the core count clamped to the range 2 to 8. For example, 1 core gives 2
        // threads, 4 cores give 4, and 12 cores give 8.
        int threadCount = Math.max(2, Math.min(coreNum, 8));

        // With an unbounded queue the pool never grows past the core size, so extra downloads wait
        // in the queue.
        threadPool = new ThreadPoolExecutor(threadCount, threadCount, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                return new Thread(r, "gift-threadPool");
            }
        });
        // Lets even core threads exit after 30 idle seconds, so the pool holds no threads between
        // refreshes.
        threadPool.allowCoreThreadTimeOut(true);
    }

    /**
     * Puts each ordinary gift (type 0) under the first tab, in tabs order, whose id it lists. Map
     * order follows the gifts, tabs without gifts are absent, and null is returned if either list
     * is null.
     */
    public static LinkedHashMap<HomeTab, List<Gift>> groupGiftsByTab(List<HomeTab> tabs, List<Gift> gifts) {
        if (tabs == null || gifts == null) return null;

        LinkedHashMap<HomeTab, List<Gift>> tabMap = new LinkedHashMap<>();
        for (Gift gift : gifts) {
            if (gift.getTabid() == -100) continue;//拦截礼物暂时不显示
            if (gift.getGiftType() != 0) continue;//只显示普通礼物

            for (HomeTab tab : tabs) {
                //如果礼物属于该tab
                if (gift.getTabIds().contains(tab.getTabid())) {

                    // A matching -100 tab is skipped with continue rather than break, so the gift
                    // can still land in a later tab.
                    if (tab.getTabid() == -100) continue;

                    List<Gift> giftList = tabMap.get(tab);
                    if (giftList == null) {
                        giftList = new ArrayList<>();
                        tabMap.put(tab, giftList);
                    }
                    giftList.add(gift);
                    break;
                }
            }
        }
        return tabMap;
    }

    /**
     * Same grouping as groupGiftsByTab, but gifts of every type are kept and only the three listed
     * ids are dropped.
     */
    public static LinkedHashMap<HomeTab, List<Gift>> groupGiftsByTabExcludingSpecial(List<HomeTab> tabs, List<Gift> gifts) {
        if (tabs == null || gifts == null) return null;

        LinkedHashMap<HomeTab, List<Gift>> tabMap = new LinkedHashMap<>();
        for (Gift gift : gifts) {
            if (gift.getTabid() == -100) continue;//拦截礼物暂时不显示
            //排除id为102、107、30的礼物
            int giftId = gift.getGiftId();
            if (giftId == 102 || giftId == 107 || giftId == 30) continue;

            for (HomeTab tab : tabs) {
                //如果礼物属于该tab
                if (gift.getTabIds().contains(tab.getTabid())) {
                    if (tab.getTabid() == -100) continue;

                    List<Gift> giftList = tabMap.get(tab);
                    if (giftList == null) {
                        giftList = new ArrayList<>();
                        tabMap.put(tab, giftList);
                    }
                    giftList.add(gift);
                    break;
                }
            }
        }
        return tabMap;
    }

    private LinkedHashMap<HomeTab, List<Gift>> addInterceptTab(LinkedHashMap<HomeTab, List<Gift>> result) {
        List<Gift> intercept = new ArrayList<>();
        for (Map.Entry<Integer, Gift> next : interceptedGifts.entrySet()) {
            // Each intercepted gift is cloned and retagged with the intercept tab id -110.
            // Inserting at index 0 reverses the map's order, so the latest newly intercepted gift
            // comes first.
            Gift clone = next.getValue().clone();
            clone.setTabid(-110);
            if (!intercept.contains(clone)) {
                intercept.add(0, clone);
            }
        }
        //拦截礼物tab
        HomeTab interceptTab = new HomeTab(-110, context.getString(R.string.gift_tab_intercept));
        // The intercept tab is inserted into the stored tabs list only when it is not already
        // first, so repeated calls do not add it twice.
        if (CommonUtils.isNotEmptyList(tabs)) {
            if (tabs.get(0).getTabid() != interceptTab.getTabid()) {
                tabs.add(0, interceptTab);
            }
        }

        // A temporary map is built so the intercept entry comes first in iteration order; the
        // caller's map is then cleared and refilled, and that same instance is returned. Empty
        // tabs yield null.
        LinkedHashMap<HomeTab, List<Gift>> tempTabGiftMap = new LinkedHashMap<>();
        if (CommonUtils.isNotEmptyList(tabs)) {
            tempTabGiftMap.put(tabs.get(0), intercept);
            tempTabGiftMap.putAll(result);
            result.clear();
            result.putAll(tempTabGiftMap);
        } else {
            return null;
        }
        return result;
    }

    void downloadFile(String downloadUrl, String file) {
        InputStream is = null;
        try {
            // Plain GET with a 3-second connect timeout. Only a 200 response is written to the
            // file; other statuses and IOExceptions leave the file untouched, and the exception is
            // only printed.
            HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
            conn.setConnectTimeout(3000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == 200) {
                is = conn.getInputStream();
                IoUtils.writeStreamToPath(is, file);
            }
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(is);
        }
    }

    private void updateBigGift(BigGiftConfig bigGiftConfig) {
        // Big-gift files are queued first, then the continuous-gift zip download is requested.
        downloadBigGiftFiles(bigGiftConfig);
        updateContinuousConfig("gift_continuous", SwitchId.GIFT_CONTINUOUS);
    }

    private void downloadBigGiftFiles(BigGiftConfig bigGiftConfig) {
        File bigGiftFile = new File(bigGiftDir);
        String[] giftRange = bigGiftConfig.getGiftRange();
        boolean downloadedBig = false;
        if (bigGiftFile.exists()) {
            File[] bigFiles = bigGiftFile.listFiles();
            // The directory counts as complete with at least twice the range size plus one
            // entries; for example, 5 names need 11 files.
            int needFileCount = giftRange.length * 2 + 1;
            if (bigFiles.length >= needFileCount) {
                downloadedBig = true;
            }
        }

        int bigUpdateTime = MmkvPrefs.getInt("big_gift_version", 0);
        int bigNetUpdateTime = bigGiftConfig.getVersion();
        // Downloads run when the server version is newer or the directory is short of files, and
        // only names not yet on disk are queued.
        if (bigNetUpdateTime > bigUpdateTime || !downloadedBig) {
            for (String bigGift : giftRange) {
                File gift = new File(bigGiftDir, bigGift);
                if (!gift.exists()) {
                    String downloadUrl = bigGiftConfig.getPath() + bigGift;
                    threadPool.execute(new GiftDownloadTask(downloadUrl, gift.getAbsolutePath(), bigGiftDir));
                }
            }
            // The version is saved right after queuing, before the tasks finish, so a failed file
            // is retried only through the file-count check.
            MmkvPrefs.putInt("big_gift_version", bigNetUpdateTime);
        }
    }

    private void updateContinuousConfig(String key, SwitchId switchId) {
        String zipPath = ResourceZipManager.ZipManagerCompanion.getInstance().getZipPath(key);
        BaseConfig baseConfig = AppConfigManager.getInstance().getConfig(switchId);
        ResourceZipManager.ZipManagerCompanion.getInstance().requestDownload(baseConfig, switchId.getId(), zipPath);
    }

    private void updateGiftList(AppConfig config) {
        String galleryPath = getGiftDir();
        File gallery = new File(galleryPath);
        // Cached icons count as present only if the gift directory exists, reports a non-zero
        // length and lists at least one entry.
        boolean downloaded = gallery.exists() && gallery.length() > 0 && gallery.listFiles().length > 0;
        int updateTime = MmkvPrefs.getInt("gift_version", 0);
        int netTime = config.getGiftVer();
        // The catalogue is refetched when the server version is newer, icons are missing, or the
        // in-memory gifts or tabs are empty, as they are after clearTabs.
        if (netTime > updateTime || !downloaded || gifts.size() == 0 || tabs.size() == 0) {
            LiveApi.getGiftCenter().subscribe(giftCenter -> {
                gifts = giftCenter.getGiftList();
                tabs = giftCenter.getTabList();
                jyTabs = giftCenter.getJyTabList();
                voiceTabs = giftCenter.getVoiceTabList();
                grade = giftCenter.getGrade();
                // Icons are downloaded again only in the version or missing-file cases. The
                // captured netTime is the version the thread stores when it finishes.
                if (netTime > updateTime || !downloaded) {
                    GiftDownloadThread getGifts = new GiftDownloadThread(this, netTime);
                    getGifts.start();
                }
            });
        }
    }

    /**
     * Counts only non-empty regular files; GiftDownloadThread compares this number with
     * gifts.size().
     */
    final int countGiftFiles() {
        File gifts = new File(getGiftDir());
        if (!gifts.exists() || gifts.length() == 0) return 0;
        File[] downloadedGifts = gifts.listFiles();
        if (downloadedGifts == null || downloadedGifts.length == 0) return 0;

        int validGiftCount = 0;
        for (File file : downloadedGifts) {
            if (!file.isDirectory() && file.length() > 0) validGiftCount++;
        }
        return validGiftCount;
    }

    public static GiftManager getInstance() {
        if (instance == null) {
            synchronized (GiftManager.class) {
                instance = new GiftManager();
            }
        }
        return instance;
    }

    public LinkedHashMap<HomeTab, List<Gift>> getGiftTabMap() {
        return groupGiftsByTabExcludingSpecial(tabs, gifts);
    }

    public String getGiftDir() {
        // During the constructor the field is still null, so this fallback supplies the path that
        // is then stored.
        if (CommonUtils.isNotEmpty(giftDir)) {
            return giftDir;
        }
        return FileUtils.getCacheFile(context, "gift").getAbsolutePath();
    }

    public Uri getGiftUri(int giftId) {
        // For id 12 this gives a file URI for "<giftDir>/12.png", the same path GiftDownloadThread
        // writes to.
        return Uri.parse("file://" + getGiftPath(giftId));
    }

    public Gift getGiftById(int giftId) {
        // Linear scan of the current catalogue; returns null for ids it does not contain.
        for (Gift gift : gifts) {
            if (gift.getGiftId() == giftId) {
                return gift;
            }
        }
        return null;
    }

    public List<HomeTab> getTabsWithoutIntercept() {
        List<HomeTab> tabList = new ArrayList<>();
        for (HomeTab tab : tabs) {
            // Drops the intercept tab (-110), which addInterceptTab may have inserted into the
            // stored list.
            if (tab.getTabid() != -110) tabList.add(tab);
        }
        return tabList;
    }

    public Observable<PwdRoomGiftTime> getPwdRoomGiftTime() {
        // Cached after the first successful fetch through doOnNext; until then every call goes to
        // the network.
        if (pwdRoomGiftTime != null) {
            return Observable.just(pwdRoomGiftTime);
        }
        return LiveApi.getPwdRoomGiftConfig().doOnNext(this::setPwdRoomGiftTime);
    }

    public List<HomeTab> getTabs(boolean hasIntercept) {
        // With true, the stored list itself is returned, so a caller's changes alter the manager's
        // tabs.
        if (hasIntercept) return tabs;

        List<HomeTab> tempTabs = new ArrayList<>();
        for (HomeTab tab : tabs) {
            if (tab.getTabid() != -100) {
                tempTabs.add(tab);
            }
        }
        return tempTabs;
    }

    public void refreshGifts(boolean force) {
        //当前没有任何礼物图片，立刻刷新
        File gifts = new File(bigGiftDir);
        // Counts as downloaded only when icons exist and the big-gift directory exists with a
        // non-zero length.
        boolean giftsDownloaded = countGiftFiles() != 0 && gifts.exists() && gifts.length() > 0;
        // True when less than 300 seconds have passed since the last run: a run 120 s ago gives
        // 120 < 300.
        boolean needControlFrequency = (System.currentTimeMillis() - lastRefreshTime) / 1000 < 300;
        //判断是否强制刷新
        if (needControlFrequency && giftsDownloaded && force) return;
        lastRefreshTime = System.currentTimeMillis();

        // The catalogue update runs before the big-gift update, inside the same config callback.
        LiveApi.getAppConfig().subscribe(data -> {
            updateGiftList(data);
            BigGiftConfig bigGiftConfig = data.getBigGift();
            updateBigGift(bigGiftConfig);
        });
    }

    public boolean isSpecialGift(int giftId) {
        Gift gift = getGiftById(giftId);
        if (gift == null) return false;

        // Gift types 2, 4 and 6 count as special; unknown ids return false.
        return gift.getGiftType() == 2
                || gift.getGiftType() == 4
                || gift.getGiftType() == 6;
    }

    public boolean isGradeLocked(int grade) {
        // Never locked once the user reaches the catalogue grade. Otherwise, with catalogue grade
        // 10 and user level 5, a gift grade of 3 is open and a grade of 8 is locked.
        if (User.get().getGradeLevel() >= this.grade) return false;
        return User.get().getGradeLevel() < grade;
    }

    public boolean isGradeReached() {
        return User.get().getGradeLevel() >= grade;
    }


    public void removeIntercepted(int giftId) {
        if (interceptedGifts != null) interceptedGifts.remove(giftId);
    }

    public void setBlindBox(BlindBox blindBox) {
        this.blindBox = blindBox;
    }

    public void setLuckyBlindBox(BlindBox blindBox) {
        luckyBlindBox = blindBox;
    }


    public void setPwdRoomGiftTime(PwdRoomGiftTime pwdRoomGiftTime) {
        this.pwdRoomGiftTime = pwdRoomGiftTime;
    }

    /**
     * Putting an existing id again replaces the stored gift but keeps its place in iteration
     * order.
     */
    public void interceptGift(int giftId) {
        if (interceptedGifts != null) {
            Gift gift = getGiftById(giftId);
            interceptedGifts.put(giftId, gift.clone());
        }
    }

    public void resetCache() {
        // Resetting the throttle time and both versions to 0 makes the next refresh treat the
        // server versions as newer and download again; force is false, so the throttle cannot skip
        // it.
        lastRefreshTime = 0;
        MmkvPrefs.putInt("gift_version", 0);
        MmkvPrefs.putInt("big_gift_version", 0);
        refreshGifts(false);
    }

    public void clearIntercepted() {
        if (interceptedGifts != null) interceptedGifts.clear();
    }

    public void clearTabs() {
        // Both steps force the next refreshGifts past the throttle and into a catalogue refetch,
        // because tabs is now empty.
        lastRefreshTime = 0;
        tabs.clear();
    }

    public String getBigGiftDir() {
        if (CommonUtils.isNotEmpty(bigGiftDir)) {
            return bigGiftDir;
        }
        return FileUtils.getCacheFile(context, "big_gift").getAbsolutePath();
    }

    public Gift getBlindBoxGift(int giftId) {
        if (blindBox != null && CommonUtils.isNotEmptyList(blindBox.getGift())) {
            for (Gift blind : blindBox.getGift()) {
                if (giftId == blind.getGiftId()) {
                    return blind;
                }
            }
        }
        return null;
    }

    public Gift getLuckyBlindBoxGift(int giftId) {
        if (luckyBlindBox != null && CommonUtils.isNotEmptyList(luckyBlindBox.getGift())) {
            for (Gift gift : luckyBlindBox.getGift()) {
                if (giftId == gift.getGiftId()) {
                    return gift;
                }
            }
        }
        return null;
    }

    public String getContinuousDir() {
        if (CommonUtils.isNotEmpty(continuousDir)) {
            return continuousDir;
        }
        return FileUtils.getCacheFile(context, "gift_continuous").getAbsolutePath();
    }

    public String getGiftPath(int giftId) {
        // Shared by GiftDownloadThread, which writes here, and getGiftUri, which reads from here.
        return getGiftDir() + "/" + giftId + ".png";
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public LinkedHashMap<HomeTab, List<Gift>> getTabGiftMap() {
        return updateTabs(tabs, gifts, grade);
    }

    /**
     * Replaces the stored tabs, gifts and grade first, so isGradeReached uses the new grade.
     * Unlike the static grouping methods, a gift appears under every tab it lists, and the order
     * follows the tabs.
     */
    public LinkedHashMap<HomeTab, List<Gift>> updateTabs(List<HomeTab> tabs, List<Gift> gifts, int grade) {
        if (tabs == null || gifts == null) return null;
        this.tabs = tabs;
        this.gifts = gifts;
        this.grade = grade;

        LinkedHashMap<HomeTab, List<Gift>> tabGiftMap = new LinkedHashMap<>();
        // An explicit iterator allows tab 28 to be removed during the loop. This edits the passed
        // list, which is now also the stored one.
        for (Iterator<HomeTab> iterator = tabs.iterator(); iterator.hasNext(); ) {
            HomeTab tab = iterator.next();
            //达到等级时不显示Tab(ID:28)
            if (tab.getTabid() == 28 && isGradeReached()) {
                iterator.remove();
                continue;
            }
            for (Gift gift : gifts) {
                //如果礼物属于该tab
                if (gift.getTabIds().contains(tab.getTabid())) {
                    List<Gift> giftList = tabGiftMap.get(tab);
                    if (giftList == null) {
                        giftList = new ArrayList<>();
                        tabGiftMap.put(tab, giftList);
                    }
                    giftList.add(gift);
                }
            }
        }
        if (isGradeReached()) {
            return addInterceptTab(tabGiftMap);
        }
        return tabGiftMap;
    }

    public LinkedHashMap<HomeTab, List<Gift>> getTabMapByType(int giftType) {
        // Type 1 uses the jy tabs and type 2 the voice tabs; any other type returns null.
        if (giftType == 1) {
            return updateTabsByType(gifts, jyTabs, giftType);
        } else if (giftType == 2) {
            return updateTabsByType(gifts, voiceTabs, giftType);
        }
        return null;
    }

    public LinkedHashMap<HomeTab, List<Gift>> updateTabsByType(List<Gift> gifts, List<HomeTab> tabs, int giftType) {
        if (gifts == null || jyTabs == null) return null;
        this.gifts = gifts;
        // The passed tabs are stored in the field for their type. Removing tabs 29 and 33 below
        // therefore also edits the stored list.
        if (giftType == 1) jyTabs = tabs;
        if (giftType == 2) voiceTabs = tabs;
        LinkedHashMap<HomeTab, List<Gift>> tabGiftMap = new LinkedHashMap<>();
        for (Iterator<HomeTab> iterator = tabs.iterator(); iterator.hasNext(); ) {
            HomeTab tab = iterator.next();
            //达到等级时不显示Tab(ID:29、33)
            if (tab.getTabid() == 29 || tab.getTabid() == 33) {
                if (isGradeReached()) {
                    iterator.remove();
                    continue;
                }
            }
            for (Gift gift : gifts) {
                //如果礼物属于该tab
                if (gift.getTabIds().contains(tab.getTabid())) {
                    List<Gift> giftList = tabGiftMap.get(tab);
                    if (giftList == null) {
                        giftList = new ArrayList<>();
                        tabGiftMap.put(tab, giftList);
                    }
                    giftList.add(gift);
                }
            }
        }
        //语音礼物在达到等级时加入拦截礼物tab
        if (giftType == 2 && isGradeReached()) {
            return addInterceptTab(tabGiftMap);
        }
        return tabGiftMap;
    }

    public LinkedHashMap<HomeTab, List<Gift>> getTabGiftMapNoIntercept() {
        return groupGiftsByTab(tabs, gifts);
    }

    /**
     * Runs on threadPool. setSync keeps the download on the pool thread, and assembly is disabled
     * so RxHttp adds no common parameters to the URL.
     */
    private class GiftDownloadTask implements Runnable {
        private String url;
        private String filePath;
        private String dirPath;

        GiftDownloadTask(String url, String filePath, String dirPath) {
            this.url = url;
            this.filePath = filePath;
            this.dirPath = dirPath;
        }

        @Override
        public void run() {
            RxHttpNoBodyParam request = TypedFactory.parseD(url);
            request.setAssemblyEnabled(false);
            request.setSync();
            request.asDownload(filePath)
                    .subscribe(fileName -> {
                        //如果下载结束后文件不是压缩文件类型，则不解压
                        if (!fileName.endsWith(".zip")) return;
                        // Extracts into the target directory named in the task, which holds the
                        // big-gift files.
                        FileUtils.unzip(fileName, dirPath + "/");
                    });
        }
    }

}
