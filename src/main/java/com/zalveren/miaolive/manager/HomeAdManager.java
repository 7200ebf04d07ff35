/*
 * Caches the ad lists returned by the ad-center request and serves them by slot: startup, banner,
 * home, home window, room, room window and gift. loadAdList is the only writer of the ad data. The
 * getters read whatever it last stored and fall back to new empty lists. The float ad set through
 * setHomeFloatWindow is put in front of the home list while it is enabled. Per-user poster time
 * values live in a private file as a Gson JSON array written as a serialized String with
 * ObjectOutputStream, and reads and writes must keep that same two-layer format.
 */
package com.zalveren.miaolive.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tg.base.model.AdInfo;
import com.tg.base.model.HomeFloatWindow;
import com.tg.base.util.IoUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.AdListData;
import com.zalveren.miaolive.model.PosterControlInfo;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.util.FileUtils;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class HomeAdManager {

    private static HomeAdManager instance;
    private AdListData adListData;
    private long lastFetchTime;
    /**
     * Ad data is reused for 60000 ms, one minute, after a successful fetch.
     */
    private long cacheExpireMs = 60000L;

    private boolean homeFloatEnabled;
    private AdInfo homeFloatAd;

    public static HomeAdManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new HomeAdManager();
                }
            }
        }
        return instance;
    }

    public Observable<AdListData> loadAdList() {
        // The time is captured before the request, so lastFetchTime records when the request
        // started, not when the response arrived.
        long currentTime = System.currentTimeMillis();
        AdListData cachedData = adListData;
        // For example, with a fetch at t=100000, a call at t=150000 gives 50000 < 60000 and
        // returns the cache, while a call at t=170000 starts a new request.
        if (cachedData != null && currentTime - lastFetchTime < cacheExpireMs) {
            return Observable.just(cachedData);
        }
        return LiveApi.getAdCenter(AdListData.class)
            .doOnNext(data -> {
                lastFetchTime = currentTime;
                adListData = data;
            })
            .onErrorReturnItem(new AdListData(new ArrayList<>()));
    }

    public List<AdInfo> getBannerAds() {
        return (adListData != null && adListData.getBannerList() != null)
            ? adListData.getBannerList()
            : new ArrayList<>();
    }

    public List<AdInfo> getGiftAds() {
        return (adListData != null && adListData.getGiftAdList() != null)
            ? adListData.getGiftAdList()
            : new ArrayList<>();
    }

    /**
     * Builds a new list on each call, with the float ad first when it is enabled and set, followed
     * by the server's home ads. Returns an empty list when the server list is absent, even if a
     * float ad exists.
     */
    public List<AdInfo> getHomeAds() {
        if (adListData == null || adListData.getHomeAdList() == null) {
            return new ArrayList<>();
        }
        List<AdInfo> result = new ArrayList<>();
        if (homeFloatEnabled && homeFloatAd != null) {
            result.add(homeFloatAd);
        }
        result.addAll(adListData.getHomeAdList());
        return result;
    }

    public List<AdInfo> getHomeWindowAds() {
        return (adListData != null && adListData.getHomeAdWindow() != null)
            ? adListData.getHomeAdWindow()
            : new ArrayList<>();
    }

    public List<AdInfo> getRoomAds() {
        return (adListData != null && adListData.getRoomAdList() != null)
            ? adListData.getRoomAdList()
            : new ArrayList<>();
    }

    public List<AdInfo> getRoomWindowAds() {
        return (adListData != null && adListData.getRoomAdWindow() != null)
            ? adListData.getRoomAdWindow()
            : new ArrayList<>();
    }

    public List<AdInfo> getStartupAds() {
        return (adListData != null && adListData.getStartupAdList() != null)
            ? adListData.getStartupAdList()
            : new ArrayList<>();
    }

    /**
     * Returns the entry whose userId matches the current user. Returns null when the file is
     * missing or unreadable, when there is no match, or on any exception.
     */
    public PosterControlInfo getPosterControlInfo() {
        Context appHolder = AppHolder.getInstance();
        FileInputStream inputStream = null;
        try {
            // openFileInput resolves a bare name inside the app's private files directory, so only
            // the name of the cache path is used, and the file lives there.
            inputStream = appHolder.openFileInput(FileUtils.getCacheFile(appHolder, "poster").getName());
            if (inputStream == null) {
                return null;
            }
            ArrayList<PosterControlInfo> controlList = (ArrayList<PosterControlInfo>) new Gson().fromJson(
                (String) new ObjectInputStream(inputStream).readObject(),
                new TypeToken<ArrayList<PosterControlInfo>>() {}.getType()
            );
            int userId = User.get().getIdx();
            if (controlList != null && !controlList.isEmpty()) {
                for (int i = 0; i < controlList.size(); i++) {
                    PosterControlInfo selected = controlList.get(i);
                    if (selected.getUserId() == userId) {
                        return selected;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Read-modify-write: it loads the whole list, finds or appends the current user's entry,
     * updates one field, and rewrites the whole file.
     */
    public void savePosterTime(int pageType, int time) {
        Context appHolder = AppHolder.getInstance();
        File cacheFile = FileUtils.getCacheFile(appHolder, "poster");
        try {
            PosterControlInfo selectedControl = null;
            ArrayList<PosterControlInfo> controlList = readPosterCache();
            int userId = User.get().getIdx();
            for (PosterControlInfo info : controlList) {
                if (userId == info.getUserId()) {
                    selectedControl = info;
                    break;
                }
            }
            // A user with no entry gets one appended, so this method never creates two entries for
            // the same user.
            if (selectedControl == null) {
                selectedControl = new PosterControlInfo();
                controlList.add(selectedControl);
                selectedControl.setUserId(User.get().getIdx());
            }
            // 1: home page, 2: room
            switch (pageType) {
                case 1:
                    selectedControl.setHomeTime(time);
                    break;
                case 2:
                    selectedControl.setRoomTime(time);
                    break;
                // Other page types leave the entry unchanged, but the file is still rewritten.
                default:
                    break;
            }
            String json = new Gson().toJson(controlList);
            // MODE_PRIVATE replaces the previous file contents rather than appending.
            FileOutputStream outputStream = appHolder.openFileOutput(cacheFile.getName(), Context.MODE_PRIVATE);
            new ObjectOutputStream(outputStream).writeObject(json);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list for a missing file, a null parse result, or any error, so
     * savePosterTime can always iterate over and add to the result.
     */
    private ArrayList<PosterControlInfo> readPosterCache() {
        FileInputStream inputStream = null;
        Context appHolder = AppHolder.getInstance();
        try {
            inputStream = appHolder.openFileInput(
                FileUtils.getCacheFile(appHolder, "poster").getName()
            );
            if (inputStream != null) {
                ArrayList<PosterControlInfo> parsed = (ArrayList<PosterControlInfo>) new Gson()
                    .fromJson(
                        (String) new ObjectInputStream(inputStream).readObject(),
                        new TypeToken<ArrayList<PosterControlInfo>>() {}.getType()
                    );
                if (parsed == null) {
                    parsed = new ArrayList<>();
                }
                return parsed;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
        return new ArrayList<>();
    }

    /**
     * Resetting lastFetchTime to 0 makes the next loadAdList refetch. Most list getters return the
     * stored lists, so clearing them empties adListData in place, while adListData itself is kept.
     */
    public void clear() {
        homeFloatEnabled = false;
        homeFloatAd = null;
        lastFetchTime = 0L;
        getStartupAds().clear();
        getBannerAds().clear();
        getHomeAds().clear();
        getRoomAds().clear();
        getRoomWindowAds().clear();
        getHomeWindowAds().clear();
    }

    /**
     * Always wraps floatWindow in a new AdInfo, even when it is disabled, so a later
     * setHomeFloatEnabled(true) shows it.
     */
    public void setHomeFloatWindow(Boolean enabled, HomeFloatWindow floatWindow) {
        homeFloatEnabled = enabled;
        homeFloatAd = new AdInfo(floatWindow);
    }

    public void setHomeFloatEnabled(boolean enabled) {
        homeFloatEnabled = enabled;
    }
}
