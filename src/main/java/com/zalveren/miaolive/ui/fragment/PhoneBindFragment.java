/*
 * Single-screen phone binding: the user picks an area code, requests a code for the typed number,
 * then submits number and code to bind them to the logged-in User. Requesting a code goes through
 * GtAuthHelper with send type 2 and the user's ids, and only a successful verification starts the
 * 60-second countdown. Binding posts to the bind endpoint; on success it toasts, stops the
 * countdown, posts a PhoneBindInfo on the default EventBus and finishes the activity. areaCode and
 * isDomestic are shared by both paths and updated from the picker result.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.zalveren.miaolive.databinding.PhoneBindFragmentBinding;
import com.zalveren.miaolive.model.GeetAuth;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.PhoneBindInfo;
import com.zalveren.miaolive.ui.activity.SelectGloalRoamingActivity;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.GtAuthHelper;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.ServerUrls;

import rxhttp.wrapper.param.RxHttpPostEncryptJsonParam;

import org.greenrobot.eventbus.EventBus;

public class PhoneBindFragment extends BaseFragment {
    private PhoneBindFragmentBinding binding;
    private GtAuthHelper authHelper;
    /**
     * Running countdown, or null when none runs; cancelCountdown resets it so startCountdown never
     * leaves two timers running.
     */
    private CountDownTimer countDownTimer;
    private String areaCode = "+86";
    /**
     * Only domestic numbers are format-checked, in both bindPhone and requestCode.
     */
    private boolean isDomestic = true;

    /**
     * Toasts the bind error message; the false result is dropped by subscribe.
     */
    static boolean onBindError(Throwable e) throws Exception {
        ToastUtils.showToast(e.getMessage());
        return false;
    }

    /**
     * Moves focus to the code field, cancels any running timer, then counts 60 s in 1 s ticks.
     * Each tick disables the confirm button and shows whole seconds left, for example 42500 ms
     * divided by 1000 shows 42. onFinish re-enables it with the finish text.
     */
    private void startCountdown() {
        binding.codeEdit.requestFocus();
        cancelCountdown();
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.confirmButton.setEnabled(false);
                binding.confirmButton.setText(getString(R.string.resend, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.confirmButton.setEnabled(true);
                binding.confirmButton.setText(R.string.resend_finish);
            }
        };
        countDownTimer.start();
    }

    /**
     * Safe to call with no timer running; it also clears the field so the next start builds a
     * fresh timer.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authHelper = new GtAuthHelper(this, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.phone_bind_fragment, container, false);
        // Clicks reach onClick through the binding's clickListener variable rather than per-view
        // listeners.
        binding.setClickListener(this::onClick);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // timerText shows the current area code; onActivityResult updates it the same way.
        binding.timerText.setText(areaCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Checks in order: non-empty number, domestic format, non-empty code, logged-in user. Each
     * failure stops the bind, with a toast for all but the missing user.
     */
    private void bindPhone(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showResToast(R.string.input_number);
            return;
        }
        if (isDomestic) {
            if (!NumberFormatUtil.isPhoneNumber(phone)) {
                ToastUtils.showResToast(R.string.phone_format_error);
                return;
            }
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showResToast(R.string.please_input_ver_code);
            return;
        }
        User user = User.get();
        if (user == null) return;
        RxHttpPostEncryptJsonParam params = TypedFactory.parseE(ServerUrls.getBroadUrl("/user/bdPhone"));
        params.add("userIdx", user.getIdx());
        params.add("userId", user.getUid());
        params.add("phone", phone);
        params.add("level", user.getLevel());
        params.add("verify", code);
        // The subscription is handed to addDisposable as well as tied to the lifecycle through
        // RxLife.
        addDisposable(params.asResponse(String.class).to(RxLife.toMain(this)).subscribe(s -> {
            if (getActivity() == null) {
                return;
            }
            ToastUtils.showResToast(R.string.bind_success);
            // The countdown is stopped before the activity finishes.
            cancelCountdown();
            PhoneBindInfo phoneBindInfo = new PhoneBindInfo();
            phoneBindInfo.setBind(true);
            phoneBindInfo.setPhoneNum(phone);
            EventBus.getDefault().post(phoneBindInfo);
            getActivity().finish();
        }, PhoneBindFragment::onBindError));
    }

    /**
     * Runs the same number checks as bindPhone. The code is requested by startVerification, and
     * the listener starts the countdown only in onSuccess, so a failed verification leaves the
     * button as it was.
     */
    private void requestCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showResToast(R.string.input_number);
            return;
        }
        if (isDomestic) {
            if (!NumberFormatUtil.isPhoneNumber(phone)) {
                ToastUtils.showResToast(R.string.phone_format_error);
                return;
            }
        }
        authHelper.setListener(new GtAuthHelper.GeetListener() {
            @Override
            public void onSuccess(String url) {
                startCountdown();
            }
        });
        GeetAuth geetAuth = new GeetAuth();
        geetAuth.setGlobalRoam(areaCode);
        geetAuth.setPhoneNum(phone);
        geetAuth.setSendType(2);
        geetAuth.setUserId(User.get().getUid());
        geetAuth.setUserIdx(User.get().getIdx());
        authHelper.startVerification(geetAuth);
    }

    /**
     * Throttled taps are dropped before dispatching on the view id.
     */
    public void onClick(View view) {
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_bind_phone: {
                bindPhone(binding.phoneEdit.getText().toString(), binding.codeEdit.getText().toString());
                break;
            }
            case R.id.btn_get_code: {
                requestCode(binding.phoneEdit.getText().toString());
                break;
            }
            case R.id.gloal_roam_tv: {
                // Request code 100 opens the area picker; the result handler does not check it.
                startActivityForResult(new Intent(getActivity(), SelectGloalRoamingActivity.class), 100);
                break;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the timer on detach so its ticks no longer update the binding's views.
        cancelCountdown();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without data keeps the previous code; resultCode is not checked.
        if (data == null) return;
        areaCode = data.getStringExtra("data");
        binding.timerText.setText(areaCode);
        // An empty returned code is still displayed but leaves isDomestic unchanged.
        if (!TextUtils.isEmpty(areaCode)){
            isDomestic = "+86".equals(areaCode);
        }
    }
}
