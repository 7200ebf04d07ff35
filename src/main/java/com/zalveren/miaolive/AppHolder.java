/*
 * Application entry point. Its main-process work configures logging, HTTP, storage, the event bus,
 * analytics, the activity tracker, language, network watching and RxJava before any activity runs.
 * The first step records a static instance, and non-main processes stop right after it. It also
 * holds app-wide session state such as room, PK, area, language and kicked-out entries, which
 * other code reads through the getters. Activity-stack queries and clearing are delegated to an
 * ActivityTracker registered here. HTTP calls pick up common headers and parameters through an
 * assembly hook built from this state.
 */
package com.zalveren.miaolive;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.multidex.MultiDex;

import common.task.async.wheel.scheduler.AssociateScheduler;
import common.task.async.wheel.scheduler.TimeWheelScheduler;

import com.getkeepsafe.relinker.ReLinker;

import com.dianping.logan.Logan;
import com.dianping.logan.LoganConfig;
import com.facebook.appevents.AppEventsLogger;
import com.opensource.svgaplayer.SVGACache;
import com.opensource.svgaplayer.SVGAParser;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.mmkv.MMKV;
import com.tg.base.base.BaseApplication;
import com.tg.base.socket.SslUtils;
import com.tg.base.crypto.DigestUtil;
import com.tg.base.util.ToastUtils;
import com.tg.base.view.ImageLoader;
import com.tg.base.model.AdInfo;
import com.tg.base.model.Anchor;
import com.zalveren.album.ImageLoaderHolder;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.manager.UserStatus;
import com.zalveren.miaolive.model.KickedOutInfo;
import com.zalveren.miaolive.model.MbMessageInfo;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.VIPExpired;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.notify.ConnectionLiveData;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.ImageCompressHelper;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.SvgaUrlLoader;
import com.zalveren.miaolive.util.TextHolder;
import com.zalveren.struct.StructCodec;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import rxhttp.wrapper.param.RxHttp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AppHolder extends BaseApplication implements Observer<Boolean> {

    /**
     * Assigned in onCreate before the process check, so getInstance works in every process once
     * onCreate has run.
     */
    private static AppHolder instance;
    private ImageCompressHelper mScreenShotUtils;

    /**
     * Static and true at each process start; only ActivityTracker clears it, when a splash opens
     * as task root with no other tracked activity.
     */
    public static boolean isKilled = true;
    public UserStatus catHouseVisibility;
    public List<MbMessageInfo> roomSystemMsgList = new ArrayList<>();
    private AdInfo ad;
    private Anchor currentAnchor;
    private int currentAnchorIdx;
    private String oaId;
    private volatile boolean refreshFollowList;
    private VIPExpired vipExpired;
    private int languageType;
    private Locale locales; // 应用语言
    private String macAddress;
    private Uri mUriIntent;
    private String anchorPushNode = "";
    private ConnectionLiveData mConnectionLiveData;

    private TextHolder mDynamicData = new TextHolder();

    private boolean majorAnchor;

    private ActivityTracker mActLifeCallback;

    private String areaId; // 区域id

    // 直播状态
    private boolean isLive;
    // 进入房间状态
    private boolean isEnterRoom;
    // PK模式状态
    private boolean isPK;
    // PK模式是否结束
    private boolean endPK;
    // 主播pk是否开启
    private boolean anchorRoomIsPK;
    // 点击PK随机
    private boolean clickPkRandomJoin;
    // true正在说话 false未说话
    private boolean isTalking = false;
    // 聊天室
    private boolean isChatRoom = false;

    /**
     * Holds at most one entry per idx, enforced by addKickedOutInfos.
     */
    private final List<KickedOutInfo> kickedOutInfo = new ArrayList<>();

    private boolean isChecking;

    public static AppHolder getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline as the process name. Any failure returns the
     * same fixed name that isMainProcess compares against, so a failed read counts as the main
     * process.
     */
    private static String getCurrentProcessNameByFile() {
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return "com.hudong.qianmeng";
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Secondary processes get only the static instance; every initializer below is skipped for
        // them.
        if (!isMainProcess()) {
            return;
        }
        initLogan();
        initHttpSender();
        ToastUtils.init(this);
        initMMKV();
        // Installs the generated index as the default bus; build.installDefaultEventBus() is expected to set the
        // process-wide default instance.
        EventBusBuilder build = EventBus.builder();
        // Must run before anything calls EventBus.getDefault(), since the library throws when
        // installing a default that already exists.
        build.addIndex(new EventSubscriberIndex());
        build.installDefaultEventBus();

        StructCodec.setHandler(new ModelParserRegistry());
        // Analytics start only for one app variant, with verbose SDK logging in the "alpha"
        // channel.
        if (AppPackageUtils.isMoreInLiveApp()) {
            AppEventsLogger.activateApp(this);
            AnalyticsEvents.getAppsFlyer().setDebugLog(AppPackageUtils.isChannelIn("alpha"));
            AnalyticsEvents.getAppsFlyer().init("YOUR_APPSFLYER_DEV_KEY", null, this);
            AnalyticsEvents.getAppsFlyer().start(this);
        }
        mActLifeCallback = new ActivityTracker();
        // Registered in onCreate, before any activity is created, so the tracker sees every
        // activity from the first one.
        registerActivityLifecycleCallbacks(mActLifeCallback);
        // 读取app语言
        setResConfiguration();

        // 监听网络变化
        mConnectionLiveData = new ConnectionLiveData(this);
        // Observing forever has no lifecycle owner, so this stays active until onChanged removes
        // it.
        mConnectionLiveData.observeForever(this);

        mScreenShotUtils = ImageCompressHelper.getInstance();
        if (mScreenShotUtils != null) {
            mScreenShotUtils.startListening();
        }
        rxJavaSchedulerSuppress();

        initSVGA();
        initImageLoader();
        // 关闭腾讯音视频日志打印
        TXCLog.setConsoleEnabled(false);
    }

    /**
     * On API 19 the native library is loaded through ReLinker instead of MMKV's default
     * loader.
     */
    private void initMMKV() {
        // 兼容api 19
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            // KITKAT is API 19.
            MMKV.initialize(AppHolder.this, libName -> ReLinker.loadLibrary(getApplicationContext(), libName));
        } else {
            MMKV.initialize(AppHolder.this);
        }
    }

    private void initHttpSender() {
        // Connect, read and write timeouts are each 10 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.sslSocketFactory(SslUtils.createSslSocketFactory());

        RxHttp.init(builder.build(), AppPackageUtils.isChannelIn("alpha"));
        // Runs for every request. A GET gets a "userkey" header, the digest of the lowercased URL
        // plus a fixed suffix, or an empty string if the digest is null. A POST gets device,
        // channel, token, language and area body parameters. Both then get the shared headers
        // below.
        RxHttp.setOnParamAssembly(request -> {
            if (request.getMethod().isGet()) {
                String userKey = DigestUtil.digest((request.getSimpleUrl().toLowerCase() + "USERKEY_SALT_PLACEHOLDER"));
                request.addHeader("userkey", userKey == null ? "" : userKey);
            } else if (request.getMethod().isPost()) {
                request.add("deviceType", "android")
                        .add("channelId", AppPackageUtils.getChannelName())
                        .add("version", "1.0.0")
                        .add("deviceId", DeviceUtils.getSerialAndAndroidId(AppHolder.this))
                        .add("token", BaseSocket.getInstance().getToken())
                        .add("systemVersion", Build.VERSION.RELEASE)
                        .add("isEnglish", AppHolder.getInstance().getLanguageType())
                        .add("bundleid", "com.hudong.qianmeng")
                        .add("areaid", AppHolder.this.getAreaId());
            }
            // 添加全部请求的header参数
            request.addHeader("areaid", getAreaId())
                    .addHeader("appid", String.valueOf(AppPackageUtils.getAppId()))
                    .addHeader("channelId", AppPackageUtils.getChannelName())
                    .addHeader("deviceId", "")
                    .addHeader("User-Agent", DeviceUtils.getUserAgent())
                    .addHeader("useridx", User.get().getIdx() + "")
                    .addHeader("deviceType", "android")
                    .addHeader("androidId", "")
                    .addHeader("version", "1.0.0")
                    .addHeader("bundleid", "com.hudong.qianmeng")
                    .addHeader("jtoken", User.get().getWebKey() != null ? User.get().getWebKey().getJToken() : "");
            // The same request object is returned with its additions, not a copy.
            return request;
        });
    }

    public boolean isMainProcess() {
        // True when the process name read from /proc matches the fixed main-process name,
        // including the fallback case.
        return "com.hudong.qianmeng".equals(getCurrentProcessNameByFile());
    }


    public void setRefreshFollowList(boolean refreshFollowList) {
        this.refreshFollowList = refreshFollowList;
    }

    public boolean isRefreshFollowList() {
        return refreshFollowList;
    }

    public int getCurrentAnchorIdx() {
        return currentAnchorIdx;
    }

    public void setCurrentAnchorIdx(int currentAnchorIdx) {
        this.currentAnchorIdx = currentAnchorIdx;
    }

    public String getOaId() {
        return oaId;
    }

    public void setOaId(String oaId) {
        this.oaId = oaId;
    }

    public void setCurrentAnchor(Anchor currentAnchor) {
        this.currentAnchor = currentAnchor;
    }

    public Anchor getCurrentAnchor() {
        return currentAnchor;
    }

    public String getAnchorPushNode() {
        return anchorPushNode;
    }

    public void setAnchorPushNode(String anchorPushNode) {
        this.anchorPushNode = anchorPushNode;
    }

    public String getAreaId() {
        // Lazily loads the persisted area, defaulting to "0", and caches it; later reads skip
        // storage until setAreaId replaces it.
        if (areaId == null) {
            areaId = MmkvPrefs.getString("area_id", "0");
        }

        return areaId;
    }

    public void setAreaId(String areaId) {
        // Updates the cache and persists, so the value survives restarts and getAreaId never
        // reloads a stale one.
        this.areaId = areaId;
        MmkvPrefs.putString("area_id", areaId);
    }

    private void initImageLoader() {
        ImageLoaderHolder.INSTANCE.setLoader(ImageLoader::loadDefault);
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isEnterRoom() {
        return isEnterRoom;
    }

    public void setEnterRoom(boolean enterRoom) {
        isEnterRoom = enterRoom;
    }

    public boolean isPK() {
        return isPK;
    }

    public void setPK(boolean PK) {
        isPK = PK;
    }

    public boolean isEndPK() {
        return endPK;
    }

    public void setEndPK(boolean endPK) {
        this.endPK = endPK;
    }

    public boolean isAnchorRoomIsPK() {
        return anchorRoomIsPK;
    }

    public void setAnchorRoomIsPK(boolean anchorRoomIsPK) {
        this.anchorRoomIsPK = anchorRoomIsPK;
    }

    public boolean isClickPkRandomJoin() {
        return clickPkRandomJoin;
    }

    public void setClickPkRandomJoin(boolean clickPkRandomJoin) {
        this.clickPkRandomJoin = clickPkRandomJoin;
    }

    private void onErrorHandler(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void rxJavaSchedulerSuppress() {
        // Errors that RxJava cannot deliver only print their stack trace instead of reaching the
        // default uncaught handler.
        RxJavaPlugins.setErrorHandler(AppHolder.this::onErrorHandler);
        TimeWheelScheduler.init();
        TimeWheelScheduler.start();
        AssociateScheduler.init();
        // After lockdown, RxJavaPlugins rejects further setter calls, so the error handler and
        // schedulers must be set up before this line.
        RxJavaPlugins.lockdown();
    }

    public boolean isFront() {
        // The tracker exists only after main-process onCreate; before that, or in other processes,
        // this reports background.
        if (mActLifeCallback == null) return false;
        return mActLifeCallback.isFront();
    }

    public void clearTask() {
        // Same null guard: clearing is a no-op when no tracker was created.
        if (mActLifeCallback == null) return;
        mActLifeCallback.finishAllActivities();
    }

    public void clearLoginActivityTask() {
        if (mActLifeCallback == null) return;
        mActLifeCallback.finishActivitiesAboveLogin();
    }

    public void clearRoomActivityTask() {
        if (mActLifeCallback == null) return;
        mActLifeCallback.finishActivitiesAboveRoom();
    }

    public Activity getCurrentActivity() {
        if (mActLifeCallback == null) return null;
        return mActLifeCallback.getCurrentActivity();
    }

    public boolean isMajorAnchor() {
        return majorAnchor;
    }

    public void setMajorAnchor(boolean majorAnchor) {
        this.majorAnchor = majorAnchor;
    }

    public boolean isTalking() {
        return isTalking;
    }

    public void setTalking(boolean talking) {
        isTalking = talking;
    }

    public void setChatRoom(boolean isChatRoom) {
        this.isChatRoom = isChatRoom;
    }

    public boolean isChatRoom() {
        return isChatRoom;
    }

    private void setResConfiguration() {
        // Caches the language code that isLChinese and isEnglish compare against;
        // onConfigurationChanged keeps it current.
        languageType = getLanguageType();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        createConfigurationContext(configuration);
    }

    public int getLanguageType() {
        // The locale is read once and then only replaced by onConfigurationChanged.
        if (locales == null) {
            locales = getResources().getConfiguration().locale;
        }
        // Maps language-country to a code. Example: "zh-HK" gives 2, "en-US" gives 1, and "zh-CN"
        // or any other language gives 0.
        String language = locales.getLanguage() + "-" + locales.getCountry();
        if ("zh-TW".equals(language) || "zh-HK".equals(language)) {
            return 2;
        } else if (language.startsWith("en")) {
            return 1;
        } else {
            return 0;
        }
    }

    // 当需要获取中文时
    public boolean isLChinese() {
        // Only code 0 counts here, so traditional Chinese (2) returns false.
        return languageType == 0;
    }

    // 当需要获取英文时
    public boolean isEnglish() {
        return languageType == 1;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Set before getLanguageType so the lazy lookup uses the new locale rather than the cached
        // one.
        locales = newConfig.locale;

        int languageType = getLanguageType();

        // The socket is only told when the mapped code actually changes, such as en-US to en-GB
        // staying at 1 and causing no update.
        if (languageType == this.languageType) {
            return;
        }
        this.languageType = languageType;

        BaseSocket.getInstance().setSystemLang(languageType);
    }

    public String getMacAddress() {
        if (macAddress == null) {
            // Read from the device once, then cached for the process lifetime.
            macAddress = DeviceUtils.getWlanMacAddress();
        }
        return macAddress;
    }

    private void initLogan() {
        LoganConfig.Builder loganConfig = new LoganConfig.Builder();
        // 日志路径与加密配置
        loganConfig.setCachePath(AppHolder.this.getApplicationContext().getFilesDir().getAbsolutePath());
        // getExternalFilesDir can return null when external storage is unavailable; internal
        // files dir is used then.
        File loganDir = getApplicationContext().getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, so logs then go
        // under internal files.
        if (loganDir == null) {
            loganDir = getApplicationContext().getFilesDir();
        }
        loganConfig.setPath(loganDir.getAbsolutePath() + File.separator + "logan_v1");
        loganConfig.setEncryptKey16("0123456789012345".getBytes());
        loganConfig.setEncryptIV16("0123456789012345".getBytes());
        Logan.init(loganConfig.build());

        Logan.setDebug(false);
    }

    private void initSVGA() {
        // The SVGA cache is created before the shared parser is initialized and given its URL
        // downloader.
        SVGACache.INSTANCE.onCreate(AppHolder.this, SVGACache.Type.FILE);
        SVGAParser.Companion.shareParser().init(this);
        SVGAParser.Companion.shareParser().setFileDownloader(new SvgaUrlLoader());
    }

    public Uri getUriIntent() {
        return mUriIntent;
    }

    public void setUri(Uri uriIntent) {
        mUriIntent = uriIntent;
    }

    @Override
    public void onChanged(Boolean isConnected) {
        // The first connected notification clears the socket's net operator and unregisters, so
        // this runs at most once; disconnected values are ignored.
        if (isConnected) {
            BaseSocket.getInstance().setNetOperator("");
            mConnectionLiveData.removeObserver(AppHolder.this);
        }
    }

    public ConnectionLiveData getConnectionLiveData() {
        return mConnectionLiveData;
    }

    public void setDynamicData(TextHolder h) {
        this.mDynamicData = h;
    }

    @Nullable
    public TextHolder getDynamicData() {
        return this.mDynamicData;
    }

    public boolean isOverseas() {
        String id = getAreaId();
        // Any area other than "0", including the stored default, counts as domestic; everything
        // else is overseas.
        return !"0".equals(id);
    }

    public void setAd(AdInfo adInfo) {
        this.ad = adInfo;
    }

    public AdInfo getAd() {
        return ad;
    }

    public VIPExpired getVipExpired() {
        return vipExpired;
    }

    public void setVipExpired(VIPExpired vipExpired) {
        this.vipExpired = vipExpired;
    }

    public boolean isChecking() {
        return isChecking;
    }

    public void setChecking(boolean checking) {
        isChecking = checking;
    }

    public void delKickedOutInfo(int idx) {
        for (KickedOutInfo info : kickedOutInfo) {
            if (info.getIdx() == idx) {
                kickedOutInfo.remove(info);
                // Leaving the loop right after removal avoids a ConcurrentModificationException
                // from the for-each iterator; only the first match is removed.
                break;
            }
        }
    }


    public void addKickedOutInfos(KickedOutInfo info) {
        boolean isContain = false;
        // Updates sysTime on every matching entry instead of adding a duplicate. Example: an
        // existing idx 7 with a new info for idx 7 only refreshes sysTime.
        for (KickedOutInfo k : kickedOutInfo) {
            if (k.getIdx() == info.getIdx()) {
                isContain = true;
                k.setSysTime(info.getSysTime());
            }
        }
        if (!isContain) {
            kickedOutInfo.add(info);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mScreenShotUtils != null) {
            // Stops the screenshot listener started in onCreate, if it was created.
            mScreenShotUtils.stopListening();
        }
    }
}
