/*
 * Handles the buttons of the cancellation dialog opened by AccountLogoutFragment. Confirm requests
 * cancellation only when the stored message is null or empty, otherwise it shows that message as a
 * toast. Cancel dismisses the dialog.
 */
package com.zalveren.miaolive.ui.fragment.accountLogout;

import android.text.TextUtils;

import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.ui.fragment.ConfirmDialogFragment;

class LogoutConfirmListener implements ConfirmDialogFragment.ConfirmListener {
    final AccountLogoutFragment fragment;
    /**
     * The nextTip text passed in by AccountLogoutFragment.
     */
    final String message;
    final ConfirmDialogFragment dialog;

    LogoutConfirmListener(AccountLogoutFragment fragment, String message, ConfirmDialogFragment dialog) {
        this.fragment = fragment;
        this.message = message;
        this.dialog = dialog;
    }

    /**
     * Neither branch dismisses the dialog.
     */
    @Override
    public void onConfirm() {
        if (TextUtils.isEmpty(message)) {
            fragment.requestLogout();
        } else {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
