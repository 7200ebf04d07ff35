/*
 * Final registration step: takes a nickname and gender and posts them, together with the phone,
 * SMS code and password carried in from earlier steps, to the second registration endpoint. The
 * returned PhoneUser sets the app's area id and is used to log in through LoginController, and
 * then to trigger the invite reward and promo reporting. A PhoneActionFinishLoginCallback is
 * installed on the controller before the login starts. The done button is disabled while the
 * request runs and re-enabled in doFinally on success or failure.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.TypedFactory;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.model.PhoneAction;
import com.zalveren.miaolive.model.PhoneUser;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.PromoStatsReporter;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.ui.fragment.EditSignFragment.SpaceInputFilter;
import com.zalveren.miaolive.util.TwoInputWatcher;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttpPostEncryptJsonParam;

/**
 * 注册-设置昵称与性别
 */
public class PhoneActionFinishFragment extends BaseFragment {

    private EditText nickInput;
    /**
     * Updated by the watcher on each edit; null until the nickname field is first changed.
     */
    private String nickname;
    private PhoneAction action;
    private String areaCode = "+86";
    /**
     * 1 for male, 0 for female; the int starts at 0, so no selection is sent as 0.
     */
    private int gender;

    /**
     * On a successful login, stores the phone and password returned by registration through
     * saveLoginUser, with false as its first argument; a failed login stores nothing.
     */
    static void onLoginResult(LoginController loginController, PhoneUser phoneUser, boolean success) {
        if (success) {
            loginController.saveLoginUser(false, phoneUser.getPhone(), phoneUser.getPassword());
        }
    }

    /**
     * Toasts the registration error message; the false result is dropped by subscribe.
     */
    static boolean onRegisterError(Throwable e) throws Exception {
        ToastUtils.showToast(e.getMessage());
        return false;
    }

    /**
     * Same toast-only handling, named for a message check.
     */
    static boolean onMsgCheckError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_step4, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //传值
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Read straight from the arguments, so a missing key leaves it null rather than "+86".
            areaCode = bundle.getString("select_gloal_roam");
            // Copies the earlier steps' action, captcha, phone and password into a new PhoneAction
            // that the request reads later.
            action = new PhoneAction();
            action.setAction(bundle.getString("phone_action"));
            action.setCaptcha(bundle.getString("captcha"));
            action.setPhone(bundle.getString("phone"));
            action.setPassword(bundle.getString("password"));
        }
        RadioButton male = view.findViewById(R.id.male);
        RadioButton female = view.findViewById(R.id.female);
        nickInput = view.findViewById(R.id.nick);
        Button done = view.findViewById(R.id.done);
        // Spaces are filtered out while typing and the nickname is capped at 15 characters.
        nickInput.setFilters(new InputFilter[]{new SpaceInputFilter(), new InputFilter.LengthFilter(15)});
        TwoInputWatcher twoInputWatcher = new TwoInputWatcher(nickInput, null, done) {
            @Override
            public void onInputChanged() {
                nickname = nickInput.getText().toString();
            }
        };
        nickInput.addTextChangedListener(twoInputWatcher);
        male.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                gender = 1;
            }
        });
        female.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                gender = 0;
            }
        });
        //完成
        done.setOnClickListener(v -> {
            // Taps too close together are ignored by ClickThrottle.
            if (ClickThrottle.isFastClickDefault()) {
                return;
            }
            // A nickname containing a space is rejected before any request is made.
            if (nickname.contains(" ")) {
                ToastUtils.showResToast(R.string.contains_blank_tip);
                return;
            }
            // Disabled until doFinally runs, so a second tap cannot send a second registration
            // while this one is in flight.
            done.setEnabled(false);
            RxHttpPostEncryptJsonParam request = TypedFactory.parseE(ServerUrls.getBroadUrl("/ng/regSecond"));
            request.add("tel", action.getPhone());
            request.add("smsCode", action.getCaptcha());
            request.add("pwd", action.getPassword());
            request.add("nickName", nickname);
            request.add("gender", gender);
            request.add("telAreaNo", areaCode);
            request.asResponse(PhoneUser.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> done.setEnabled(true))
                    .to(RxLife.toMain(this))
                    .subscribe(
                            phoneUser -> {
                                AppHolder.getInstance().setAreaId(phoneUser.getAreaId());
                                // The callback is set before loginAccount, so it is already in
                                // place when the login result comes back.
                                LoginController loginController = LoginController.getInstance(getActivity());
                                loginController.setLoginCallback(new PhoneActionFinishLoginCallback(loginController, phoneUser));
                                // Logs in with the user id and password from the registration
                                // response; the same literal 4 is also passed to onInviteReward.
                                loginController.loginAccount(phoneUser.getUserId(), phoneUser.getPassword(), 4, true, true);
                                loginController.onInviteReward(4, phoneUser.getIdx(), phoneUser.getUserId());
                                PromoStatsReporter.reportPromoCallback(getActivity());
                            }, PhoneActionFinishFragment::onRegisterError);
        });
    }

}
