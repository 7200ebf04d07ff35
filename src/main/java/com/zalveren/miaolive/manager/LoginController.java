/*
 * Drives the account login session over the socket connection. Callers take the singleton with
 * their current activity, optionally set a listener, then call loginAccount, switchAccount or
 * cutOverAccount; these store the credentials and hand them to BaseSocket. Replies arrive as
 * EventBus events on the main thread, and onEvent(EventLogin) dispatches them by type. Four
 * separate replies each set one bit in loginStepMask. Only when all four have arrived does
 * checkLoginSteps leave the current screen and drop the activity and listener. logoutAndGoHome
 * tears down user state across the other managers and the socket.
 */
package com.zalveren.miaolive.manager;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.tencent.bugly.Bugly;
import com.tg.base.crypto.CryptoHelper;
import com.tg.base.crypto.DigestUtil;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.tg.base.util.WebKeyCrypto;
import com.zalveren.kid.KidManager;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.analytics.AnalyticsTracker;
import com.zalveren.miaolive.callback.LoginListener;
import com.zalveren.miaolive.model.AddUserInfo;
import com.zalveren.miaolive.model.EventLogin;
import com.zalveren.miaolive.model.LoginUserInfo;
import com.zalveren.miaolive.model.RealNameAuth;
import com.zalveren.miaolive.model.SimpleUser;
import com.zalveren.miaolive.model.StarAnchor;
import com.zalveren.miaolive.model.ThirdUser;
import com.zalveren.miaolive.model.Tourist;
import com.zalveren.miaolive.model.TouristLoginSuccess;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventExInfo;
import com.zalveren.miaolive.model.event.EventLoginFail;
import com.zalveren.miaolive.model.event.EventLoginNotifyLive;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.model.event.EventRtmpInfo;
import com.zalveren.miaolive.model.event.PhoneBindInfo;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.notify.NotificationHelper;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.activity.HomeActivity;
import com.zalveren.miaolive.ui.activity.LoginActivity;
import com.zalveren.miaolive.ui.activity.SplashActivity;
import com.zalveren.miaolive.ui.kid.KidActivity;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.DeviceInfo;
import com.zalveren.miaolive.util.GsonUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.PromoStatsReporter;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.TextHolder;
import com.umeng.analytics.MobclickAgent;
import com.hudong.qianmeng.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttpFormParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginController {

    private static LoginController instance;
    /**
     * Held weakly so the singleton does not keep a closed activity alive. release() clears and
     * nulls it, so code that reads it needs a getInstance call after the last release.
     */
    private WeakReference<Activity> activityRef;
    private LoginListener loginCallback;
    /**
     * When true, a failed login deletes the saved current login and sends the user to a login
     * screen.
     */
    private boolean autoLogout;
    /**
     * Bit set of arrived replies: 1 login result, 2 real-name info, 4 star anchor, 8 extra info.
     * Every login call resets it to 0.
     */
    private int loginStepMask = 0;
    /**
     * When false, each step posts TouristLoginSuccess instead of counting toward navigation.
     */
    private boolean loginFlow = false;

    private String account;
    private String password;
    private int loginType;
    private boolean tourist;

    /**
     * Registers for events once in the constructor; nothing in this class unregisters it.
     */
    private LoginController() {
        EventBus.getDefault().register(this);
    }

    /**
     * Every call rebinds the activity and resets autoLogout to false and loginFlow to true. A
     * setAutoLogout call therefore has to follow getInstance, or it is undone.
     */
    public static LoginController getInstance(Activity activity) {

        if (instance == null) {
            synchronized (LoginController.class) {
                if (instance == null)
                    instance = new LoginController();
            }
        }
        instance.activityRef = new WeakReference<>(activity);
        instance.autoLogout = false;
        instance.loginFlow = true;
        return instance;
    }


    /**
     * Treats the clipboard text as an invite code. Empty text, or text with characters other than
     * ASCII letters and digits, sends nothing. The request is fire-and-forget and its reply is
     * ignored.
     */
    private void sendInviteReward(int userIdx, String userId) {
        ClipboardManager cm = (ClipboardManager) activityRef.get().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) return;
        CharSequence text = cm.getText();
        if (TextUtils.isEmpty(text)) return;
        String inviteCode = text.toString().trim();
        if (!inviteCode.matches("^[a-zA-Z0-9]*$")) {
            return;
        }
        RxHttpFormParam request = TypedFactory.newRequest(ServerUrls.getBroadUrl("/Account/InviteReward"));
        request.add("userid", userId);
        request.add("useridx", userIdx);
        request.add("inviteCode", inviteCode);
        request.add("unionid", DeviceInfo.getUnionId());
        request.asString().subscribe();
    }

    /**
     * Records one step bit and acts once all four are set. For example, bits 1, 2 and 4 give mask
     * 7 and the method returns; when 8 arrives the mask becomes 15 = 1|2|4|8 and navigation runs.
     * A bit that is already set returns early, so navigation happens at most once per login call.
     */
    private void checkLoginSteps(int mask) {
        if (!loginFlow) {
            EventBus.getDefault().post(new TouristLoginSuccess());
            return;
        }

        if ((loginStepMask & mask) != 0) {
            return;
        }
        loginStepMask |= mask;
        if (loginStepMask != 15) {
            return;
        }
        Activity activity = activityRef.get();

        // If the activity is gone, the mask still reaches 15 and nothing navigates. Later steps
        // then stop at the repeated-bit check.
        if (activity == null) {
            return;
        }
        if (activity instanceof SplashActivity) {
            ((SplashActivity) activity).loginSuccess();
        } else {
            Uri data = activity.getIntent().getData();

            // Link data on the current intent wins over the one held by AppHolder. The held one is
            // cleared next so it is not replayed on a later start.
            HomeActivity.startActivity(activity, false, data != null ? data : AppHolder.getInstance().getUriIntent());

            AppHolder.getInstance().setUri(null);
            activity.finish();
        }
        MmkvPrefs.putBoolean("tourist_first_install", false);
        release();
    }

    /**
     * Reports and toasts the failure. With autoLogout set, it also removes the saved current login
     * and returns the user to a login screen.
     */
    private void onLoginFail(EventLoginFail loginFailInfo) {
        Activity activity = activityRef.get();

        PromoStatsReporter.reportLoginFail(activity, account, loginType, String.valueOf(loginFailInfo.getErrNum()));

        ToastUtils.showToast(loginFailInfo.getContent());
        if (autoLogout) {
            SimpleUser user = LocalDataStore.getInstance(activity).getCurrentLogin();
            if (user != null) {
                LocalDataStore.getInstance(activity).deleteLogin(user.getIdx());
            }
            if (activity instanceof SplashActivity) {
                SplashActivity splashActivity = (SplashActivity) activity;
                splashActivity.goLoginPage();
            } else {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        }

        // The no-network report is sent only when a listener is set.
        if (loginCallback != null) {
            loginCallback.loginResult(false);
            LiveApi.reportNoNetwork("登录失败:" + loginFailInfo.getContent());
        }


        // An error number of 2 keeps the activity and listener, so a later result on this
        // controller can still reach them. Any other number drops both.
        if (loginFailInfo.getErrNum() != 2) {
            release();
        }
    }

    /**
     * Stores the session. The saved copy of the password is the encrypted bytes Base64-encoded
     * without line breaks, or the plain value if encrypt returns null. User keeps the plain value.
     */
    private void onLoginSuccess(LoginUserInfo loginUserInfo) {
        Activity activity = activityRef.get();

        String oldPass = password;
        WebKeyCrypto.setWebKey(loginUserInfo.webKey);

        byte[] encrypt = CryptoHelper.getInstance().encrypt("YOUR_32_BYTE_PASSWORD_CIPHER_KEY".getBytes(), password);
        if (encrypt != null) {
            oldPass = Base64.encodeToString(encrypt, Base64.NO_WRAP);
        }

        // Task info is requested only for non-zero login types; prop info and language are sent
        // for every type.
        if (loginType != 0) {
            BaseSocket.getInstance().getTaskInfo();
        }
        BaseSocket.getInstance().getPropInfo();
        BaseSocket.getInstance().setSystemLang(AppHolder.getInstance().getLanguageType());

        LocalDataStore.getInstance(activity).clearCurrentLogin();
        LocalDataStore.getInstance(activity).saveLogin(loginUserInfo.uid,
                oldPass,
                loginUserInfo.userIdx,
                loginType,
                System.currentTimeMillis(),
                loginUserInfo.nickname,
                loginUserInfo.photo
        );
        // User is filled from the server reply before the listener is told of success, so
        // loginResult(true) handlers already see the new account.
        User user = User.get();
        user.init(loginUserInfo);
        user.setPassword(password);//不加密密码
        user.setLoginType(loginType);
        user.setTourist(false);

        PromoStatsReporter.setVipPromo(user.getIdx());
        PromoStatsReporter.reportUserInfo(activity, loginUserInfo.userIdx);

        UserListManager.getInstance().reload();

        MobclickAgent.onProfileSignIn(String.valueOf(loginType), String.valueOf(loginUserInfo.userIdx));

        if (loginCallback != null) {
            loginCallback.loginResult(true);
        }

        // Both flags are set back to true on every successful login.
        MmkvPrefs.putBoolean("fans_tip", true);
        MmkvPrefs.putBoolean("first_enter_room", true);

        if (AppPackageUtils.isMoreInLiveApp()) {
            AnalyticsTracker.getInstance().logLogin(loginUserInfo.level);
            AnalyticsEvents.setCustomerId(user.getIdx());
            AnalyticsEvents.trackLoginClick(true, loginType);
        }

        Bugly.setUserId(activity, String.valueOf(user.getIdx()));

        // The manager refreshes below run after the listener has been notified and do not wait for
        // the other steps.
        if (tourist) {
            user.isTourist();
        }
        // KID
        KidManager.Companion.login(0, activity.getString(R.string.app_name),
                String.valueOf(user.getIdx()), "support@example.com", KidActivity.class);
        GameCenterHelper.autoLoginGameCenter(null);
        AppConfigManager.getInstance().loadConfigs();
        GiftManager.getInstance().refreshGifts(false);
        GameCacheManager.loadGameConfig();
        FansManager.getInstance().refreshFans();
    }


    private void onNotifyLive(EventLoginNotifyLive loginNotifyLive) {
        User.get().setNotifyLive(loginNotifyLive.isNotifyLive());
    }

    private void onRtmpInfo(EventRtmpInfo rtmpInfo) {
        User user = User.get();
        user.setLiveId(rtmpInfo.getLiveId());
        user.setLiveUrl(rtmpInfo.getLiveUrl());
    }

    /**
     * After this, activityRef is null and the listener is gone until getInstance and
     * setLoginCallback are called again.
     */
    private void release() {
        activityRef.clear();
        activityRef = null;
        loginCallback = null;
    }


    /**
     * 保存登录帐号
     *
     * @param isRecordPwd 是否记住密码
     * @param userName    用户名
     * @param password    密码
     */
    public void saveLoginUser(boolean isRecordPwd, String userName, String password) {

        // Keeps remembered accounts as a JSON array under login_user. A known name has its
        // password and time updated in place, and a new name is appended at the end. When the
        // password is not to be remembered, an empty string is stored. For example, stored [A]
        // plus B gives [A, B], and saving A again keeps [A, B] with A's time refreshed. Parse
        // errors are caught and printed, leaving the stored value unchanged.
        if (TextUtils.isEmpty(userName)) return;

        String loginUser = MmkvPrefs.getString("login_user", "");

        try {
            List<AddUserInfo> users;
            if ("".equals(loginUser)) {
                //如果没有这个用户则保存用户信息
                users = new ArrayList<>();
                AddUserInfo info = new AddUserInfo();
                info.setUser(userName);
                info.setPwd(isRecordPwd ? password : "");
                info.setCreateTime(System.currentTimeMillis());
                users.add(0, info);
                MmkvPrefs.putString("login_user", new Gson().toJson(users));
            } else {
                boolean isExistUser = false;
                users = GsonUtils.fromJsonList(loginUser, AddUserInfo[].class);
                for (int i = 0; i < users.size(); i++) {
                    if (users.get(i).getUser().equals(userName)) {
                        isExistUser = true;
                        break;
                    }
                }
                //如果有这个用户则判断密码是否需要改变
                if (isExistUser) {
                    for (int i = 0; i < users.size(); i++) {
                        if (users.get(i).getUser().equals(userName)) {
                            users.get(i).setPwd(isRecordPwd ? password : "");
                            users.get(i).setCreateTime(System.currentTimeMillis());
                            break;
                        }
                    }
                    MmkvPrefs.putString("login_user", new Gson().toJson(users));

                } else {
                    // Copying into a new ArrayList gives a list that accepts add, whatever list
                    // type fromJsonList returns.
                    List<AddUserInfo> usersTemp = new ArrayList<>(users);
                    users = new ArrayList<>();
                    users.addAll(usersTemp);
                    AddUserInfo info = new AddUserInfo();
                    info.setUser(userName);
                    info.setPwd(isRecordPwd ? password : "");
                    info.setCreateTime(System.currentTimeMillis());
                    users.add(users.size(), info);//把这个用户的id,name放入list之后在序列化
                    MmkvPrefs.putString("login_user", new Gson().toJson(users));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same state reset as loginAccount, but asks the socket to change the login and does not start
     * the server.
     */
    public void switchAccount(String userName, String oldPass, int loginType, boolean tourist,
                              boolean loginFlow) {
        loginStepMask = 0;
        this.account = userName;
        this.password = oldPass;
        this.loginType = loginType;
        this.tourist = tourist;
        this.loginFlow = loginFlow;

        // Type 0 sends the digest of the password; other types send the value as given. Type 4 is
        // sent to the socket as 0 while the field keeps 4, so other checks on loginType still see
        // 4.
        BaseSocket.getInstance().changeLogin(account, loginType == 0 ? DigestUtil.digest(password) : password, loginType == 4 ? 0 : loginType);
    }


    /**
     * Same setup again, sent through the socket's cutOverLogin path; the server is not started
     * here.
     */
    public void cutOverAccount(String userName, String oldPass, int loginType, boolean tourist, boolean loginFlow) {
        loginStepMask = 0;
        this.account = userName;
        this.password = oldPass;
        this.loginType = loginType;
        this.tourist = tourist;
        this.loginFlow = loginFlow;

        BaseSocket.getInstance().cutOverLogin(account, loginType == 0 ? DigestUtil.digest(password) : password, loginType == 4 ? 0 : loginType);
    }


    /**
     * Uses the stored account as the invited user's id. Nothing is sent until a login call has set
     * it.
     */
    public void inviteByFuseIdx(String fuseIdx) {
        if (TextUtils.isEmpty(this.account)) return;
        inviteNewUser(fuseIdx, this.account);
    }

    public void inviteNewUser(String fuseidx, String useridx) {
        AnalyticsEvents.trackInviteNewUser(fuseidx, useridx);

        RxHttpFormParam request = TypedFactory.newRequest(AppPackageUtils.isOverseasOrMoreIn() ?
                ServerUrls.getTwUrl("/Account/InviteNewUser_TW") :
                ServerUrls.getBroadUrl("/Account/InviteNewUser"));
        request.add("fuseridx", fuseidx);
        request.add("useridx", useridx);
        // The request is retried up to twice on error, and its result is ignored.
        request.asString().retry(2L).subscribe();

    }

    public void loginAccountDefault(String userName, String oldPass, int loginType) {
        loginAccount(userName, oldPass, loginType, false, true);
    }

    /**
     * Resetting the mask first keeps bits left over from an earlier login from counting toward
     * this one.
     */
    public void loginAccount(String userName, String oldPass, int loginType, boolean tourist, boolean loginFlow) {
        loginStepMask = 0;
        this.account = userName;
        this.password = oldPass;
        this.loginType = loginType;
        this.tourist = tourist;
        this.loginFlow = loginFlow;

        BaseSocket.getInstance().login(account, loginType == 0 ? DigestUtil.digest(password) : password, loginType == 4 ? 0 : loginType);
        BaseSocket.getInstance().startServer();
    }

    /**
     * A ret of 1 reports the registration rewards and marks this login as a tourist login. The
     * login type passed on is the platform value.
     */
    public void onThirdPartyLogin(ThirdUser user, int platform, boolean loginFlow) {
        boolean isTourist = false;
        if (user.getRet() == 1) {
            onInviteReward(platform, user.getIdx(), user.getUid());
            isTourist = true;
        }

        AppHolder.getInstance().setAreaId(user.getAreaId());
        MmkvPrefs.putLong("login_time", System.currentTimeMillis());
        instance.setAutoLogout(true);
        instance.loginAccount(String.valueOf(user.getIdx()), user.getToken(), platform, isTourist, loginFlow);
    }

    public void logout() {
        logoutAndGoHome(true);
    }

    /**
     * Does nothing if the activity reference is empty, so it needs a live activity bound through
     * getInstance.
     */
    public void logoutAndGoHome(boolean goHome) {

        Activity activity = activityRef.get();
        if (activity == null) return;

        NotificationHelper.unbindPushAlias();
        AppHolder.getInstance().setAreaId("0");
        PromoStatsReporter.reportLogout(activity, User.get().getIdx());
        LocalDataStore.getInstance(activity).clearCurrentLogin();
        LocalDataStore.getInstance(activity).setChatList(null);
        RedPacketManager.getInstance().clear();
        TaskManager.getInstance().clear();
        ShareTaskManager.getInstance().setShareTask(null);
        GiftManager.getInstance().clearTabs();
        HomeAdManager.getInstance().clear();
        User.get().clear();
        PropManager.downloading = false;
        UserListManager.getInstance().clear();
        AppHolder.getInstance().setVipExpired(null);
        // Local caches and the user are cleared before the socket exits the login.
        BaseSocket.getInstance().exitLogin();

        MobclickAgent.onEvent(activity, "click_login_out");
        AnalyticsEvents.trackLogoutClick();
        MobclickAgent.onProfileSignOff();

        if (AccessToken.getCurrentAccessToken() != null)
            LoginManager.getInstance().logOut();

        KidManager.Companion.logout(activity);

        // With goHome false, the current screen is left open after the teardown.
        if (goHome) {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("intercept", false);
            intent.putExtra("logout", true);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Only the MoreIn app sends the new-user invite, using the stored INVITE_ID or the dynamic
     * title when none is stored. The clipboard reward is attempted for every app.
     */
    public void onInviteReward(int registWay, int userIdx, String userId) {

        AnalyticsEvents.trackRegistrationByType(registWay);
        if (AppPackageUtils.isMoreInLiveApp()) {
            TextHolder dynamicData = AppHolder.getInstance().getDynamicData();
            if (dynamicData != null) {
                String inviteId = MmkvPrefs.getString("INVITE_ID", dynamicData.getTitle());
                if (!TextUtils.isEmpty(inviteId)) {
                    inviteNewUser(inviteId, String.valueOf(userIdx));
                }
            }
        }
        sendInviteReward(userIdx, userId);
    }

    /**
     * Dispatches by event type, and each payload cast must match its type. Only 100 and 102 count
     * as steps (bits 1 and 4). 101 never advances the mask, and 103 passes the payload to
     * accountFreeze and then releases. Unknown types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLogin event) {
        int type = event.getType();
        Object payload = event.getObject();
        switch (type) {
            case 100:
                // Success is handled before the step is counted, so User is filled before
                // checkLoginSteps can navigate.
                onLoginSuccess((LoginUserInfo) payload);
                checkLoginSteps(1);
                break;
            case 101:
                onLoginFail((EventLoginFail) payload);
                break;
            case 102:
                User.get().setStarAnchor((StarAnchor) payload);
                checkLoginSteps(4);
                break;
            case 103:
                //冻结
                if (loginCallback != null) {
                    loginCallback.accountFreeze((Integer) payload);
                }
                release();
                break;
            case 104:
                User.get().setOnline(((Integer) payload));
                break;
            case 105:
                onNotifyLive((EventLoginNotifyLive) payload);
                break;
            case 106:
                User.get().setCheckHeadStatus((Integer) payload);
                break;
            case 107:
                onRtmpInfo((EventRtmpInfo) payload);
                break;

        }
    }

    public void setAutoLogout(boolean start) {
        this.autoLogout = start;
    }

    public void setLoginCallback(LoginListener loginCallback) {
        this.loginCallback = loginCallback;
    }

    /**
     * Supplies step bit 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RealNameAuth realNameAuth) {
        User.get().setRealNameAuto(realNameAuth);
        checkLoginSteps(2);
    }

    /**
     * Supplies step bit 8. The region becomes the area id only for login type 0; third-party
     * logins set it in onThirdPartyLogin instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventExInfo eventExInfo) {
        User user = User.get();
        user.setGradeLevel(eventExInfo.getGradeLevel());
        user.setCurExp(eventExInfo.getCurExp());
        user.setNextExp(eventExInfo.getNextExp());

        user.setOldIdx(eventExInfo.getUserIDx());
        user.setCheckHeadStatus(eventExInfo.getCheckHeadStatus());
        user.setCanModGender(eventExInfo.getCanModGender());
        user.setRegion(eventExInfo.getRegion());
        user.setnLotteryMode(eventExInfo.getnLotteryMode());
        user.setExInfo(eventExInfo);
        user.setRegisterCoin(eventExInfo.getRegisterCoin());
        user.setFirstCharge(eventExInfo.getnFirstCharge());
        user.setNewUser(eventExInfo.getIsNewUser() == 1);
        if (loginType == 0) {
            AppHolder.getInstance().setAreaId(String.valueOf(eventExInfo.getRegion()));
        }
        NotificationHelper.bindPushAlias();
        // This may navigate and release; the lines after it touch only other singletons, not the
        // activity.
        checkLoginSteps(8);

        AppConfigManager.getInstance().loadGameCenter();
        PositionHolder.getInstance().setIndex(eventExInfo.broacastleft);
        PositionHolder.getInstance().setCount(eventExInfo.shotbarrageleft);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneBindInfo phoneBindInfo) {
        User user = User.get();
        user.setPhoneNum(phoneBindInfo.getPhoneNum());
        user.setBindPhone(phoneBindInfo.isBind());
    }

    /**
     * A tourist flag of true deletes the saved login for the current user index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Tourist isTourist) {
        User.get().setTourist(isTourist.isTourist());
        if (isTourist.isTourist()) {
            LocalDataStore.getInstance(AppHolder.getInstance()).deleteLogin(User.get().getIdx());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRoomMessage event) {
        int msgType = event.getMsgType();
        Object msgContent = event.getMsgContent();

        // Only message type 10021 is acted on; all others pass through untouched.
        if (msgType ==10021){
            redirectToLogin(msgContent);
        }
    }

    /**
     * Uses the application context, which is why FLAG_ACTIVITY_NEW_TASK is set. The content extra
     * is null when the message is null.
     */
    private void redirectToLogin(Object msg) {
        AppHolder.getInstance().clearLoginActivityTask();
        Intent loginAty = new Intent(AppHolder.getInstance().getApplicationContext(), LoginActivity.class);
        loginAty.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        loginAty.putExtra("user_block_content",msg==null ? null:msg.toString());
        loginAty.putExtra("user_block", 10021);
        AppHolder.getInstance().startActivity(loginAty);
    }

}
