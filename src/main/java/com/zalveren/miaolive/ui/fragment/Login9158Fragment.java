/*
 * Handles account-and-password login. It sets up the two input views, a dropdown of saved accounts
 * read as a JSON array from MmkvPrefs, a password visibility toggle, and a remember-password
 * checkbox persisted under record_pwd. The login button validates both fields, shows the host's
 * wait dialog when the host implements WaitDialogListener, and registers this fragment as the
 * LoginController callback before logging in. loginResult then saves the user on success or hides
 * the dialog on failure. Forget-password and code-login navigation cast the host to LoginActivity,
 * and register opens PhoneActivity.
 */
package com.zalveren.miaolive.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.callback.LoginListener;
import com.zalveren.miaolive.callback.SimpleTextWatcher;
import com.zalveren.miaolive.callback.WaitDialogListener;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.model.AddUserInfo;
import com.zalveren.miaolive.ui.activity.LoginActivity;
import com.zalveren.miaolive.ui.activity.PhoneActivity;
import com.zalveren.miaolive.ui.view.LoginEditView;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.GsonUtils;
import com.zalveren.miaolive.util.KeyboardUtils;
import com.zalveren.miaolive.util.MmkvPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：账号登录
 */
public class Login9158Fragment extends Fragment implements View.OnClickListener, LoginListener {

    LoginEditView accountInput;
    LoginEditView passwordInput;
    /**
     * While true, the account text watcher leaves the icons alone; the delete button resets it to
     * false, and nothing in this class sets it true.
     */
    boolean skipAutoFill;
    /**
     * Mirrors the checkbox and the record_pwd preference, and is passed to saveLoginUser after a
     * successful login.
     */
    private boolean rememberPwd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_9158, container, false);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout rl = view.findViewById(R.id.account_title_layout);
        // On API 23 and above, the title layout is made taller by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
            layoutParams.height += DeviceUtils.getStatusBarHeight();
            rl.setLayoutParams(layoutParams);
        }

        ImageView backIv = view.findViewById(R.id.back_iv);
        backIv.setImageResource(R.drawable.icon_arrow_back);
        backIv.setColorFilter(Color.parseColor("#FFFFFF"));

        backIv.setOnClickListener(this);
        accountInput = view.findViewById(R.id.login_user_name);
        accountInput.setAutoFillHints(0);
        passwordInput = view.findViewById(R.id.login_user_password);
        passwordInput.setAutoFillHints(1);
        accountInput.initImgRes(R.drawable.icon_login_down);
        passwordInput.initImgRes(R.drawable.password_hide);

        accountInput.editText.setHint(R.string.hint_username);
        passwordInput.editText.setHint(R.string.input_pwd);
        passwordInput.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        CheckBox loginCb = view.findViewById(R.id.login_cb);
        TextView tvForget = view.findViewById(R.id.tv_forget);
        TextView tvLoginCode = view.findViewById(R.id.tv_login_code);
        Button btLogin = view.findViewById(R.id.login_bt);
        TextView regTv = view.findViewById(R.id.tv_register);

        regTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The checkbox starts from the stored preference, false when it has never been set.
        rememberPwd = MmkvPrefs.getBoolean("record_pwd", false);
        loginCb.setChecked(rememberPwd);

        tvForget.setOnClickListener(this);
        tvLoginCode.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        regTv.setOnClickListener(this);

        // The arrow icon opens a dropdown of saved accounts under the account field, or does
        // nothing when none are saved. It hides the keyboard and the delete icon and shows the up
        // arrow while the popup is open; dismissing the popup restores the down arrow.
        accountInput.setListener(b -> {
            if (getSavedAccounts().size() == 0) return;

            KeyboardUtils.hideKeyboard(accountInput.editText);
            PopupWindow window = new Login9158UserPopup(Login9158Fragment.this, getActivity());
            window.showAsDropDown(accountInput.editText, 0, 0);
            accountInput.delete.setVisibility(View.GONE);
            accountInput.loginImg2.setImageResource(window.isShowing() ? R.drawable.icon_login_up
                    : R.drawable.icon_login_down);
            window.setOnDismissListener(() -> accountInput.loginImg2.setImageResource(R.drawable.icon_login_down));
        });

        // Once the account text becomes non-empty, the delete icon replaces the dropdown arrow.
        // The visibility check makes this swap happen only once until delete is pressed.
        accountInput.editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (skipAutoFill) {
                    return;
                }

                if (TextUtils.isEmpty(accountInput.editText.getText().toString())) {
                    return;
                }

                if (accountInput.delete.getVisibility() == View.VISIBLE) {
                    return;
                }

                accountInput.delete.setVisibility(View.VISIBLE);
                accountInput.loginImg2.setVisibility(View.GONE);
            }
        });
        // Restores the arrow and, when the account field has text, clears both fields. Clearing
        // fires the watcher with empty text, which returns early, so the delete icon stays hidden.
        accountInput.delete.setOnClickListener(v -> {
            skipAutoFill = false;
            accountInput.loginImg2.setVisibility(View.VISIBLE);
            accountInput.delete.setVisibility(View.GONE);
            if (TextUtils.isEmpty(accountInput.editText.getText().toString())) {
                return;
            }

            accountInput.editText.setText(null);
            passwordInput.editText.setText(null);
        });

        passwordInput.delete.setVisibility(View.GONE);
        passwordInput.setListener(b -> {
            // True shows the password in clear text and false masks it, with the icon switched to
            // match.
            if (b) {
                passwordInput.editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passwordInput.loginImg2.setImageResource(R.drawable.password_change);
            } else {
                passwordInput.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordInput.loginImg2.setImageResource(R.drawable.password_hide);
            }
            // Moves the cursor back to the end, since changing the input type can reset the
            // selection.
            passwordInput.editText.setSelection(passwordInput.editText.getText().toString().length());
        });

        // Each toggle is written to the preference at once and cached in rememberPwd.
        loginCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MmkvPrefs.putBoolean("record_pwd", isChecked);
            rememberPwd = isChecked;
        });
        // The register link is hidden for this channel check and shown otherwise.
        if (AppPackageUtils.isCheckingIn("M00123")) {
            regTv.setVisibility(View.GONE);
        } else {
            regTv.setVisibility(View.VISIBLE);
        }
    }

    private List<AddUserInfo> getSavedAccounts() {
        List<AddUserInfo> infoList = new ArrayList<>();
        // An empty or missing preference yields an empty list, which makes the dropdown listener
        // return early. Otherwise the stored JSON array is parsed into a new list on each call.
        String userStr = MmkvPrefs.getString("login_user", "");
        if ("".equals(userStr)) {
            return infoList;
        }

        List<AddUserInfo> users = GsonUtils.fromJsonList(userStr, AddUserInfo[].class);
        infoList.addAll(users);
        return infoList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget:
                ((LoginActivity) getActivity()).skipForgetPage();
                break;
            case R.id.tv_login_code:
                LoginActivity activity = (LoginActivity) getActivity();
                if (activity != null) {
                    activity.skipLoginType(new LoginVerifyCodeFragment());
                }
                break;
            case R.id.back_iv:
                if (getActivity() == null) {
                    return;
                }
                KeyboardUtils.hideKeyboardForActivity(getActivity());
                getActivity().onBackPressed();
                break;
            case R.id.login_bt:
                // The account is trimmed but the password is not. An account of only spaces is
                // rejected, while a password of spaces is accepted.
                if (TextUtils.isEmpty(accountInput.editText.getText().toString()
                        .trim())) {
                    ToastUtils.showToast(getString(R.string.input_account));
                    return;
                }

                if (TextUtils.isEmpty(passwordInput.editText.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.input_pwd));
                    return;
                }
                showLoading();
                String name = accountInput.editText.getText().toString().trim();
                // The callback must be set before the login call so that the results reach
                // loginResult and accountFreeze on this fragment.
                LoginController controller = LoginController.getInstance(getActivity());
                controller.setLoginCallback(this);
                controller.loginAccountDefault(name, passwordInput.editText.getText().toString(), 0);
                break;
            case R.id.tv_register:
                Intent intent = new Intent(getActivity(), PhoneActivity.class);
                intent.putExtra("phone_action", "register");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        hideLoading();
    }

    private void showLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof WaitDialogListener) {
            ((WaitDialogListener) activity).showWaitDialog();
        }
    }

    public void hideLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof WaitDialogListener) {
            ((WaitDialogListener) activity).dismissWaitDialog();
        }
    }

    @Override
    public void accountFreeze(int freeDay) {
        AccountFreezeDialogFragment dialogFragment = AccountFreezeDialogFragment.newInstance(freeDay);
        dialogFragment.showDialog(getChildFragmentManager());
    }

    @Override
    public void loginResult(boolean success) {
        // On success the credentials are saved with the remember flag and the wait dialog stays
        // until onStop. On failure only the dialog is dismissed.
        if (success) {
            LoginController controller = LoginController.getInstance(getActivity());
            controller.saveLoginUser(rememberPwd, accountInput.editText.getText().toString(),
                    passwordInput.editText.getText().toString());
        } else {
            hideLoading();
        }
    }
}
