/*
 * Static helpers that build game-center web URLs and open them in the app's web screen, plus
 * checks that decide whether game entry points are shown. openGameWeb is the shared builder: it
 * derives a login-type label and credential from the current User, adds fixed and per-user query
 * parameters, and starts WebActivity. openGameCenter and openBannerGame feed it different URLs and
 * game ids. autoLoginGameCenter sends a background request carrying the login token and then asks
 * BaseSocket to update the user's cash. Visibility depends on AppPackageUtils package flags and on
 * settings held by AppConfigManager.
 */
package com.zalveren.miaolive.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tg.base.crypto.DigestUtil;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.model.BaseConfig;
import com.zalveren.miaolive.model.GameCenterInfo;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.WebNavigator;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

public class GameCenterHelper {
    public static void autoLoginGameCenter(@Nullable String url) {
        boolean isOverseasOrMoreIn = AppPackageUtils.isOverseasOrMoreIn();
        // Only overseas or more-in packages auto-login; every other package returns at once.
        if (!isOverseasOrMoreIn) return;
        //只对未指定链接或指定域名的链接进行自动登录
        if (url != null && !url.contains("gamehost.example")) return;
        // The response body is ignored; any successful reply only triggers the socket's cash
        // update.
        TypedFactory.parseD("http://gc.gamehost.example/gamecenter/maoyin_auto")
                .add("token", WebNavigator.buildLoginToken())
                .asString()
                .subscribe(data -> BaseSocket.getInstance().updateCash4Charge());
    }

    public static void openGameCenter(Context context) {
        GameCenterInfo gameCenterInfo = AppConfigManager.getInstance().getGameCenterInfo();
        // Without a game-center config nothing opens. The -1 game id tells openGameWeb to leave
        // out the gameid parameter.
        if (gameCenterInfo == null) return;
        openGameWeb(context, gameCenterInfo.getAndroidurl(), gameCenterInfo.getGameName(), -1);
    }

    public static void openSupportPage(Context context, Integer sourceRoomId) {
        RxHttpNoBodyParam request = TypedFactory.parseD(ServerUrls.gameBaseUrl);
        // The room parameter is added only when a source room is given; null opens the bare base
        // URL.
        if (sourceRoomId != null) {
            request.add("roomid", sourceRoomId);
        }
        WebNavigator.open(context, request.getUrl());
    }

    public static void openGameWeb(Context context, String gameUrl, String title, int gameId) {
        User user = User.get();
        //游戏链接拼接参数
        int logintype = user.getLoginType();
        String pwd = user.getPassword();
        // Maps the numeric login type to the label the game page expects: 0 local, 1 qq, 2 weixin,
        // 3 weibo, and any other value "Third". For example, type 2 sends logintype=weixin.
        String login_type = logintype == 0 ? "local" :
                logintype == 1 ? "qq" :
                        logintype == 2 ? "weixin" :
                                logintype == 3 ? "weibo" : "Third";

        // Only local (type 0) accounts send the password through DigestUtil.digest; other login
        // types send the stored value unchanged as usertoken.
        pwd = logintype == 0 ? DigestUtil.digest(pwd) : pwd;

        RxHttpNoBodyParam request = TypedFactory.parseD(gameUrl)
                .add("menuType", 0)
                .add("curuseridx", user.getIdx())
                .add("logintype", login_type)
                .add("devtype", "android")
                .add("loadmodenew", 1)
                .add("version", "1.0.0")//版本号
                .add("usertoken", pwd)
                .add("token", WebNavigator.buildLoginToken())
                .add("auto", "1")
                .add("ip", AppConfigManager.getInstance().getIp());
        // -1 means no specific game; openGameCenter passes -1, and openBannerGame passes the
        // banner's game index.
        if (gameId != -1) {
            request.add("gameid", gameId);
        }
        WebActivity.startIntent(context, request.getUrl(), title);
    }

    //游戏中心按钮是否显示的判定
    public static boolean isGameCenterVisible() {
        GameCenterInfo gameCenterInfo = AppConfigManager.getInstance().getGameCenterInfo();
        boolean isChecking = AppPackageUtils.isCheckingIn();
        // All three conditions must hold: the package is not in checking mode, the config exists,
        // and its isshow flag is exactly 1.
        return (!isChecking && gameCenterInfo != null && gameCenterInfo.getIsshow() == 1);
    }

    //只有国内包显示魔术游戏
    public static boolean isMagicGameVisible() {
        BaseConfig config = AppConfigManager.getInstance().getConfig(SwitchId.MAGIC_GAME);
        // False for overseas or more-in packages, when the MAGIC_GAME switch is missing, or when
        // its data is anything other than the string "1".
        return !AppPackageUtils.isOverseasOrMoreIn() && config != null && TextUtils.equals("1", config.getData());
    }

    //Banner跳转入口
    public static void openBannerGame(Activity context, int gameidx) {
        // Opens with an empty title; the banner's game index becomes the gameid parameter.
        openGameWeb(context, "http://gc.gamehost.example/gamecenter/maoyin_bannertogame", "", gameidx);
    }
}
