/*
 * Base dialog for third-party sign-in. onCreate builds the Google, Facebook and Twitter helpers,
 * and subclasses set loginType (and loginPlatform for QQ and Weibo) before starting a sign-in.
 * onActivityResult forwards platform results to the matching helper, which answers through
 * onSuccess, onError or onCancel. onSuccess picks the endpoint and request fields from loginType,
 * shows a wait dialog, posts the token to the server for a ThirdUser, and hands a successful user
 * to LoginController. finishOnSuccess and flagRoom come from subclasses or callers and shape how
 * the result is reported.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.crypto.DigestUtil;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.app.check.FacebookAuthHelper;
import com.zalveren.miaolive.app.check.GoogleLogin;
import com.zalveren.miaolive.app.check.LoginCallback;
import com.zalveren.miaolive.app.check.LoginPlatform;
import com.zalveren.miaolive.app.check.QqLogin;
import com.zalveren.miaolive.app.check.TwitterLogin;
import com.zalveren.miaolive.app.check.WeiboLogin;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.model.ThirdUser;
import com.zalveren.miaolive.third.share.qq.ShareHelper;
import com.zalveren.miaolive.util.ServerUrls;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class TouristBindBaseFragment extends BaseDialogFragment implements LoginCallback {
  protected GoogleLogin googleLogin;
  /**
   * This holds the Play services availability code from onCreate and is checked again before
   * Google sign-in starts.
   */
  protected int googlePlayStatus;
  protected FacebookAuthHelper facebookLogin;
  protected TwitterLogin twitterLogin;
  public LoginPlatform loginPlatform;
  /**
   * This selects the branch in onSuccess and onActivityResult: 1 QQ, 2 Weixin, 3 Weibo, 6
   * Facebook, 7 Twitter, 8 Google, 9 Huawei. onCreate restores it from saved state.
   */
  public int loginType;
  /**
   * 第三方登陆后，是否结束
   */
  public boolean finishOnSuccess = true;
  public WaitDialog waitDialog;
  /**
   * This is set through setFlagRoom and passed unchanged to LoginController.onThirdPartyLogin.
   */
  private boolean flagRoom;

  // 登录接口错误码提示
  static boolean onLoginError(Throwable e) throws Exception {
    String localizedMessage = e.getLocalizedMessage();
    if (localizedMessage == null) {
      return false;
    }
    switch (localizedMessage) {
      case "101":
        ToastUtils.showResToast(R.string.parameter_err);
        break;
      case "102":
        ToastUtils.showResToast(R.string.third_failed);
        break;
      default:
        break;
    }
    return false;
  }
  
  public void dismissWaitDialog() {
    // Checking for null lets onError, onCancel, doFinally and onDestroy call this before any wait
    // dialog exists.
    if (waitDialog != null && waitDialog.isShowing()) {
      waitDialog.dismissAllowingStateLoss();
    }
  }
  
  public void notifyLoginResult(boolean success, boolean finishAll) {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    // finishAll && success is what gets passed on, so a false success never asks to finish all.
    LoginController.getInstance(activity).logoutAndGoHome(finishAll && success);
  }
  
  public void setFlagRoom(boolean flagRoom) {
    this.flagRoom = flagRoom;
  }
  
  @Override
  public void onSuccess(String openId, String accessToken, String screenName) {
    // The wait dialog opens before the request, and doFinally closes it whether the request
    // succeeds or fails.
    showWaitDialog();

    // For a loginType not matched below, url stays empty and no fields are added.
    String url = "";
    Map<String, String> uriMap = new LinkedHashMap<>();
    if (loginType == 3) {
      url = ServerUrls.inlandUrl("/Account/sinaWeiboLogin");
      uriMap.put("uid", openId);
      uriMap.put("access_token", accessToken);
      uriMap.put("deviceType", "android");
      // Each key is a digest of one credential joined to a fixed suffix, and which credential is
      // digested differs per platform.
      uriMap.put("key", DigestUtil.digest(openId + "&sign.example"));
    } else if (loginType == 2) {
      url = ServerUrls.inlandUrl("/ng/wcLogin");
      uriMap.put("code", accessToken);
      uriMap.put("deviceType", "android");
      uriMap.put("key", DigestUtil.digest(accessToken + "&sign.example"));
    } else if (loginType == 1) {
      url = ServerUrls.inlandUrl("/Account/QQLogin");
      uriMap.put("openid", openId);
      uriMap.put("access_code", accessToken);
      uriMap.put("deviceType", "android");
      uriMap.put("key", DigestUtil.digest(openId + "&sign.example"));
    } else if (loginType == 9) {
      url = ServerUrls.inlandUrl("/Account/HuaweiLogin");
      uriMap.put("openid", openId);
      // Only this branch URL-encodes the token before adding it.
      uriMap.put("access_code", URLEncoder.encode(accessToken));
      uriMap.put("deviceType", "android");
      uriMap.put("key", DigestUtil.digest(openId + "&sign.example"));
    } else if (loginType == 7) {
      url = ServerUrls.overseasUrl("/Account/Twitter");
      uriMap.put("token", accessToken);
      uriMap.put("token_secret", openId);
      // For Twitter the digest covers a fixed prefix, the token, "|" and the screen name, and the
      // openId argument is sent as token_secret.
      uriMap.put("key", DigestUtil.digest("twitter" + accessToken + "|" + screenName + "&sign.example"));
      uriMap.put("screen_name", screenName);
      uriMap.put("deviceType", "android");

    } else if (loginType == 6) {
      url = ServerUrls.overseasUrl("/Account/Facebook");
      uriMap.put("access_code", accessToken);
      uriMap.put("deviceType", "android");
      uriMap.put("key", DigestUtil.digest(accessToken + "&sign.example"));
    } else if(loginType==8){
      url = ServerUrls.overseasUrl("/Account/Google");
      uriMap.put("access_code", accessToken);
      uriMap.put("key", DigestUtil.digest(accessToken + "&sign.example"));
      uriMap.put("deviceType", "android");
    }
    // The response is parsed as ThirdUser, delivered on the main thread, and tied to this
    // fragment's lifecycle through RxLife.
    TypedFactory.parseD(url)
        .addAll(uriMap)
        .asResponse(ThirdUser.class)
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .doFinally(() -> {
          // This runs after both success and error, closing this dialog together with the wait
          // dialog.
          dismiss();
          dismissWaitDialog();
        })
        .to(RxLife.toMain(this))
        .subscribe(user -> {
          // The two arguments are always opposites, so finishAll && success is false either way.
          // For example, with finishOnSuccess true, notifyLoginResult(false, true) passes false
          // on.
          notifyLoginResult(!finishOnSuccess, finishOnSuccess);
          LoginController.getInstance(getActivity()).onThirdPartyLogin(user, loginType,flagRoom);
        }, TouristBindBaseFragment::onLoginError);
  }

  @Override
  public void onError(String message) {
    // The platform's own message is shown, and unlike onSuccess this leaves the bind dialog open.
    ToastUtils.showToastFlag(message, true);
    dismissWaitDialog();
  }

  public void showWaitDialog() {
    if (waitDialog == null) {
      waitDialog = new WaitDialog();
    }
    // An already added or showing wait dialog is dismissed rather than shown again, so two calls
    // in a row toggle it.
    if (waitDialog.isAdded() || waitDialog.isShowing()) {
      waitDialog.dismissAllowingStateLoss();
    } else {
      waitDialog.showWithTag(getChildFragmentManager(), WaitDialog.class.getSimpleName());
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // QQ results go through ShareHelper with the QqLogin listener, and Weibo results go to its own
    // handler. Both depend on the loginPlatform set by the click that started sign-in.
    if (loginPlatform != null && loginPlatform instanceof QqLogin) {
      ShareHelper.handleActivityResult(requestCode, resultCode, data, ((QqLogin) loginPlatform).listener);
    }
    if (loginPlatform != null && loginPlatform instanceof WeiboLogin) {
      ((WeiboLogin) loginPlatform).onActivityResult(requestCode, resultCode, data);
    }
    // Facebook, Twitter and Google are routed by loginType instead. Twitter handles only request
    // code 140 and Google only 10, and a missing helper returns early.
    if (loginType == 6) {
      if (facebookLogin == null) return;
      facebookLogin.onActivityResult(requestCode, resultCode, data);
    }
    if (loginType == 7) {
      if (twitterLogin == null) return;
      if (requestCode == 140) {
        twitterLogin.onActivityResult(requestCode, resultCode, data);
      }
    }
    if (loginType == 8) {
      if (googleLogin == null) return;
      if (requestCode == 10) {
        googleLogin.onActivityResult(requestCode, resultCode, data);
      }
    }
  }
  
  public void setLoginClickListener(View.OnClickListener clickListener) {
  }

  @Override
  public void onCancel() {
    ToastUtils.showResToastFlag(R.string.auth_canceled, true);
    dismissWaitDialog();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restoring loginType routes a result that arrives after recreation to the same platform.
    if (savedInstanceState != null) {
      loginType = savedInstanceState.getInt("loginType");
    }
    // The Google helper is built only when Play services report SUCCESS, while the Facebook and
    // Twitter helpers are built on every onCreate.
    googlePlayStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity());
    if (googlePlayStatus == ConnectionResult.SUCCESS && googleLogin == null) {
      googleLogin = new GoogleLogin(getActivity(), this);
    }
    facebookLogin = new FacebookAuthHelper(this);
    twitterLogin = new TwitterLogin(getActivity());
    twitterLogin.setCallback(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The window is styled here, before the base view is returned, with a transparent background
    // and the RealNameDialog animation.
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setBackgroundDrawableResource(android.R.color.transparent);
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      layoutParams.windowAnimations = R.style.RealNameDialog;
    }
    setCancelable(true);
    return super.onCreateView(inflater, container, savedInstanceState);
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only the QQ or Weibo platform from the last click is released here.
    if (loginPlatform != null) {
      loginPlatform.release();
    }
    dismissWaitDialog();
  }
}
