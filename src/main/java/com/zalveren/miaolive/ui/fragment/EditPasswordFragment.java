/*
 * Changes the account password. The forget link hands off to the host activity cast to
 * AccountSafeActivity, so this fragment must be attached to one. The submit button checks the
 * input locally and calls LiveApi.changePassword. When the server returns a non-empty new
 * password, it is stored encrypted in LocalDataStore, saved to LoginController, and the screen
 * closes.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.hudong.qianmeng.R;
import com.tg.base.crypto.CryptoHelper;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.FragmentEditPasswordBinding;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.activity.AccountSafeActivity;

public class EditPasswordFragment extends Fragment implements View.OnClickListener {

    FragmentEditPasswordBinding binding;
    private final String tag = EditPasswordFragment.class.getSimpleName();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_password, container, false);
        binding.setOnClick(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_forget) {
            ((AccountSafeActivity) getActivity()).showForgetPassword();
        } else if (v.getId() == R.id.submit_bt) {
            String newPassword = binding.newPasswordEdit.getText().toString();
            String oldPassword = binding.oldPasswordEdit.getText().toString();
            String confirmPassword = binding.confirmPasswordEdit.getText().toString();
            // Checks run in order and stop at the first failure: confirmation mismatch, new equal
            // to old, then length under 6. For example, new "abc", confirm "abc" and old "xyz"
            // pass the first two checks and fail on length; new, confirm and old all empty is
            // reported as the same-password case.
            if (!confirmPassword.equals(newPassword)) {
                ToastUtils.showToast(getString(R.string.pwd_not_same));
                return;
            }
            if (newPassword.equals(oldPassword)) {
                ToastUtils.showToast(getString(R.string.both_are_same));
                return;
            }
            if (newPassword.length() < 6) {
                ToastUtils.showToast(getString(R.string.password_format_tip));
                return;
            }
            int useridx = User.get().getIdx();
            LiveApi.changePassword(useridx, oldPassword, newPassword, confirmPassword).subscribe((changed) -> {
                changed.getNewPwd();
                // Success is recognized only by a non-empty new password in the reply; an empty
                // one does nothing, leaving the user on the screen with no message.
                if (!TextUtils.isEmpty(changed.getNewPwd())) {
                    ToastUtils.showResToast(R.string.tip_password_changed);
                    // The server's new password is encrypted with CryptoHelper and Base64 encoded
                    // without line breaks before LocalDataStore stores it under the user index,
                    // while LoginController receives the plain value.
                    byte[] encryptedPassword = CryptoHelper.getInstance().encrypt("YOUR_32_BYTE_PASSWORD_CIPHER_KEY".getBytes(), changed.getNewPwd());
                    String base64Password = Base64.encodeToString(encryptedPassword, Base64.NO_WRAP);
                    LocalDataStore.getInstance(getActivity()).updatePassword(useridx, base64Password);
                    LoginController.getInstance(getActivity()).saveLoginUser(true, User.get().getUid(), changed.getNewPwd());
                    // Guarded because the reply can arrive after the fragment has been detached
                    // from its activity.
                    if (getActivity() != null) getActivity().onBackPressed();
                }
            }, (throwable) -> {
                // The error message is parsed as a numeric code. 101 and 102 have their own
                // messages, and other codes show the raw message. A message that is not a number
                // (a network error) maps to -1 and shows the raw message too.
                int errorCode;
                try {
                    errorCode = Integer.parseInt(throwable.getLocalizedMessage());
                } catch (NumberFormatException e) {
                    errorCode = -1;
                }
                if (errorCode == 101) {
                    ToastUtils.showResToast(R.string.pwd_strong_enough);
                } else if (errorCode == 102) {
                    ToastUtils.showResToast(R.string.old_pwd_error);
                } else {
                    ToastUtils.showToast(throwable.getMessage());
                }
            });
        }
    }

}
