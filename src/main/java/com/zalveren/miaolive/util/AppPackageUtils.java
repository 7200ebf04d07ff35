package com.zalveren.miaolive.util;

import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;

import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.majia.base.MajiaFragmentFactory;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.User;

/**
 * 应用包工具类
 */
public class AppPackageUtils {

    //渠道名
    public static String channelName = "";
    private static String toutiaoSupportValue;

    /**
     * 当前应用渠道名
     */
    public static String getChannelName() {
        // Resolved lazily and cached. An empty result counts as unresolved, so the lookup is
        // retried on the next call. "QianMeng" is passed as the default channel.
        if (TextUtils.isEmpty(channelName)) {
            channelName = WalleChannelReader.getChannel(AppHolder.getInstance(), "QianMeng");
        }
        return channelName;
    }

    /**
     * 副包切换
     */
    public static int getCurrentState() {
        return MajiaFragmentFactory.getInstance().getChannelType();
    }

    /**
     * Returns false for a null or empty argument list. Matching is exact and case-sensitive.
     */
    public static boolean isChannelIn(String... channelNames) {
        if (channelNames == null || channelNames.length == 0) {
            return false;
        }
        String channelName = getChannelName();
        for (String con : channelNames) {
            if (TextUtils.equals(channelName, con)) return true;
        }
        return false;
    }

    /**
     * 是否为 grape 包
     */
    public static boolean isGrapeApp() {
        return TextUtils.equals("com.hudong.qianmeng", "com.zalveren.grape");
    }

    /**
     * 是否为 miaolive 包
     */
    public static boolean isMiaoliveApp() {
        return TextUtils.equals("com.hudong.qianmeng", "com.zalveren.miaolive");
    }

    /**
     * 是否为 moreinlive 包
     */
    public static boolean isMoreInLiveApp() {
        return TextUtils.equals("com.hudong.qianmeng", "com.acfantastic.moreinlive");
    }

    /**
     * 是否为 pear 包
     */
    public static boolean isPearLiveApp() {
        return TextUtils.equals("com.hudong.qianmeng", "com.pear.live");
    }

    /**
     * 是否为 qianmeng 包
     */
    public static boolean isQianmengApp() {
        return TextUtils.equals("com.hudong.qianmeng", "com.hudong.qianmeng");
    }

    /**
     * 是否为 waist 包
     */
    public static boolean isWaistApp() {
        return TextUtils.equals("com.hudong.qianmeng", "com.zalveren.waist");
    }

    /**
     * 是否为 wanfenglive 包
     */
    public static boolean isWanfengLiveApp() {
        return TextUtils.equals("com.hudong.qianmeng", "com.zalveren.wanfenglive");
    }

    public static boolean isMultiWaterApp() {
        return TextUtils.equals("com.hudong.qianmeng", "com.zalveren.multiwater");
    }

    /**
     * With no channel names this returns the checking state alone. Otherwise the current channel
     * must match and checking must be on.
     */
    public static boolean isCheckingIn(String... channelNames) {
        boolean isChecking = AppHolder.getInstance().isChecking();
        if (channelNames == null || channelNames.length == 0) {
            return isChecking;
        }
        return AppPackageUtils.isChannelIn(channelNames) && isChecking;
    }

    /**
     * 是否为 MGMoreIn 渠道且等级低于 10
     */
    public static boolean isLowGradeMoreIn() {
        return isChannelIn("MGMoreIn") && User.get().getGradeLevel() < 10;
    }

    /**
     * 是否为新用户第一次访问首页且满足自动进房
     */
    public static boolean isFirstHomeVisit() {
        // The checks short-circuit in order, so the MMKV read keyed by "first_in_home" plus the
        // user idx runs only after the first two pass. A missing key counts as true.
        return isOverseasOrMoreIn()
                && User.get().isNewUser()
                && MmkvPrefs.getBoolean("first_in_home"
                + User.get().getIdx(), true)
                && AppConfigManager.getInstance().isAutoIntoRoom();
    }

    public static boolean isOverseasOrMoreIn() {
        return AppPackageUtils.isMoreInLiveApp() || AppHolder.getInstance().isOverseas();
    }

    /**
     * The first result is cached, and null is stored as "" so the lookup is not repeated. Only the
     * exact value "toutiao" returns true.
     */
    public static boolean isToutiaoSupported() {
        if (toutiaoSupportValue == null) {
            String supportToutiao = WalleChannelReader.get(AppHolder.getInstance(), "supportToutiao");
            toutiaoSupportValue = supportToutiao == null ? "" : supportToutiao;
        }
        return TextUtils.equals(toutiaoSupportValue, "toutiao");
    }

    public static boolean isReviewChannel() {
        return isChannelIn("M10221", "M00156", "M00123", "M10003");
    }

    /**
     * 获取包名
     */
    public static String getPackageName() {
        // This is the same constant that the isXxxApp checks compare against.
        return "com.hudong.qianmeng";
    }

    /**
     * The app id sent with every request: the current sub-package, as the web pages get it (H5WebViewClient).
     */
    public static int getAppId() {
        return getCurrentState();
    }

    public static boolean isOverseasApp() {
        return AppHolder.getInstance().isOverseas();
    }

    /**
     * H5 pages of overseas and MoreIn builds come from the overseas host (ServerUrls.getBackupH5Url).
     */
    public static boolean useBackupHost() {
        return isOverseasOrMoreIn();
    }

    /**
     * Firebase dynamic links (share and invite links) are used by overseas and MoreIn builds.
     */
    public static boolean isDynamicLinkEnabled() {
        return isOverseasOrMoreIn();
    }

    /**
     * The "ld" channel shows its own layout of the Me page.
     */
    public static boolean isLdVersion() {
        return isChannelIn("ld");
    }
}
