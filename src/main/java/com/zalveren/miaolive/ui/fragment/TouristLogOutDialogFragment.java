/*
 * Lets a tourist log out or sign in through a third-party platform, in a dialog 280 dp wide. Each
 * platform click records loginType and starts that platform's sign-in, and results return through
 * the base class callbacks and onActivityResult. The logout row calls notifyLoginResult directly
 * with success true. When the current user is a tourist, the view shows the tourist's id and
 * password.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.app.check.QqLogin;
import com.zalveren.miaolive.app.check.WeiboLogin;
import com.zalveren.miaolive.app.check.WeixinLogin;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;

public class TouristLogOutDialogFragment extends TouristBindBaseFragment
        implements View.OnClickListener {
  
  @Override
  public void onClick(View v) {
    // Rapid repeated clicks are dropped before any branch runs, including logout.
    if (ClickThrottle.isFastClickDefault()) return;
    switch (v.getId()) {
      case R.id.logout_layout:
        // With finishOnSuccess true, as set in onCreate, logoutAndGoHome receives true; a subclass
        // that clears the flag makes it receive false.
        notifyLoginResult(true,finishOnSuccess);
        break;
      case R.id.rl_qq:
        loginType = 1;
        // QQ and Weibo are kept in loginPlatform so onActivityResult can route their results and
        // onDestroy can release them.
        loginPlatform = new QqLogin(this);
        loginPlatform.login(getActivity());
        break;
      case R.id.rl_wx:
        loginType = 2;
        // The Weixin login object is not kept, and a false return from login shows the failure
        // toast.
        if (!new WeixinLogin(this).login(getActivity())) {
          ToastUtils.showResToast(R.string.register_weixin_fail);
        }
        break;
      case R.id.rl_wb:
        loginType = 3;
        loginPlatform = new WeiboLogin(this);
        loginPlatform.login(getActivity());
        break;
      case R.id.rl_facebook:
        loginType = 6;
        // Facebook, Twitter and Google use the helpers built in the base onCreate.
        facebookLogin.login(getActivity());
        break;
      case R.id.rl_twitter:
        loginType = 7;
        twitterLogin.login(getActivity());
        break;
      case R.id.rl_google:
        loginType = 8;
        // When Play services were unavailable at onCreate, no helper exists and a toast is shown
        // instead.
        if (googleLogin != null && googlePlayStatus == ConnectionResult.SUCCESS) {
          googleLogin.signIn();
        } else {
          ToastUtils.showToast(getString(R.string.pleaseCheckGoogleInstall));
        }
        break;
    }
  }
  
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.dialog_tourist_logout_account, container, false);
    LinearLayout llBindLayout = rootView.findViewById(R.id.ll_bind_container);
   
    boolean isOverseas = AppHolder.getInstance().isOverseas();
    boolean isMostIn = AppPackageUtils.isMoreInLiveApp();
    int layout;
    // The inland buttons are used only when both flags are false.
    if ((!isOverseas && !isMostIn)) {
      layout = R.layout.inland_bind_layout;
    } else {
      layout = R.layout.overseas_bind_layout;
    }
    LayoutInflater.from(getContext())
      .inflate(layout, llBindLayout, true);
    int childCount = llBindLayout.getChildCount();
    for (int i = 0; i < childCount; i++) {
      llBindLayout.getChildAt(i).setOnClickListener(this);
    }
  
    rootView.findViewById(R.id.logout_layout).setOnClickListener(this);
    TextView tvDesc = rootView.findViewById(R.id.tourist_logout_desc);
    tvDesc.setText(Html.fromHtml(getString(R.string.logout_account)));
    // The id and password are filled only for tourist users, and otherwise the layout's own text
    // stays.
    if (User.get().isTourist()) {
      TextView tourist_id = rootView.findViewById(R.id.tourist_id);
      tourist_id.setText(getString(R.string.tourist_idx, String.valueOf(User.get().getIdx())));
      TextView tourist_pwd = rootView.findViewById(R.id.tourist_pwd);
      tourist_pwd.setText(getString(R.string.tourist_pwd, User.get().getPassword()));
    }
    if (isMostIn) {
      rootView.findViewById(R.id.rl_google).setVisibility(View.GONE);
    }
    return rootView;
  }
  
  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog == null) {
      return;
    }
    Window window = dialog.getWindow();
    if (window != null) {
      // The width is fixed at 280 dp and the height wraps content, set in onStart once the dialog
      // window exists.
      window.setLayout(DeviceUtils.dp2px(280), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This is the default for this dialog, and a subclass can change it after calling super.
    finishOnSuccess = true;
  }
}
