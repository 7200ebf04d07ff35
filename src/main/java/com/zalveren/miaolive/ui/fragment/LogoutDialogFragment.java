/*
 * Shows a logout confirmation dialog. The positive button logs out through LoginController, and
 * the negative button records the cancellation in Umeng and AnalyticsEvents. Taps outside the
 * dialog do not dismiss it.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.manager.LoginController;
import com.umeng.analytics.MobclickAgent;

public class LogoutDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.logout_tip)
                .setPositiveButton(R.string.user_out, (dialogInterface, which) -> LoginController.getInstance(getActivity()).logout())
                .setNegativeButton(R.string.logout_cancel, (dialogInterface, i) -> {
                    MobclickAgent.onEvent(getActivity(), "cancel_login_out");
                    AnalyticsEvents.trackCancelLogout();
                }).setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
