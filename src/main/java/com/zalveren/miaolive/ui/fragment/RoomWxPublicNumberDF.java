/*
 * Shows a fixed-size dialog whose layout offers a copy action and a cancel action, both routed
 * through onClick. The copy action puts a string resource on the clipboard and shows a toast when
 * the copy succeeds, and every handled click then dismisses the dialog. onCreateDialog styles the
 * window and blocks dismissal by an outside tap, while onStart sizes the window once the dialog is
 * shown.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.DialogRoomWxPublicNumberBinding;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;

public class RoomWxPublicNumberDF extends BaseDialogFragment{

    public void onClick(View view) {
        // Throttled clicks are dropped before any branch, so a rapid double tap neither copies
        // twice nor dismisses early.
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }
        switch (view.getId()) {
            case R.id.cancel:
                break;
            case R.id.copy_wx_public_number_tv:
                // Without an activity there is no context for the clipboard or resources, so the
                // method returns here and the dialog stays open.
                if (getActivity() == null) {
                    return;
                }
                boolean isSuccess = DeviceUtils.copyToClipboard(getActivity(),
                        getActivity().getResources().getString(R.string.wx_public_number));
                if (isSuccess) {
                    ToastUtils.showResToast(R.string.copy_success);
                }
                break;
            default:
                break;
        }
        // Reached by cancel, by copy and by any other id, so each handled click closes the dialog
        // whether the copy succeeded or not.
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.wx_public_number_bg);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        DialogRoomWxPublicNumberBinding roomWxPublicNumberBinding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_room_wx_public_number, container, false);
        roomWxPublicNumberBinding.setClickListener(this::onClick);
        return roomWxPublicNumberBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // This runs in onStart after super.onStart has shown the dialog, so the 245 by 281 dp
            // size, converted to pixels, applies to the live window.
            window.setLayout(DeviceUtils.dp2px(245.0F), DeviceUtils.dp2px(281.0F));
        }
    }
}
