/*
 * Holds the server base addresses and request paths; callers get a full URL by passing a path to
 * one of the host getters. The hosts start from the static initializer and can be redirected at
 * runtime by setDomain, which rewrites the domain text inside the mutable fields. Getters and
 * public fields therefore return the new host only after that call. Several getters share one
 * host: getUrl, getH5Url, inlandUrl and getBroadUrl all use broadHost, and getBackupH5Url and
 * overseasUrl use twHost.
 */
package com.zalveren.miaolive.util;

import com.tg.base.util.EmptyHolder;
import com.zalveren.miaolive.net.BaseSocket;

public class ServerUrls extends EmptyHolder {
    /**
     * setDomain rewrites the mutable hosts in place, so any new starting value must still contain
     * the domain text that setDomain replaces.
     */
    private static String twHost;
    private static String broadHost;
    /**
     * This stays fixed, so getBroadDefaultUrl still reaches the initial host after setDomain
     * rewrites broadHost.
     */
    private static final String broadHostDefault = "https://broad.apidomain.example";
    private static String payLiveHost;
    private static String payHost;
    public static String websiteHost;
    private static String apiHost;
    private static String liveApiHost;
    private static String tgApiHost;
    private static String resHost;
    private static String liveGlHost;
    private static String catchatApiHost;
    private static String mallHost;

    /**
     * Of the public addresses, whyPayUrl, gameBaseUrl and giftPackageUrl are never touched by
     * setDomain; the others can be.
     */
    public static String activityPageUrl;
    private static String payLivemiaoHost;
    public static String whyPayUrl;
    public static String liveHdlHost;
    public static String publishHost;
    public static String publishDomain;
    public static String rtmpPublishHost;
    public static String pushDomain;
    public static String rtmpPushHost;
    public static String gameBaseUrl;
    public static String senseArLicenseUrl;
    private static String recruitUrl;
    public static String giftPackageUrl;

    static {
        twHost = "https://tw1.livesite.example";
        broadHost = "https://broad.apidomain.example";
        payLiveHost = "https://livepay.apidomain.example";
        payHost = "https://pay.apidomain.example";
        websiteHost = "https://www.livesite.example";
        apiHost = "https://api.apidomain.example";
        liveApiHost = "https://liveapi.apidomain.example";
        tgApiHost = "https://tgapi.apidomain.example";
        resHost = "https://res.apidomain.example";
        liveGlHost = "https://livegl.apidomain.example";
        catchatApiHost = "https://catchatapi.apidomain.example";
        mallHost = "https://mall.apidomain.example";

        activityPageUrl = "http://www.livesite.example/2019/20190919/index.html";
        payLivemiaoHost = "https://pay.livesite.example";
        whyPayUrl = "http://pay.paysite.example/wh/index.aspx";
        liveHdlHost = "http://pili-live-hdl.streamsite.example";
        publishHost = "http://pili-publish.streamsite.example";
        publishDomain = "pili-publish.streamsite.example";
        rtmpPublishHost = "rtmp://pili-publish.streamsite.example";
        pushDomain = "push.streamsite.example";
        rtmpPushHost = "rtmp://push.streamsite.example";
        gameBaseUrl = "http://games.gamesite.example/";
        senseArLicenseUrl = "https://res.apidomain.example/SenseAR_Effects_qianmeng.lic";
        giftPackageUrl = "https://liveapi.brandsite.example/Active/GiftPackage/index.aspx";
        //招聘页地址
        recruitUrl = "http://www.livesite.example/2017/2017recruit/recruit.html";
    }

    public static String getMallUrl(String url) {
        return mallHost + url;
    }

    /**
     * Unlike getBroadUrl, this ignores setDomain and always targets the fixed starting host.
     */
    public static String getBroadDefaultUrl(String url) {
        return broadHostDefault + url;
    }

    public static String getLiveApiUrl(String url) {
        return liveApiHost + url;
    }

    public static String getLiveGlUrl(String url) {
        return liveGlHost + url;
    }

    public static String getResUrl(String url) {
        return resHost + url;
    }

    public static String getRecruitUrl() {
        return recruitUrl;
    }

    public static String getPayLiveUrl(String payLiveUrl) {
        return payLiveHost + payLiveUrl;
    }

    public static String getBroadUrl(String url) {
        return broadHost + url;
    }

    public static String getPayUrl(String url) {
        return payHost + url;
    }

    public static String getPayLivemiaoUrl(String url) {
        return payLivemiaoHost + url;
    }

    public static String getTwUrl(String url) {
        return twHost + url;
    }

    public static String getTgApiUrl(String url) {
        return tgApiHost + url;
    }

    /** The main API host. */
    public static String getUrl(String url) {
        return broadHost + url;
    }

    public static String getH5Url(String url) {
        return broadHost + url;
    }

    /** H5 pages on the overseas host, for builds that use it (AppPackageUtils.useBackupHost). */
    public static String getBackupH5Url(String url) {
        return twHost + url;
    }

    /** Endpoints of the inland sign-in platforms (Weibo, WeChat, QQ, Huawei). */
    public static String inlandUrl(String url) {
        return broadHost + url;
    }

    /** Endpoints of the overseas sign-in platforms (Twitter, Facebook, Google). */
    public static String overseasUrl(String url) {
        return twHost + url;
    }

    /**
     * These are host-less paths; callers prefix them with one of the host getters.
     */
    public static String stickerDataPath = "/pic/Sticker/data.json";
    public static String ipLookupUrl = "http://whois.pconline.com.cn/ipJson.jsp?json=true";

    public static String multiRoomPicUploadPath = "/MultiRoom/RoomPicUpload";
    public static String multiRoomAdminPath = "/MultiRoom/GetRoomAdmin";
    public static String flotlmPath = "/flotlm/flotlm";
    public static String flotvmPath = "/vom/flotvm";
    public static String voiceRoomAdminPath = "/VoiceRoom/GetVoiceRoomAdmin";

    public static String multiRoomRankPath = "/H5/Ranking/MultiRoomRank";
    public static String multiRoomSongerRankPath = "/H5/Ranking/MultiRoomSongerRank";
    public static String voiceRoomRankPath = "/H5/Ranking/VoiceRoomRank";
    public static final String CHAT_TOP_PATH = "/H5/Ranking/ChatRoomTop";
    public static final String SEAT_OPTIMUM_PATH = "/H5/Ranking/SeatOptimum";
    /** The page a MoreIn invite link opens; the inviter's useridx is added to it. */
    public static final String MOREIN_S = "https://www.livesite.example/s";

    public static final String[] trustedPackages = {"com.zalveren.miaolive", "com.zalveren.miaolive.huawei", "com.acfantastic.moreinlive"};

    /**
     * When isMoreInLiveApp is true, only the livesite.example addresses are rewritten. Every other
     * build passes the domain to BaseSocket and rewrites the apidomain.example hosts and stream
     * addresses.
     */
    public static void setDomain(String domain) {
        if (AppPackageUtils.isMoreInLiveApp()) {
            // Passing the starting domain leaves every address unchanged.
            if ("livesite.example".equals(domain)) return;
            twHost = twHost.replace("https", "https").replace("livesite.example", domain);
            payLivemiaoHost = payLivemiaoHost.replace("https", "https").replace("livesite.example", domain);
            recruitUrl = recruitUrl.replace("https", "https").replace("livesite.example", domain);
            activityPageUrl = activityPageUrl.replace("https", "https").replace("livesite.example", domain);
            websiteHost = websiteHost.replace("https", "https").replace("livesite.example", domain);
        } else {
            // This runs before the early return, so the socket gets the domain on every call, even
            // when the HTTP hosts already use it.
            BaseSocket.getInstance().setDomain(domain);
            if (broadHost.contains(domain)) return;
            twHost = twHost.replace("https", "https").replace("apidomain.example", domain);
            broadHost = broadHost.replace("https", "https").replace("apidomain.example", domain);
            payLiveHost = payLiveHost.replace("https", "https").replace("apidomain.example", domain);
            payHost = payHost.replace("https", "https").replace("apidomain.example", domain);
            apiHost = apiHost.replace("https", "https").replace("apidomain.example", domain);
            liveApiHost = liveApiHost.replace("https", "https").replace("apidomain.example", domain);
            tgApiHost = tgApiHost.replace("https", "https").replace("apidomain.example", domain);
            resHost = resHost.replace("https", "https").replace("apidomain.example", domain);
            liveGlHost = liveGlHost.replace("https", "https").replace("apidomain.example", domain);
            catchatApiHost = catchatApiHost.replace("https", "https").replace("apidomain.example", domain);
            // The stream, license and mall addresses take the same domain swap but keep their own
            // schemes.
            liveHdlHost = liveHdlHost.replace("apidomain.example", domain);
            publishHost = publishHost.replace("apidomain.example", domain);
            publishDomain = publishDomain.replace("apidomain.example", domain);
            rtmpPublishHost = rtmpPublishHost.replace("apidomain.example", domain);
            pushDomain = pushDomain.replace("apidomain.example", domain);
            rtmpPushHost = rtmpPushHost.replace("apidomain.example", domain);
            senseArLicenseUrl = senseArLicenseUrl.replace("apidomain.example", domain);
            mallHost = mallHost.replace("apidomain.example", domain);
        }
    }
}
