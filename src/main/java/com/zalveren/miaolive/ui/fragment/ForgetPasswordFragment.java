/*
 * Drives the reset-password screen: the user enters a phone number, gets a verification code,
 * types a new password, and submits all three to LiveApi.forgetPassword. Text watchers keep the
 * submit button's enabled state in step with the inputs. The get-code button checks the phone and
 * starts a GtAuthHelper verification with a GeetAuth request. startCountdown locks that button for
 * a minute. A successful reset stores the new password and closes the screen. countryCode,
 * chinaCode and phone are fields shared by these handlers, and the country picker's result
 * rewrites the first two.
 */
package com.zalveren.miaolive.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.crypto.CryptoHelper;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.FragmentForgetPasswordBinding;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.callback.SimpleTextWatcher;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.model.GeetAuth;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.LoginActivity;
import com.zalveren.miaolive.ui.activity.SelectGloalRoamingActivity;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.GtAuthHelper;
import com.zalveren.miaolive.util.NumberFormatUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordFragment extends Fragment {

    /**
     * Set in onCreateView; every later handler reads views through it, so none may run before the
     * view exists.
     */
    private FragmentForgetPasswordBinding binding;
    private GtAuthHelper gtAuthHelper;
    private String verifyCode;
    private String phone;
    private String password;
    private String countryCode = "+86";
    private boolean chinaCode = true;
    private Disposable countdownDisposable;
    /**
     * Must be set through setFromLogin before onViewCreated runs, because it is read only once,
     * when the view is bound.
     */
    private boolean fromLogin;
    private boolean phoneValid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forget_password, container, false);
        return binding.getRoot();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        // On API 23 and up the top bar is made taller by the status bar height, so its content
        // sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View oneLineLayout = binding.oneLineLayout;
            ViewGroup.LayoutParams params = oneLineLayout.getLayoutParams();
            params.height += DeviceUtils.getStatusBarHeight();
            oneLineLayout.setLayoutParams(params);
        }

        ImageView backIv = view.findViewById(R.id.back_iv);
        backIv.setImageResource(R.drawable.icon_arrow_back);
        backIv.setColorFilter(Color.parseColor("#FFFFFF"));
        backIv.setOnClickListener(v -> getActivity().onBackPressed());

        binding.setHidden(fromLogin);
        binding.newPasswordView.initImgRes(R.drawable.password_hide);
        binding.newPasswordView.editText.setHint("请输入6-15位登录密码");
        binding.newPasswordView.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The country picker returns its choice to onActivityResult; the request code 100 is not
        // checked there.
        binding.roamTextView.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), SelectGloalRoamingActivity.class), 100));
        binding.submitButton.setEnabled(false);
        gtAuthHelper = new GtAuthHelper(this, getContext());
        // With the default "+86" this leaves chinaCode true; it only matters once countryCode
        // changes.
        if (!TextUtils.isEmpty(countryCode)) {
            chinaCode = "+86".equals(countryCode);
        }

        // This watcher checks only the password length (at least 6) and that the code is not
        // empty. The phone and code watchers use refreshSubmitState instead, which also checks the
        // phone length.
        binding.newPasswordView.editText.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                String password = binding.newPasswordView.editText.getText().toString();
                String verifyCode = binding.verifyEdit.getText().toString();
                if (password.length() > 5 && !TextUtils.isEmpty(verifyCode)) {
                    binding.submitButton.setEnabled(true);
                } else {
                    binding.submitButton.setEnabled(false);
                }
            }
        });

        binding.newPasswordView.setListener(ifShow -> {
            if (ifShow) {
                binding.newPasswordView.editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.newPasswordView.loginImg2.setImageResource(R.drawable.password_change);
            } else {
                binding.newPasswordView.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.newPasswordView.loginImg2.setImageResource(R.drawable.password_hide);
            }
            // Changing the input type resets the cursor, so it is moved back to the end of the
            // text.
            binding.newPasswordView.editText.setSelection(binding.newPasswordView.editText.getText().toString().length());
        });

        // The checks run in order and stop at the first failure. An empty password returns without
        // a message. A password with any space, or one shorter than 6 characters, or one made only
        // of digits after trimming (for example "123456"), shows its own toast.
        binding.submitButton.setOnClickListener(v -> {
            if (ClickThrottle.isFastClickDefault()) {
                return;
            }
            verifyCode = binding.verifyEdit.getText().toString();
            password = binding.newPasswordView.editText.getText().toString();
            if (TextUtils.isEmpty(password)) {
                return;
            }

            if (password.contains(" ")) {
                ToastUtils.showResToast(R.string.contains_blank_tip);
                return;
            }

            if (password.length() < 6) {
                ToastUtils.showToast(getString(R.string.password_length_tip));
                return;
            }

            if (NumberFormatUtil.isPureNumber(password.trim())) {
                ToastUtils.showResToast(R.string.pure_num_string);
                return;
            }

            // phone here is the value refreshSubmitState last read from the phone field. Only the
            // exact result string "success" leads to onResetSuccess; any other result does
            // nothing.
            LiveApi.forgetPassword(phone, verifyCode, password, countryCode)
                    .subscribe(result -> {
                        if (result.equals("success")) {
                            onResetSuccess();
                            ToastUtils.showResToast(R.string.password_set_success);
                        }
                    }, throwable -> {
                        // The error's message is parsed as a numeric code. Codes 112 and 102 each
                        // show their own toast, and any other code shows nothing.
                        int error = Integer.parseInt(throwable.getLocalizedMessage());
                        if (error == 112) {
                            ToastUtils.showToast(getString(R.string.ver_code_error));
                        } else if (error == 102) {
                            ToastUtils.showToast(getString(R.string.pwd_strong_enough));
                        }
                    });
        });

        // The verification starts only when validatePhone has just set phoneValid. A new callback
        // is attached on each click, before startVerification.
        binding.getCreditButton.setOnClickListener(v-> {
            validatePhone();
            if (phoneValid){
                gtAuthHelper.setListener(new ForgetPasswordAuthCallback(this));
                GeetAuth geetAuth = new GeetAuth();
                geetAuth.setGlobalRoam(countryCode);
                geetAuth.setPhoneNum(phone);
                geetAuth.setSendType(4);
                gtAuthHelper.startVerification(geetAuth);
            }
        });

        binding.phoneEdit.addTextChangedListener(new SimpleTextWatcher(){
           @Override
           public void afterTextChanged(Editable s) {
               refreshSubmitState();
           }
       });

        binding.verifyEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();
            }
        });
    }
    /**
     * Also refreshes the phone field, which validatePhone and the submit call read. Submit is
     * enabled only if the phone has more than 10 characters, the code is not empty and the
     * password has more than 5 characters. An 11-digit number passes; a 10-digit one does not.
     */
    private void refreshSubmitState(){
        phone = binding.phoneEdit.getText().toString();
        String verifyCode = binding.verifyEdit.getText().toString();
        String pass = binding.newPasswordView.editText.getText().toString();
        if (!(phone.length() > 10 && !TextUtils.isEmpty(verifyCode) && pass.length() > 5)){
            binding.submitButton.setEnabled(false);
            return;
        }
        binding.submitButton.setEnabled(true);
    }

    /**
     * Any running countdown is disposed first so two timers never update the button together.
     * interval(0, 1s) with take(60) emits elapsed values 0 to 59, which map to 59 down to 0. The
     * first tick is immediate and shows 59; ticks 59 to 1 keep the button disabled. The last tick,
     * at about 59 seconds, shows 0, which re-enables it with the finish text. RxLife.toMain
     * delivers ticks on the main thread and ties the subscription to this fragment's lifecycle.
     */
    final void startCountdown() {
        binding.verifyEdit.requestFocus();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .map(elapsed -> 59L - elapsed)
                .to(RxLife.toMain(this))
                .subscribe(secondsLeft -> {
                    if (secondsLeft > 0) {
                        binding.getCreditButton.setEnabled(false);
                        binding.getCreditButton.setText(getString(R.string.resend, secondsLeft));
                    } else {
                        binding.getCreditButton.setEnabled(true);
                        binding.getCreditButton.setText(R.string.resend_finish);
                    }
                });
    }

    /**
     * Stores the encrypted new password, Base64-encoded on one line, under the current user's idx.
     * It also saves the login user with the plain password. Then it leaves the screen: back
     * navigation inside LoginActivity, otherwise finishing the host activity.
     */
    private void onResetSuccess() {
        int userId = User.get().getIdx();
        // 保存加密后的密码
        String decodePass = Base64.encodeToString(CryptoHelper.getInstance().encrypt("YOUR_32_BYTE_PASSWORD_CIPHER_KEY".getBytes(), password), Base64.NO_WRAP);
        LocalDataStore.getInstance(getActivity()).updatePassword(userId, decodePass);
        LoginController.getInstance(getActivity()).saveLoginUser(true, User.get().getUid(), password);
        if (getActivity() instanceof LoginActivity) {
            getActivity().onBackPressed();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Sets phoneValid and shows a format toast on failure. An empty phone always fails. For "+86"
     * the number must pass NumberFormatUtil.isPhoneNumber. Any other country code accepts any
     * non-empty phone.
     */
    private void validatePhone() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getString(R.string.phone_format_error));
            phoneValid = false;
        } else {
            if (chinaCode) {
                if (NumberFormatUtil.isPhoneNumber(phone)) {
                    phoneValid = true;
                } else {
                    ToastUtils.showToast(getString(R.string.phone_format_error));
                    phoneValid = false;
                }
            } else {
                phoneValid = true;
            }
        }
    }

    public void setFromLogin(boolean fromLogin) {
        this.fromLogin = fromLogin;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as a cancelled picker, leaves the current country code
        // unchanged.
        if (data == null){
            return;
        }
        countryCode = data.getStringExtra("data");
        binding.roamTextView.setText(countryCode);
        // An empty returned code is still stored and shown, but chinaCode keeps its previous
        // value.
        if (!TextUtils.isEmpty(countryCode)){
            chinaCode = "+86".equals(countryCode);
        }
    }
}
