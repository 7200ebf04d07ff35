/*
 * Runs the main login screen: a tap on a provider icon goes through handleLoginClick, which checks
 * tap throttling, the network and the agreement flag, stores a numeric loginType and starts that
 * provider's helper. The helpers are given this fragment as their callback, so results come back
 * through onSuccess, onCancel and onError, and onActivityResult hands activity results to
 * whichever helper matches loginType. onSuccess builds a signed parameter map for that provider,
 * posts it to the server and passes the returned ThirdUser, with loginType, to the hosting
 * LoginActivity. Apart from this, onCreate starts a OneLogin one-tap token request, and a
 * successful result is exchanged for a user on AuthLoginThread. loginType is state shared by all
 * of these paths, so it must be set before a provider's callbacks arrive; it is also saved when
 * the fragment is recreated.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.app.ui.fragment.BaseFragment;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.crypto.DigestUtil;
import com.tg.base.util.NetworkUtils;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.app.check.FacebookAuthHelper;
import com.zalveren.miaolive.app.check.GoogleLogin;
import com.zalveren.miaolive.app.check.LineLogin;
import com.zalveren.miaolive.app.check.LoginCallback;
import com.zalveren.miaolive.app.check.LoginPlatform;
import com.zalveren.miaolive.app.check.QqLogin;
import com.zalveren.miaolive.app.check.TwitterLogin;
import com.zalveren.miaolive.app.check.WeiboLogin;
import com.zalveren.miaolive.app.check.WeixinLogin;
import com.zalveren.miaolive.callback.EventListener;
import com.zalveren.miaolive.callback.WaitDialogListener;
import com.zalveren.miaolive.databinding.FragmentLoginNormalBinding;
import com.zalveren.miaolive.model.ThirdUser;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.third.share.qq.ShareHelper;
import com.zalveren.miaolive.ui.activity.LoginActivity;
import com.zalveren.miaolive.ui.debug.MiaoDebugActivity;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.LoginViewConfigs;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.PromoStatsReporter;
import com.zalveren.miaolive.util.ServerUrls;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 登录页
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, LoginCallback, EventListener {
    /**
     * Assigned in onCreateView, so onViewCreated, onResume and onDestroyView all depend on the
     * view having been inflated first.
     */
    private FragmentLoginNormalBinding binding; //数据绑定类
    /**
     * Set in onAttach by a plain cast, so a host activity that is not a LoginActivity fails with
     * ClassCastException on attach.
     */
    private LoginActivity loginActivity;//登录activity
    /**
     * The false start value is overwritten in onViewCreated from the "key_login_agree" preference.
     * That preference defaults to true for overseas or MoreIn builds. The agree_select click
     * toggles the flag, and rejectIfNotAgreed checks it before each third-party login.
     */
    private boolean agreed = false;//是否同意协议，默认未同意
    /**
     * Sliding window of the five latest portrait tap times in uptime milliseconds, with the oldest
     * at index 0.
     */
    private long[] clickTimes = new long[5];//连续点击头像
    /**
     * Holds the QQ, Weixin, Line or Weibo helper. onActivityResult checks its runtime type before
     * casting, and onDestroyView releases it.
     */
    private LoginPlatform authHelper; //授权帮助类
    /**
     * Codes used here: 1 QQ, 2 Weixin, 3 Weibo, 6 Facebook, 7 Twitter, 8 Google, 11 Line, and 0
     * after the one-tap path. onSuccess also handles 9. The value is stored in the saved state and
     * restored in onCreate, so results that arrive after recreation still reach the right branch.
     */
    private int loginType;//登录方式
    private GoogleLogin googleHelper; //google登录帮助类
    private FacebookAuthHelper facebookHelper;//facebook登录帮助类
    private TwitterLogin twitterHelper; //twitter登录帮助类
    /**
     * Play services status from onCreate. googleHelper is built only when this is SUCCESS, and the
     * Google button checks it again.
     */
    private int googleAvailability; //google是否可用
    /**
     * True until a tip has been revealed. The first qualifying tap on the Weibo or 9158 icon shows
     * the tip and sets this to false, and later taps log in. Both icons share this flag.
     */
    private boolean weiboTipShown = true; //是否展示微博按钮


    /**
     * If the tip was already revealed before the view was destroyed, it is applied again to the
     * newly inflated views. The logo shows only when the host activity reports that back
     * navigation is allowed.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        agreed = MmkvPrefs.getBoolean("key_login_agree", AppPackageUtils.isOverseasOrMoreIn());
        binding.layoutAgree.agreeCheck.setSelected(agreed);
        binding.layoutAgree.agreeText.setHtmlText(R.string.login_agree_sign);
        if (loginActivity.isCanBack()) binding.logoImage.setVisibility(View.VISIBLE);
        if (!weiboTipShown) {
            showWeiboLogo();
        }
    }

    /**
     * Pairs with MobclickAgent.onPause in onPause so Umeng can time the page. The title is set
     * again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 友盟统计分析引用
        MobclickAgent.onResume(getActivity());
        binding.titleText.setText(R.string.app_name);
    }

    /**
     * Routing is by loginType, not by requestCode, so loginType must still name the provider that
     * launched the activity; after recreation it comes from the restored state. QQ results go
     * through ShareHelper together with that helper's listener, and Weibo and Line results go to
     * their own helpers. Of all the branches, only the Facebook one also calls super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (loginType) {
            case 1:
                if (authHelper instanceof QqLogin) {
                    QqLogin qqLogin = (QqLogin) authHelper;
                    ShareHelper.handleActivityResult(requestCode, resultCode, data, qqLogin.listener);
                }
                break;
            case 8:
                if (googleHelper != null) {
                    // Google results are forwarded only for request code 10. Other codes are
                    // ignored while loginType is 8.
                    if (requestCode == 10) {
                        googleHelper.onActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
            case 6:
                if (facebookHelper == null) return;
                facebookHelper.onActivityResult(requestCode, resultCode, data);
                super.onActivityResult(requestCode, resultCode, data);
                break;
            case 7:
                // Twitter results are forwarded only for request code 140.
                if (twitterHelper != null && requestCode == 140) {
                    twitterHelper.onActivityResult(requestCode, resultCode, data);
                }
                break;
            case 3:
                if (authHelper instanceof WeiboLogin) {
                    WeiboLogin weiboLogin = (WeiboLogin) authHelper;
                    weiboLogin.onActivityResult(requestCode, resultCode, data);
                }
                break;
            case 11:
                if (authHelper instanceof LineLogin) {
                    LineLogin lineLogin = (LineLogin) authHelper;
                    lineLogin.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the current provider helper and the video view. It also removes the OneLogin
        // listener, so the callback registered in requestOneLoginToken stops calling into a
        // fragment that has no views.
        super.onDestroyView();
        if (authHelper != null) {
            authHelper.release();
        }
        binding.videoView.onDestroy();
        OneLoginHelper.with().removeOneLoginListener();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        loginActivity = (LoginActivity) context;
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟统计分析引用
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("loginType", loginType);
    }

    /**
     * Runs before onCreateView, so nothing here may touch binding; requestOneLoginToken uses only
     * preferences and the OneLogin helper. When Play services are missing, googleHelper stays null
     * and the Google button shows a toast instead. The Facebook and Twitter helpers are created in
     * every case.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            loginType = savedInstanceState.getInt("loginType");
        }
        googleAvailability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity());
        if (googleAvailability == ConnectionResult.SUCCESS) {
            googleHelper = new GoogleLogin(getActivity(), this);
        }
        facebookHelper = new FacebookAuthHelper(this);
        twitterHelper = new TwitterLogin(getActivity());
        twitterHelper.setCallback(this);
        requestOneLoginToken();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_normal, container, false);
        // Routes the layout's click bindings to onClick.
        binding.setClickListener(this);
        return binding.getRoot();
    }

    /**
     * 展示微博图标和提示语
     */
    private void showWeiboLogo() {
        binding.moduleLayout.tipLayout.setVisibility(View.VISIBLE);
        binding.moduleLayout.iconImage.setImageResource(R.drawable.icon_logo_weibo);
    }

    //请求一键登录的token
    private void requestOneLoginToken() {
        OneLoginThemeConfig.Builder builder = new OneLoginThemeConfig.Builder();
        boolean agreeChecked = MmkvPrefs.getBoolean("login_agree_one", false);
        LoginViewConfigs.applyLoginTheme(builder, agreeChecked);
        AuthRegisterViewConfig pwdCfg = LoginViewConfigs.createPwdLoginViewConfig(AppHolder.getInstance(), this);
        OneLoginHelper.with().addOneLoginRegisterViewConfig("tv_pwd_login", pwdCfg);
        AuthRegisterViewConfig titleCfg = LoginViewConfigs.createAppTitleViewConfig(AppHolder.getInstance());
        OneLoginHelper.with().addOneLoginRegisterViewConfig("tv_name", titleCfg);
        OneLoginHelper.with().requestToken(builder.build(), new AbstractOneLoginListener() {
            @Override
            public void onPrivacyCheckBoxClick(boolean checkBoxIsChecked) {
                super.onPrivacyCheckBoxClick(checkBoxIsChecked);
                boolean newChecked = OneLoginHelper.with().isPrivacyChecked();
                if (agreeChecked != newChecked) {
                    MmkvPrefs.putBoolean("login_agree_one", newChecked);
                }
            }

            @Override
            public void onResult(JSONObject s) {
                // Status 200 needs "process_id" and "token"; if either is missing, getString
                // throws and the JSONException is only printed. "authcode" is optional and becomes
                // an empty string when absent. Any other status reads "errorCode": every code
                // except -20302 sends the user to the other login page, but only while the
                // fragment is still attached.
                try {
                    int status = s.getInt("status");
                    if (status == 200) {
                        String processId = s.getString("process_id");
                        String token = s.getString("token");
                        // 处理授权码,获取authcode
                        String authCode = s.optString("authcode");
                        AuthLoginThread authLoginThread = new AuthLoginThread(processId, token, authCode);
                        authLoginThread.start();
                    } else {
                        int errorCode = s.getInt("errorCode");
                        if (errorCode != -20302 && getActivity() != null) {
                            loginActivity.skip9158LoginPage();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On the first Weibo tap in the Chinese locale, the tip is only revealed and the flag flipped,
     * and the next tap logs in. In other locales, or on later taps, clicks go straight to
     * handleLoginClick.
     */
    @Override
    public void onClick(View view) {
        //首次点击微博按钮时展示提示
        if (view.getId() == R.id.iv_weibo && weiboTipShown && AppHolder.getInstance().isLChinese()) {
            showWeiboLogo();
            weiboTipShown = !weiboTipShown;
        } else {
            handleLoginClick(view);
        }
    }

    /**
     * 检查是否同意了登录协议
     *
     * @return true表示未注明同意 false 表示同意
     */
    private boolean rejectIfNotAgreed() {
        if (!agreed) {
            ToastUtils.showResToast(R.string.please_agree_agreement);
            return true;
        }
        return false;
    }

    /**
     * 展示请求框
     */
    private void showWaitDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof WaitDialogListener) {
            WaitDialogListener listener = (WaitDialogListener) activity;
            listener.showWaitDialog();
        }
    }

    /**
     * 根据loginType统计不同授权方式取消
     */
    private void reportAuthCancel() {
        if (loginType == 6) {
            MobclickAgent.onEvent(getActivity(), "cancel_facebook_authorization");
        } else if (loginType == 7) {
            MobclickAgent.onEvent(getActivity(), "cancel_twitter_authorization");
        }
        //统计授权取消事件
        AnalyticsEvents.trackCancelAuth(loginType);
    }

    //通过授权方式获取的信息登录服务器
    @Override
    public void onSuccess(String openId, String accessToken, String name) {
        ToastUtils.showResToast(R.string.auth_success);
        showWaitDialog();
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        String url = "";
        switch (loginType) {
            case 1:
                paramsMap.put("openid", openId);
                paramsMap.put("access_code", accessToken);
                paramsMap.put("deviceType", "android");
                paramsMap.put("key", DigestUtil.digest(openId + "&sign.example"));
                url = ServerUrls.getBroadUrl("/Account/QQLogin");
                break;
            case 2:
                paramsMap.put("code", accessToken);
                paramsMap.put("deviceType", "android");
                paramsMap.put("key", DigestUtil.digest(accessToken + "&sign.example"));
                //来源标识
                if (AppPackageUtils.isMoreInLiveApp()) {
                    paramsMap.put("appType", 17);
                }
                url = ServerUrls.getBroadUrl("/ng/wcLogin");
                break;
            case 8:
                paramsMap.put("access_code", accessToken);
                paramsMap.put("key", DigestUtil.digest(accessToken + "&sign.example"));
                paramsMap.put("deviceType", "android");
                url = ServerUrls.getTwUrl("/Account/Google");
                break;
            case 6:
                paramsMap.put("access_code", accessToken);
                paramsMap.put("deviceType", "android");
                paramsMap.put("key", DigestUtil.digest(accessToken + "&sign.example"));
                url = ServerUrls.getTwUrl("/Account/Facebook");
                break;
            case 9:
                paramsMap.put("openid", openId);
                paramsMap.put("access_code", accessToken);
                paramsMap.put("deviceType", "android");
                paramsMap.put("key", DigestUtil.digest(openId + "&sign.example"));
                paramsMap.put("thirdName", "miaobo");
                url = ServerUrls.getBroadUrl("/Account/HuaweiLogin");
                break;
            case 11:
                paramsMap.put("id", openId);
                paramsMap.put("name", name);
                paramsMap.put("access_code", DigestUtil.digest(accessToken + "&sign.example"));
                url = ServerUrls.getTwUrl("/Account/Line");
                break;
            case 7:
                paramsMap.put("token", accessToken);
                paramsMap.put("token_secret", openId);
                paramsMap.put("key", DigestUtil.digest("twitter" + accessToken + "|" + name + "&sign.example"));
                paramsMap.put("screen_name", name);
                paramsMap.put("deviceType", "android");
                url = ServerUrls.getTwUrl("/Account/Twitter");
                break;
            case 3:
                paramsMap.put("uid", openId);
                paramsMap.put("access_token", accessToken);
                paramsMap.put("deviceType", "android");
                paramsMap.put("key", DigestUtil.digest(openId + "&sign.example"));
                url = ServerUrls.getBroadUrl("/Account/sinaWeiboLogin");
                break;
        }
        // RxLife ties the request to this fragment and delivers results on the main thread. A null
        // user is ignored. Failures go to LoginErrorHandler, which receives this fragment and the
        // openId.
        addDisposable(TypedFactory.parseD(url)
                .addAll(paramsMap)
                .asResponse(ThirdUser.class)
                .to(RxLife.toMain(this))
                .subscribe(o -> {
                    if (o != null) {
                        loginActivity.loginThirdUser(o, loginType);
                    }
                }, new LoginErrorHandler(this, openId)));
    }

    @Override
    public void onCancel() {
        // Cancellation hides the wait dialog and is reported through reportAuthCancel.
        ToastUtils.showResToastFlag(R.string.auth_canceled,true);
        hideWaitDialog();
        reportAuthCancel();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToastFlag(msg, true);
        hideWaitDialog();
        reportAuthCancel();
    }

    /**
     * 隐藏请求框
     */
    private void hideWaitDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof WaitDialogListener) {
            WaitDialogListener listener = (WaitDialogListener) activity;
            listener.dismissWaitDialog();
        }
    }

    /**
     * Reports the failure with the given id, the current loginType and the error text, then hides
     * the wait dialog and shows a toast. It returns false in every case.
     */
    public boolean onLoginRequestError(String id, Throwable t) throws Exception {
        PromoStatsReporter.reportLoginFail(getActivity(), id, loginType, t.getLocalizedMessage());
        hideWaitDialog();
        ToastUtils.showToast(t.getMessage());
        return false;
    }

    //使用一键登录的token登录
    class AuthLoginThread extends Thread {
        String processId;
        String token;
        String authCode;

        public AuthLoginThread(String processId, String token, String authCode) {
            this.processId = processId;
            this.token = token;
            this.authCode = authCode;
        }

        @Override
        public void run() {
            super.run();
            Disposable disposable = LiveApi.quickLoginThirdUser(processId, token, authCode)
                    .subscribe(it -> {
                        if (it != null) {
                            loginActivity.loginThirdUser(it, loginType);
                        }
                    }, throwable -> {
                        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                        OneLoginHelper.with().stopLoading();
                    });
            addDisposable(disposable);
        }
    }

    //根据不同的登录方式执行不同的登录
    public void handleLoginClick(View view) {
        if (ClickThrottle.isFastClickDefault()) return;
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showResToast(R.string.network_error);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_qq:
                //qq登录
                if (rejectIfNotAgreed()) return;
                loginType = 1;
                authHelper = new QqLogin(this);
                authHelper.login(getActivity());
                break;
            case R.id.iv_wx:
                //微信登录
                if (rejectIfNotAgreed()) return;
                loginType = 2;
                // An existing helper is reused only when its class is exactly WeixinLogin. QQ,
                // Line and Weibo each get a new helper on every tap.
                if (authHelper == null || !authHelper.getClass().equals(WeixinLogin.class)) {
                    authHelper = new WeixinLogin(this);
                }
                // A false return from the Weixin helper's login shows the Weixin registration
                // failure toast.
                if (!authHelper.login(getActivity())) {
                    ToastUtils.showResToast(R.string.register_weixin_fail);
                }
                break;
            case R.id.iv_google:
                //google登录
                if (rejectIfNotAgreed()) return;
                // loginType becomes 8 even when Google is unavailable and the method returns with
                // a toast.
                loginType = 8;
                if (googleHelper == null || googleAvailability != ConnectionResult.SUCCESS) {
                    ToastUtils.showToast(getString(R.string.pleaseCheckGoogleInstall));
                    return;
                }
                googleHelper.signIn();
                break;
            case R.id.iv_facebook:
                //facebook登录
                if (rejectIfNotAgreed()) return;
                loginType = 6;
                facebookHelper.login(getActivity());
                break;
            case R.id.iv_twitter:
                //twitter登录
                if (rejectIfNotAgreed()) return;
                loginType = 7;
                twitterHelper.login(getActivity());
                break;
            case R.id.iv_line:
                //line登录
                if (rejectIfNotAgreed()) return;
                loginType = 11;
                authHelper = new LineLogin(this);
                authHelper.login(getActivity());
                break;
            case R.id.iv_weibo:
                //weibo登录
                if (rejectIfNotAgreed()) return;
                loginType = 3;
                authHelper = new WeiboLogin(this);
                authHelper.login(getActivity());
                break;
            case R.id.iv_9158:
                //9158登录
                if (rejectIfNotAgreed()) return;
                if (getActivity() == null) return;
                // Outside the MoreIn app and the Chinese locale, the first tap reveals the tip,
                // swaps this icon to the 9158 logo and returns without logging in. Later taps open
                // the other login page directly for overseas or MoreIn builds, and otherwise start
                // a new one-tap request.
                if (!AppPackageUtils.isMoreInLiveApp() && weiboTipShown && !AppHolder.getInstance().isLChinese()) {
                    binding.moduleLayout.tipLayout.setVisibility(View.VISIBLE);
                    weiboTipShown = !weiboTipShown;
                    ((ImageView) view).setImageResource(R.drawable.icon_logo_9158);
                    return;
                } else {
                    if (AppPackageUtils.isOverseasOrMoreIn()) {
                        loginActivity.skip9158LoginPage();
                    } else {
                        requestOneLoginToken();
                    }
                    loginType = 0;
                }
                break;
            case R.id.iv_close:
                if (getActivity() != null) getActivity().finish();
                break;
            case R.id.agree_select:
                // Persists each toggle so onViewCreated restores the same state next time.
                agreed = !agreed;
                MmkvPrefs.putBoolean("key_login_agree", agreed);
                binding.layoutAgree.agreeCheck.setSelected(agreed);
                break;
            case R.id.portrait:
                // Shifts the window left and appends the current time. The debug screen opens when
                // the oldest of the five taps lies within 3000 ms. Example: taps at 1000, 1500,
                // 2000, 2500 and 3200 ms give 1000 >= 3200 - 3000 = 200, so it opens. A first tap
                // at 100 gives 100 < 200, so it does not. The window is cleared after opening.
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                if (clickTimes[0] >= (SystemClock.uptimeMillis() - 3000)) {
                    clickTimes = new long[5];
                    startActivity(new Intent(getActivity(), MiaoDebugActivity.class));
                }
                break;
        }
        // Also runs for close, agree and portrait clicks, using whatever loginType is currently
        // stored.
        AnalyticsEvents.trackLoginClick(false, loginType);
    }

    //9158登录
    @Override
    public void onEvent() {
        if (getActivity() != null) {
            OneLoginHelper.with().dismissAuthActivity();
            loginActivity.skip9158LoginPage();
        }
    }
}
