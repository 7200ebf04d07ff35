/*
 * Runs phone-number and SMS-code login. Text watchers enable the login button once both fields
 * look complete. The get-code button validates the number and starts GtAuthHelper verification
 * with the area code, the number and send type 5. The login button sends the code and number
 * through LiveApi.smsLogin and passes the user to LoginActivity with type 13. The area code comes
 * back from SelectGloalRoamingActivity through onActivityResult, which also decides whether the
 * strict mainland format check applies. phoneNumber is refreshed only in updateSubmitButton, so
 * validation and login use the number as of the last text change.
 */
package com.zalveren.miaolive.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.callback.SimpleTextWatcher;
import com.zalveren.miaolive.databinding.FragmentLoginVerifyCodeBinding;
import com.zalveren.miaolive.model.GeetAuth;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.LoginActivity;
import com.zalveren.miaolive.ui.activity.SelectGloalRoamingActivity;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.GtAuthHelper;
import com.zalveren.miaolive.util.NumberFormatUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 验证码登录页
 */
public class LoginVerifyCodeFragment extends BaseFragment {
    private LoginActivity loginActivity;//登录页
    private FragmentLoginVerifyCodeBinding binding;//数据绑定
    /**
     * Holds the SMS verification code text, read when the login button is tapped, not the phone
     * number.
     */
    private String inputPhone;//输入的验证码
    private String countryCode = "+86";//区号
    private String phoneNumber;//手机号码
    /**
     * Set only by validatePhone, which the get-code button calls before it reads this flag.
     */
    private boolean phoneValid;//手机号是否有效
    /**
     * True when countryCode is "+86"; only then does validatePhone apply NumberFormatUtil's format
     * check.
     */
    private boolean isChinaCode = true;//是否是中国区号
    private GtAuthHelper geetHelper;//极验初始化数据
    /**
     * Kept so that starting a new countdown first disposes the running one.
     */
    private Disposable countdownSubscription;//验证码倒数计时

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(@NonNull @NotNull View view, Bundle savedInstanceState) {
        // On API 23 and above, the existing root height is increased by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewGroup.LayoutParams layoutParams = binding.relativeRoot.getLayoutParams();
            layoutParams.height = layoutParams.height + DeviceUtils.getStatusBarHeight();
            binding.relativeRoot.setLayoutParams(layoutParams);
        }
        ImageView backIv = view.findViewById(R.id.back_iv);
        backIv.setImageResource(R.drawable.icon_arrow_back);
        backIv.setColorFilter(Color.parseColor("#FFFFFF"));
        backIv.setOnClickListener(v -> {
            hideKeyboard(v);
            loginActivity.onBackPressed();
        });
        // Uses request code 100, but onActivityResult does not check the code; it treats any
        // non-null result as an area code.
        binding.roamText.setOnClickListener(view12 -> startActivityForResult(new Intent(getActivity(), SelectGloalRoamingActivity.class), 100));
        binding.codeLoginButton.setEnabled(false);
        // 请求极验
        geetHelper = new GtAuthHelper(this, getContext());
        // With the default "+86", this leaves isChinaCode true until another code is picked.
        if (!TextUtils.isEmpty(countryCode)){
            isChinaCode = "+86".equals(countryCode);
        }
        //登录请求服务器
        binding.codeLoginButton.setOnClickListener(v -> {
            // Throttled. A successful login hands the user to LoginActivity with type 13, and
            // errors are shown as a long toast.
            if (ClickThrottle.isFastClickDefault()) return;
            inputPhone = binding.verifyEdit.getText().toString();
            Disposable disposable = LiveApi.smsLogin(inputPhone,phoneNumber)
                    .subscribe(it -> {
                        if (it != null && loginActivity != null) {
                            loginActivity.loginThirdUser(it, 13);
                        }
                    }, t -> {
                        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                    });
            addDisposable(disposable);
        });
        //获取验证码
        binding.getCreditButton.setOnClickListener(v -> {
            //获取验证码前强制检查手机有效性
            validatePhone();
            // Verification starts only for a number that passed validatePhone. A fresh callback is
            // set on each tap.
            if (phoneValid){
                geetHelper.setListener(new LoginVerifyCodeAuthCallback(this));
                GeetAuth geetAuth = new GeetAuth();
                geetAuth.setGlobalRoam(countryCode);
                geetAuth.setPhoneNum(phoneNumber);
                geetAuth.setSendType(5);
                geetHelper.startVerification(geetAuth);
            }
        });
        //密码登录跳转
        binding.loginPasswordText.setOnClickListener(view14 -> {
            if (loginActivity != null) {
                loginActivity.skipLoginType(new Login9158Fragment());
            }
        });
        //监听手机号码输入框
        binding.phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
        //监听验证码输入框
        binding.verifyEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_verify_code, container, false);
        return binding.getRoot();
    }
    //更新登录按钮可点击状态
    private void updateSubmitButton() {
        phoneNumber = binding.phoneInput.getText().toString();
        String verifyCode = binding.verifyEdit.getText().toString();
        if (AppPackageUtils.isMoreInLiveApp() && phoneNumber.length() > 5 && !TextUtils.isEmpty(verifyCode)){
            binding.codeLoginButton.setEnabled(true);
        }else if(phoneNumber.length() > 10 && !TextUtils.isEmpty(verifyCode)){
            binding.codeLoginButton.setEnabled(true);
        }else {
            binding.codeLoginButton.setEnabled(false);
        }
    }
    //验证码倒计时
    final void startCountdown() {
        binding.verifyEdit.requestFocus();
        if (countdownSubscription != null) countdownSubscription.dispose();
        countdownSubscription = Observable.interval(0,1,TimeUnit.SECONDS)
                .take(60)
                .map(elapsed -> 59 - elapsed)
                .to(RxLife.toMain(this))
                .subscribe(num -> {
                    if (num > 0) {
                        binding.getCreditButton.setEnabled(false);
                        binding.getCreditButton.setText(getString(R.string.resend,num));
                    } else {
                        binding.getCreditButton.setEnabled(true);
                        binding.getCreditButton.setText(R.string.resend_finish);
                    }
                });
    }
    /**
     * 校验手机号码的合法性
     */
    private void validatePhone() {
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneValid = false;
            ToastUtils.showToast(getString(R.string.input_right_format_phone));
        }else if (isChinaCode) {
            if (NumberFormatUtil.isValidPhone(phoneNumber)) {
                phoneValid = true;
            } else {
                phoneValid = false;
                ToastUtils.showToast(getString(R.string.input_right_format_phone));
            }
        } else {
            phoneValid = true;
        }
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        loginActivity = (LoginActivity) context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result is ignored. An empty code still replaces countryCode and the label, but
        // leaves isChinaCode unchanged.
        if (data==null)return;
        countryCode = data.getStringExtra("data");
        binding.roamText.setText(countryCode);
        if (!TextUtils.isEmpty(countryCode)){
            isChinaCode = "+86".equals(countryCode);
        }
    }
}
