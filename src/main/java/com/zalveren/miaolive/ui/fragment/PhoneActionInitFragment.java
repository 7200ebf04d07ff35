/*
 * First step of bind or register: collects the phone number and area code, validates them, and
 * starts a verification through GtAuthHelper with a GeetAuth describing the number. The text
 * watcher keeps phone in sync with spaces removed, the area picker updates areaCode and
 * isDomestic, and the next button reads both through validatePhone. Send type is 1 by default and
 * 2, with the current user's ids, when the action is "bind". What happens after verification is
 * left to PhoneActionInitCallback.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.model.GeetAuth;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.SelectGloalRoamingActivity;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.GtAuthHelper;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.PhoneInputWatcher;

/**
 * 绑定/注册-第一步
 */
public class PhoneActionInitFragment extends BaseFragment {

    /**
     * Typed number with spaces removed; null until the field is first edited.
     */
    String phone;
    String action;
    private EditText phoneInput;
    private TextView roamText;
    private Button nextButton;
    private GtAuthHelper authHelper;
    /**
     * Result of the last validatePhone call, read right after it by the next-button handler.
     */
    private boolean phoneValid;
    private String areaCode = "+86";
    private boolean isDomestic = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is built in onCreate, before any view exists, from this fragment and its
        // context.
        authHelper = new GtAuthHelper(this, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_step1, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        phoneValid = false;
        phone = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        phoneInput = view.findViewById(R.id.phone_num);
        nextButton = view.findViewById(R.id.next);
        roamText = view.findViewById(R.id.gloal_roam_tv);
        // Opens the area picker with request code 100; onActivityResult does not check that code.
        roamText.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), SelectGloalRoamingActivity.class), 100));
        Bundle bundle = getArguments();
        if (null != bundle) {
            action = bundle.getString("phone_action");
            areaCode = bundle.getString("select_gloal_roam");
            // Only a non-empty code recomputes isDomestic: "+86" is domestic, anything else is
            // not.
            if (!TextUtils.isEmpty(areaCode)) {
                isDomestic = "+86".equals(areaCode);
            }
        }
        nextButton.setOnClickListener(v -> {
            if (ClickThrottle.isFastClickDefault()) {
                return;
            }
            // validatePhone sets phoneValid and shows its own toast; verification starts only when
            // the number passed.
            validatePhone();
            if (phoneValid) {
                // A new callback wrapping this fragment is set on the helper on each valid tap.
                authHelper.setListener(new PhoneActionInitCallback(this));
                GeetAuth geetAuth = new GeetAuth();
                geetAuth.setGlobalRoam(areaCode);
                geetAuth.setPhoneNum(phone);
                geetAuth.setSendType(1);
                // The bind action switches the send type to 2 and adds the logged-in user's id and
                // index.
                if (action.equals("bind")) {
                    geetAuth.setSendType(2);
                    geetAuth.setUserId(User.get().getUid());
                    geetAuth.setUserIdx(User.get().getIdx());
                }
                authHelper.startVerification(geetAuth);
            }
        });
        phoneInput.addTextChangedListener(new PhoneInputWatcher(phoneInput, nextButton) {
            @Override
            public void onInputChanged() {
                // Spaces are stripped, so a number shown as "138 0000 0000" is stored as
                // "13800000000".
                phone = phoneInput.getText().toString().replace(" ", "");
            }
        });
    }

    /**
     * An empty number is always invalid. With a domestic code it must also pass isPhoneNumber.
     * With a foreign code any non-empty number is accepted as typed, so "12345" under "+1" passes
     * with no format check.
     */
    private void validatePhone() {
        if (TextUtils.isEmpty(phone)) {
            phoneValid = false;
            ToastUtils.showToast(getString(R.string.phone_format_error));
        } else if (isDomestic) {
            if (NumberFormatUtil.isPhoneNumber(phone)) {
                phoneValid = true;
            } else {
                phoneValid = false;
                ToastUtils.showToast(getString(R.string.phone_format_error));
            }
        } else {
            phoneValid = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without data keeps the previous code; resultCode is not checked.
        if (data == null) return;
        areaCode = data.getStringExtra("data");
        roamText.setText(areaCode);
        // An empty returned code is still shown but leaves isDomestic unchanged.
        if (!TextUtils.isEmpty(areaCode)) {
            isDomestic = "+86".equals(areaCode);
        }
    }

}
