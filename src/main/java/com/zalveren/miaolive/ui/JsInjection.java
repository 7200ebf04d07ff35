/*
 * Connects a WebView page's JavaScript to native screens. Each @JavascriptInterface method is
 * called by page script on the bridge's background thread. It then either starts an activity or
 * dialog itself, or forwards the request to the registered JsInjectionCallback. Most methods move
 * to the UI thread with runOnUiThread before touching views or the callback, and the callback is
 * optional, so calls made before setCallback are dropped or only partly handled. The object
 * borrows the host activity's lifecycle, which ties the agent-room request in askQuestion to that
 * activity; that request's errors go through JsInjectionErrorHandler back to onVipIndexError.
 */
package com.zalveren.miaolive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tg.base.model.Anchor;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.googleRecharge.GoogleRechargeActivity;
import com.zalveren.miaolive.manager.ApkDownloader;
import com.zalveren.miaolive.manager.GameCenterHelper;
import com.zalveren.miaolive.model.ProgramInfo;
import com.zalveren.miaolive.model.SendGift;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.LiveRoomManagerActivity;
import com.zalveren.miaolive.ui.activity.PhoneBindActivity;
import com.zalveren.miaolive.ui.activity.RechargeH5Activity;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.UserCenterActivity;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.ui.fragment.MountsDF;
import com.zalveren.miaolive.ui.fragment.TouristBindDialogFragment;
import com.zalveren.miaolive.ui.fragment.WebRechargeDialogFragment;
import com.zalveren.miaolive.ui.view.ShareBottomDialogFragment;
import com.zalveren.miaolive.ui.view.ShareDialogFragment;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.DynamicLinkUtil;
import com.zalveren.miaolive.util.GsonUtils;
import com.zalveren.miaolive.util.ServerUrls;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * LifecycleOwner is met only by delegating to the host activity (see getLifecycle), so RxLife can
 * bind subscriptions here without a lifecycle of its own.
 */
public class JsInjection implements LifecycleOwner {

    /**
     * Every hook has an empty default, so a host overrides only the events its page uses and all
     * other calls do nothing.
     */
    public interface JsInjectionCallback {
        default void onFansClubTask(SendGift _SendGift) {}

        default void onSendExclGift(SendGift _SendGift) {}// 专属礼物

        default void onOpenSendGift() {}// 打开礼物面板

        default void onPhoneBind() {}// 手机绑定

        default void onBabyView(String url) {}// 宝贝页面

        default void onOpenWheat() {}// 上麦

        default void onOpenMxGame() {}

        default void openVipPage(String code) {}//vip入口

        default void onShare() {}//分享

        default void onLoadSuccess(float aspectRatio) {}//加载完成回调

        default void goBack() {}//后退

        default void close() {}

        default void onFansList(String notice) {}//粉丝团监听

        default void onAspectRatio(float aspectRatio) {}//返回宽高比例

        default void onPayResult(String payType, String orderId) {}//支付回调

        default void onGameExit(int code) {}

        default void onPetAction(String method) {}

        default void refreshPage(String url) {}

        default void closePage() {}

        default void closeDialog() {}

    }


    /**
     * Host activity used to start screens, show dialogs, post to the UI thread and supply the
     * lifecycle.
     */
    private final FragmentActivity mActivity;
    /**
     * Null until setCallback is called and replaceable at any time, so each method reads it at
     * call time rather than caching it.
     */
    private JsInjectionCallback mCallback;

    public JsInjection(FragmentActivity Activity) {
        mActivity = Activity;
    }

    public void setCallback(JsInjectionCallback callback) {
        mCallback = callback;
    }

    /**
     * Fetches a list of candidate rooms, picks one at random and opens it unless it is the room
     * already being watched; results arrive on the main thread and are bound to the host's
     * lifecycle through RxLife.
     */
    private void askQuestion() {
        LiveApi.getPayAdviceRoom().to(RxLife.toMain(this))
                .subscribe(response -> {

                    JSONArray jsonArray = new JSONArray(response);
                    final int length = jsonArray.length();
                    // Math.random() is in [0,1), so the index falls in 0..length-1; e.g. length 4
                    // and a random value of 0.62 gives index 2.
                    final JSONObject object = jsonArray.getJSONObject((int) (Math.random() * length));
                    Anchor anchor = new Anchor();
                    anchor.setRoomId(object.optInt("roomid"));
                    anchor.setServerId(object.optInt("serverid"));
                    anchor.setUserIdx(object.optInt("useridx"));
                    // Stops here when the picked entry fails the Anchor's own isLegal check, so no
                    // room screen opens for that entry.
                    if (!anchor.isLegal()) {
                        return;
                    }

                    Anchor currentAnchor = AppHolder.getInstance().getCurrentAnchor();
                    // Compares by room id only, so picking the room already open shows a toast
                    // instead of stacking a second room screen.
                    if (currentAnchor != null && currentAnchor.getRoomId() == anchor.getRoomId()) {
                        ToastUtils.showResToast(R.string.already_in_current_room);
                    } else {
                        mActivity.startActivity(RoomActivity.getIntent(mActivity, anchor));
                    }
                }, new JsInjectionErrorHandler(this));
    }


    // when loading the agent rooms fails, the VIP page is opened instead
    public boolean onVipIndexError(Throwable throwable) throws Exception {
        // The throwable is not read: any failure leads to the same VIP URL, made of the path's
        // base URL, the user index, layer=0 and userStatus 1 for tourists or 0 otherwise; e.g.
        // tourist 123 gives base + "123&layer=0&userStatus=1".
        int userIdx = User.get().getIdx();
        String url = ServerUrls.getBroadUrl("/H5/User/VipIndex") + userIdx + "&layer=0&userStatus=" + (User.get().isTourist() ? 1 : 0);
        if (mCallback != null) {
            mCallback.openVipPage(url);
        }
        // JsInjectionErrorHandler hands this false back unchanged as its onError result.
        return false;

    }

    @JavascriptInterface
    public void enterAgentRoom() {
        // Bridge calls arrive off the main thread, so the request, and the startActivity it leads
        // to, are started from the UI thread.
        mActivity.runOnUiThread(this::askQuestion);
    }

    @JavascriptInterface
    public void enterRoom(int roomId, int serverId, int useridx) {
        mActivity.runOnUiThread(() -> {
            Anchor anchor = new Anchor();
            // flv is set to an empty string; only the three ids come from the page.
            anchor.setFlv("");
            anchor.setRoomId(roomId);
            anchor.setServerId(serverId);
            anchor.setUserIdx(useridx);
            mActivity.startActivity(RoomActivity.getIntent(mActivity, anchor));
        });
    }

    @JavascriptInterface
    public void showUserCard(int userId) {
        mActivity.runOnUiThread(() -> {
            // Tourist accounts get the bind dialog instead of the other user's profile.
            if (User.get().isTourist()) {
                TouristBindDialogFragment.showBindDialog(mActivity);
            } else {
                mActivity.startActivity(UserCenterActivity.getIntent(mActivity, userId));
            }
        });
    }

    @JavascriptInterface
    public void openWheat() {
        if (mCallback != null) {
            mActivity.runOnUiThread(() -> mCallback.onOpenWheat());
        }
    }

    @JavascriptInterface
    public void openPay() {
        mActivity.runOnUiThread(() -> {
            // When isMoreInLiveApp is true, everyone, tourists included, goes to the recharge
            // activity; otherwise tourists get the bind dialog and other users the web recharge
            // dialog.
            if (AppPackageUtils.isMoreInLiveApp()) {
                mActivity.startActivity(RechargeH5Activity.getIntent(mActivity));
            } else {

                if (User.get().isTourist()) {
                    TouristBindDialogFragment.showBindDialog(mActivity);
                } else {
                    //跳转到web充值
                    WebRechargeDialogFragment.newInstance(mActivity)
                            .showDialog(mActivity.getSupportFragmentManager());
                }

            }
        });
    }

    @JavascriptInterface
    public void closeview(int type) {
        mActivity.runOnUiThread(() -> {
            if (mCallback == null) {
                return;
            }
            // 1 maps to close and 0 to goBack; any other value is ignored, as is a call made with
            // no callback set.
            if (type == 1) {
                mCallback.close();
            } else if (type == 0) {
                mCallback.goBack();
            }
        });
    }

    @JavascriptInterface
    public void gotosendexclgift(String object) {
        if (mCallback != null) {
            mActivity.runOnUiThread(() -> {
                // The page's JSON string is parsed into SendGift on the UI thread and the parsed
                // object is handed to the host.
                SendGift _SendGift = GsonUtils.fromJson(object, SendGift.class);
                mCallback.onSendExclGift(_SendGift);
            });
        }
    }

    @JavascriptInterface
    public void fansclubtask(String object) {
        if (mCallback != null) {
            mActivity.runOnUiThread(() -> {
                // Same JSON-to-SendGift path as gotosendexclgift, but routed to onFansClubTask.
                SendGift _SendGift = GsonUtils.fromJson(object, SendGift.class);
                mCallback.onFansClubTask(_SendGift);
            });
        }
    }

    @JavascriptInterface
    public void grFansList(String jsonString) {
        if (mCallback != null) {
            mActivity.runOnUiThread(() -> {
                // The JSON string is forwarded unparsed; its shape is left to the host.
                mCallback.onFansList(jsonString);
            });
        }
    }

    /**
     * Builds and shows a dialog, so it must run on the UI thread (downloadApk posts it there);
     * nothing downloads until the user taps OK.
     */
    public void downFile(final String path, final String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.tip)
                .setMessage(mActivity.getString(R.string.ask_download) + name + "?")
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Passes the page's URL and name plus the fixed string "third.apk" to
                    // ApkDownloader, then shows the download tip.
                    new ApkDownloader().startDownload(mActivity, path, name, "third.apk");
                    ToastUtils.showResToast(R.string.download_tip);
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    @JavascriptInterface
    public void openMxGame() {
        if (mCallback != null) {
            mActivity.runOnUiThread(() -> mCallback.onOpenMxGame());
        }
    }

    @JavascriptInterface
    public void PrizeFailed() {

    }

    @JavascriptInterface
    public void taskComplete(int taskStatus) {

    }

    @JavascriptInterface
    public void PrizeSuccess() {

    }

    @JavascriptInterface
    public void GameMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * The amount is not used; any change only asks the socket layer to refresh the cash balance.
     */
    @JavascriptInterface
    public void CoinChange(int amount) {
        //钱有变化
        BaseSocket.getInstance().updateCash4Charge();
    }

    @JavascriptInterface
    public void showGame(int gameId) {
        mActivity.runOnUiThread(() -> {
            GameCenterHelper.openBannerGame(mActivity, gameId);
        });
    }

    @JavascriptInterface
    public void goGoogleRecharge() {
        // Opens the recharge screen first, then asks the host to go back from the page.
        mActivity.startActivity(new Intent(mActivity, GoogleRechargeActivity.class));
        if (mCallback != null) {
            mActivity.runOnUiThread(() -> {
                mCallback.goBack();
            });
        }
    }

    @JavascriptInterface
    public void goRecharge() {
        // goRecharge and JumpRechargeController behave alike: tourists get the bind dialog and
        // stay on the page, while other users open the recharge activity and the host is told to
        // go back.
        if (User.get().isTourist()) {
            TouristBindDialogFragment.showBindDialog(mActivity);
        } else {
            mActivity.startActivity(RechargeH5Activity.getIntent(mActivity));
            if (mCallback != null) {
                mActivity.runOnUiThread(() -> {
                    mCallback.goBack();
                });
            }
        }
    }

    @JavascriptInterface
    public void JumpRechargeController() {
        if (User.get().isTourist()) {
            TouristBindDialogFragment.showBindDialog(mActivity);
        } else {
            mActivity.startActivity(RechargeH5Activity.getIntent(mActivity));
            if (mCallback != null) {
                mActivity.runOnUiThread(() -> {
                    mCallback.goBack();
                });
            }
        }
    }

    @JavascriptInterface
    public void GameExit(int code) {
        // Here the null check runs on the UI thread, so a callback set after the call but before
        // the post still receives the exit code.
        mActivity.runOnUiThread(() -> {
            if (mCallback != null) {
                mCallback.onGameExit(code);
            }
        });
    }

    @JavascriptInterface
    public void openSendGift() {
        if (mCallback != null) {
            mActivity.runOnUiThread(() -> {
                mCallback.onOpenSendGift();
            });
        }
    }

    @JavascriptInterface
    public void openPhoneBind() {
        mActivity.runOnUiThread(() -> {
            // The bind screen opens even without a callback; the host is notified only after it
            // has been started.
            PhoneBindActivity.startActivity(mActivity, false);
            if (mCallback != null) {
                mCallback.onPhoneBind();
            }
        });
    }

    @JavascriptInterface
    public void downloadApk(String url, String fileName) {
        mActivity.runOnUiThread(() -> {
            // downFile shows a dialog, so it is posted to the UI thread here.
            downFile(url, fileName);
        });
    }

    @JavascriptInterface
    public void babyView(String url) {
        if (mCallback != null) {
            mActivity.runOnUiThread(() -> {
                mCallback.onBabyView(url);
            });
        }
    }

    @JavascriptInterface
    public void closeGame() {
        if (mCallback != null) {
            mActivity.runOnUiThread(() -> {
                mCallback.goBack();
            });

        }
    }

    @JavascriptInterface
    public void memberHandle() {
        MobclickAgent.onEvent(mActivity, "personal_myMiaocoin_buyvip_click");
        int userIdx = User.get().getIdx();
        // Same URL shape as onVipIndexError but with inroom=1 in place of layer=0; e.g.
        // non-tourist 42 gives base + "42&inroom=1&userStatus=0".
        String url = ServerUrls.getBroadUrl("/H5/User/VipIndex") + userIdx + "&inroom=1&userStatus=" + (User.get().isTourist() ? 1 : 0);
        if (mCallback != null) {
            mActivity.runOnUiThread(() -> {
                mCallback.openVipPage(url);
            });
        }
    }

    @JavascriptInterface
    public void share() {
        if (mCallback != null) {
            mActivity.runOnUiThread(() -> {
                mCallback.onShare();
            });
        }
    }

    @JavascriptInterface
    public void RoomManage(String notice) {
        mActivity.runOnUiThread(() -> {
            // notice is not read; the room manager screen opens without extras.
            mActivity.startActivity(new Intent(mActivity, LiveRoomManagerActivity.class));
        });

    }

    @JavascriptInterface
    public void loadSuccess(float aspectRatio) {
        // Called on the bridge thread, not posted to the UI thread, so onLoadSuccess
        // implementations must post any view work themselves.
        if (mCallback != null) {
            mCallback.onLoadSuccess(aspectRatio);
        }
    }

    @JavascriptInterface
    public void share(String title, String content, String url, String iconUrl) {
        // This overload takes the share content from the page and shows the bottom share dialog
        // itself, while the no-argument share() leaves sharing to the host.
        mActivity.runOnUiThread(() -> {
            ShareBottomDialogFragment fragment = new ShareBottomDialogFragment(url, title, content, iconUrl);
            fragment.showDialog(mActivity.getSupportFragmentManager());
        });
    }

    @JavascriptInterface
    public void openview(String url) {
        // Runs only when a callback is registered, though it opens WebActivity itself and never
        // calls the host.
        if (mCallback != null) {
            mActivity.runOnUiThread(() -> {
                WebActivity.startIntent(mActivity, url);
            });

        }
    }

    @JavascriptInterface
    public void openMiaoGame(String url) {
        mActivity.runOnUiThread(() -> {
            WebActivity.startIntent(mActivity, url);
        });

    }

    @JavascriptInterface
    public void gameRecharge(String url) {
        mActivity.runOnUiThread(() -> {
            // Uses the three-argument startIntent with an empty string as the last argument,
            // unlike openMiaoGame.
            WebActivity.startIntent(mActivity, url, "");
        });
    }

    @JavascriptInterface
    public void goBackAPP() {
        if (mCallback != null) {
            mActivity.runOnUiThread(() -> {
                mCallback.goBack();
            });

        }
    }

    /**
     * 邀请新用户*
     */
    @JavascriptInterface
    public void inviteNewUser() {
        // Acts only when isMoreInLiveApp is true; otherwise the call is ignored.
        if (AppPackageUtils.isMoreInLiveApp()) {
            mActivity.runOnUiThread(() -> {
                //生成动态链接
                DynamicLinkUtil.INSTANCE.createShortLink(shortLink -> {
                    if (!TextUtils.isEmpty(shortLink)) {//复制到剪切板
                        if (DeviceUtils.copyToClipboard(mActivity, shortLink)) {
                            ToastUtils.showResToast(R.string.link_copyed);
                        }
                    } else {
                        ToastUtils.showToast("邀請鏈接生成失敗");
                    }
                    // The link callback must return a value, so it returns null.
                    return null;
                });
            });
        }
    }

    @JavascriptInterface
    public void previewDriving(int i, String name, int notice) {
        mActivity.runOnUiThread(() -> {
            MountsDF mountsDF = MountsDF.newInstance(i, name, notice);
            mountsDF.showDialog(mActivity.getSupportFragmentManager());
        });
    }

    @JavascriptInterface
    public void openWxProgram(String program) {
        mActivity.runOnUiThread(() -> {
            // The page's JSON is parsed into ProgramInfo. Its username picks the mini program, and
            // its msg becomes the token on the fixed pay page path, launched with type 0.
            ProgramInfo programInfo = GsonUtils.fromJson(program, ProgramInfo.class);
            openWechatProgram("YOUR_WECHAT_APP_ID", programInfo.getUsername(), "pages/pay/pay", programInfo.getMsg(), 0);
        });
    }

    @JavascriptInterface
    public void openWechat(String userName, String path, int type) {
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        // Without the app installed, only a toast is shown and no request is built.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showResToast(R.string.register_weixin_fail);
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Unlike openWechatProgram, the mini program type here is fixed at 0.
        req.miniprogramType = 0;
        wxApi.sendReq(req);
    }

    @JavascriptInterface
    public void aspectRatio(float aspectRatio) {
        //返回宽高比例
        mActivity.runOnUiThread(() -> {
            if (mCallback != null) {
                mCallback.onAspectRatio(aspectRatio);
            }
        });
    }

    @JavascriptInterface
    public void onPay(String payType, String orderId) {
        if (mCallback != null) {
            mActivity.runOnUiThread(() -> {
                mCallback.onPayResult(payType, orderId);//支付回调
            });
        }
    }

    @JavascriptInterface
    public void miaoPetAction(String method) {
        if (mCallback != null) {
            // Called directly on the bridge thread, like loadSuccess, so onPetAction must post any
            // view work itself.
            mCallback.onPetAction(method);
        }
    }

    @JavascriptInterface
    public void onWithdrawShare(float amount) {
        mActivity.runOnUiThread(() -> {
            ShareDialogFragment dialogFragment = new ShareDialogFragment();
            Bundle bundle = new Bundle();
            // ShareDialogFragment gets task id -1, the share flag true and the page's amount
            // through these keys.
            bundle.putInt("redpack_taskid", -1);
            bundle.putBoolean("redpack_shar", true);
            bundle.putFloat("redpack_money", amount);
            dialogFragment.setArguments(bundle);
            dialogFragment.show(mActivity.getSupportFragmentManager(), "shareDialogFragment");
        });
    }

    private void openWechatProgram(String appId, String userName, String path, String msgType, int type) {

        // e.g. path "pages/pay/pay" and msgType "abc" give "pages/pay/pay?token=abc"; a null
        // msgType would be formatted as "null".
        String _path = String.format("%s?token=%s", path, msgType);
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(mActivity, appId);
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showResToast(R.string.register_weixin_fail);
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = TextUtils.isEmpty(path) ? "" : _path;      // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = type;          // 可选打开 开发版，体验版和正式版
        wxApi.sendReq(req);
    }

    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        // Returning the host's lifecycle means RxLife subscriptions made through this object end
        // when the activity is destroyed.
        return mActivity.getLifecycle();
    }

}
