/*
 * Second step of the phone flow: shows the number the code was sent to, collects the SMS code
 * (plus a password when the action is "register") and runs a 60-second resend countdown. In
 * register mode it checks the code with the server and posts a step-2 PhoneAction on the default
 * EventBus, leaving navigation to whoever listens. In any other mode it binds the phone to the
 * current User directly, posts a PhoneBindInfo and finishes the activity. The argument keys
 * "phone_action" and "phone" are read in onViewCreated, and the fields phone, action, password and
 * areaCode carry that setup into the click handler.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.TypedFactory;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.FragmentPhoneStep2Binding;
import com.zalveren.miaolive.model.PhoneAction;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.PhoneBindInfo;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.ui.fragment.EditSignFragment.SpaceInputFilter;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.TwoInputWatcher;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.param.RxHttpPostEncryptJsonParam;

import java.util.concurrent.TimeUnit;

/**
 * One listener serves both the resend view and the next/done button; onClick tells them apart by
 * view id.
 */
public class PhoneActionCaptchaFragment extends BaseFragment implements View.OnClickListener {

    private String phone;
    private String action;
    /**
     * Set only by the register-mode watchers, so it stays null until the password field is first
     * edited.
     */
    private String password;
    /**
     * Default area code; replaced by the "select_gloal_roam" argument, which becomes null if that
     * key is absent.
     */
    private String areaCode = "+86";
    /**
     * Changes only when a non-empty area code arrives, so a missing code keeps the number treated
     * as domestic.
     */
    private boolean isDomestic = true;
    private FragmentPhoneStep2Binding binding;
    /**
     * Handle of the running countdown, kept so a new countdown can dispose the old one first.
     */
    private Disposable countdown;

    /**
     * Toasts the error message, or the fixed bind-error string when the message is empty. The
     * false result is dropped, because subscribe takes this as a method reference to a consumer.
     */
    static boolean onCheckCodeError(Throwable e) throws Exception {
        if (TextUtils.isEmpty(e.getMessage())) {
            ToastUtils.showResToast(R.string.bind_phone_error);
        } else {
            ToastUtils.showToast(e.getMessage());
        }
        return false;
    }

    /**
     * Toasts the message as it is, with no fallback text when it is empty.
     */
    static boolean onBindPhoneError(Throwable e) throws Exception {
        ToastUtils.showToast(e.getMessage());
        return false;
    }

    /**
     * Same toast-only handling as the other error callbacks, named for sending a captcha.
     */
    static boolean onSendCaptchaError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
        return false;
    }

    /**
     * Same toast-only handling, named for resending a captcha.
     */
    static boolean onResendCaptchaError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
        return false;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the data-binding object so the click handler and countdown can reach views through
        // its fields.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_step2, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        //重新获取
        binding.resend.setOnClickListener(this);
        binding.nextOrDone.setOnClickListener(this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Only a non-empty code recomputes isDomestic: "+86" is domestic, any other code is
            // not.
            areaCode = bundle.getString("select_gloal_roam");
            if (!TextUtils.isEmpty(areaCode)) {
                isDomestic = "+86".equals(areaCode);
            }
            action = bundle.getString("phone_action");
            phone = bundle.getString("phone");
            // Domestic numbers are shown through formatPhoneNumber; others are shown exactly as
            // passed in.
            binding.phoneNo.setText(isDomestic ? NumberFormatUtil.formatPhoneNumber(phone) : phone);
            // Register mode needs both code and password. Each field gets its own watcher built
            // over both fields and the button, so onInputChanged runs and refreshes password
            // whichever field is edited.
            if (action.equals("register")) {
                binding.pwdTip.setVisibility(View.VISIBLE);
                TwoInputWatcher twoInputWatcher = new TwoInputWatcher(binding.captcha, binding.password, binding.nextOrDone) {
                    @Override
                    public void onInputChanged() {
                        password = binding.password.getText().toString();
                    }
                };
                binding.captcha.addTextChangedListener(twoInputWatcher);
                // Passwords go through SpaceInputFilter and are capped at 15 characters.
                binding.password.setFilters(new InputFilter[]{new SpaceInputFilter(), new InputFilter.LengthFilter(15)});
                binding.password.addTextChangedListener(new TwoInputWatcher(binding.captcha, binding.password, binding.nextOrDone) {
                    @Override
                    public void onInputChanged() {
                        password = binding.password.getText().toString();
                    }
                });
            } else {
                // Other actions hide the password views, relabel the button as done and watch only
                // the captcha field, with null as the second input.
                binding.pwdTip.setVisibility(View.GONE);
                binding.password.setVisibility(View.GONE);
                binding.nextOrDone.setText(R.string.done);
                binding.captcha.addTextChangedListener(new TwoInputWatcher(binding.captcha, null, binding.nextOrDone));
            }
        }
        // Starts the countdown as soon as setup ends, even when there were no arguments.
        countdown();
    }

    /**
     * Counts down once per second: interval emits 0 to 59 (take(60)), and map turns each index
     * into 59 minus index, so the first value arrives at once as 59 and the last is 0. While the
     * value is above 0 the resend view is disabled and shows the seconds; at 0 it is re-enabled
     * with the finish text. Any earlier countdown is disposed first so two timers do not write to
     * the same view.
     */
    private void countdown() {
        if (countdown != null) {
            countdown.dispose();
        }
        countdown = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(index -> 59 - index)
                .to(RxLife.toMain(this))
                .subscribe(secondsLeft -> {
                    if (secondsLeft > 0) {
                        binding.resend.setEnabled(false);
                        binding.resend.setText(getString(R.string.resend, secondsLeft));
                    } else {
                        binding.resend.setEnabled(true);
                        binding.resend.setText(R.string.resend_finish);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resend:
                // Resend sends no request here; it triggers the activity's back handling and
                // leaves this step.
                getActivity().onBackPressed();
                break;
            case R.id.nextOrDone:
                if (action.equals("register")) {
                    // A password containing a space is rejected first and the click ends.
                    if (password.contains(" ")) {
                        ToastUtils.showResToast(R.string.contains_blank_tip);
                        break;
                    }
                    // Checks run in order: under 6 characters gives the length tip, then a trimmed
                    // password for which isAlphanumeric is true gives the pure-number message.
                    // Only a password passing both reaches the server.
                    if (password.length() < 6) {
                        ToastUtils.showToast(getString(R.string.password_length_tip));
                    } else if (NumberFormatUtil.isAlphanumeric(password.trim())) {
                        ToastUtils.showResToast(R.string.pure_num_string);
                    } else {
                        // Sends the phone and the typed code to the checkCode endpoint.
                        RxHttpPostEncryptJsonParam request = TypedFactory.parseE(ServerUrls.getBroadUrl("/mxzj/checkCode"));
                        request.add("tel", phone);
                        request.add("smsCode", binding.captcha.getText().toString());
                        request.asResponse(String.class)
                                .observeOn(AndroidSchedulers.mainThread())
                                .to(RxLife.toMain(this))
                                .subscribe(
                                        o -> {
                                            // On success, phone, code and password travel onward
                                            // as a step-2 register PhoneAction; this fragment does
                                            // not navigate itself.
                                            PhoneAction phoneAction = new PhoneAction();
                                            phoneAction.setPhone(phone);
                                            phoneAction.setAction("register");
                                            phoneAction.setCaptcha(binding.captcha.getText().toString());
                                            phoneAction.setPassword(password);
                                            phoneAction.setStep(2);
                                            org.greenrobot.eventbus.EventBus.getDefault().post(phoneAction);
                                        },
                                        PhoneActionCaptchaFragment::onCheckCodeError);
                    }
                } else {
                    // Non-register path needs a logged-in User; without one the click does
                    // nothing.
                    User user = User.get();
                    if (user == null) return;
                    RxHttpPostEncryptJsonParam params = TypedFactory.parseE(ServerUrls.getBroadUrl("/user/bdPhone"));
                    params.add("userIdx", user.getIdx());
                    params.add("userId", user.getUid());
                    params.add("phone", phone);
                    params.add("level", user.getLevel());
                    params.add("verify", binding.captcha.getText().toString());
                    // telAreaNo sends the selected area code along with the number.
                    params.add("telAreaNo", areaCode);
                    params.asResponse(String.class).observeOn(AndroidSchedulers.mainThread())
                            .to(RxLife.toMain(this))
                            .subscribe(s -> {
                                // If the fragment is no longer attached, nothing is posted and no
                                // activity is finished.
                                if (getActivity() == null) {
                                    return;
                                }
                                PhoneBindInfo phoneBindInfo = new PhoneBindInfo();
                                phoneBindInfo.setBind(true);
                                phoneBindInfo.setPhoneNum(phone);
                                org.greenrobot.eventbus.EventBus.getDefault().post(phoneBindInfo);
                                getActivity().finish();
                            }, PhoneActionCaptchaFragment::onBindPhoneError);
                }
                break;
        }
    }
}
