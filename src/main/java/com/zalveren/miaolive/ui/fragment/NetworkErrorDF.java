/*
 * Shows a network-unavailable alert that can't be cancelled. Cancel exits the app through
 * AppInfoUtil.exitApp. OK opens Wi-Fi settings from the host activity with request code 256, so
 * the result returns to that activity rather than to this fragment.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.util.AppInfoUtil;

public class NetworkErrorDF extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The builder uses the app's current activity as its context. setCancelable in onCreate
        // blocks the back key, and outside touches are blocked below.
        AlertDialog dialog = new AlertDialog.Builder(AppHolder.getInstance().getCurrentActivity())
                .setMessage(R.string.network_unavailable)
                .setNegativeButton(android.R.string.cancel, (dialogInterface, which) -> AppInfoUtil.exitApp())
                .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> {
                    ComponentActivity activity = getActivity();
                    // A detached fragment has no activity, so OK does nothing in that case.
                    if (null == activity) return;
                    activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 256);
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
