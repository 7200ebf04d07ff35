/*
 * Dialog that invites the user onto a mic and offers two tagged buttons. A click parses the tag
 * into permissionType and requests audio only (type 0) or camera plus audio. When every permission
 * is granted, the callback is told whether type 1 was chosen. Either way the dialog then
 * dismisses. If no choice is made, a countdown closes the dialog, and the title shows the
 * inviter's name in color.
 */
package com.zalveren.miaolive.ui.multiplayervideo.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.zalveren.miaolive.databinding.FragmentMicInviteBinding;
import com.zalveren.miaolive.dialogs.helper.PermissionHelper;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.util.DeviceCapabilityUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.SpanUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Mic invited
 */
public class MicInviteDF extends BaseDialogFragment implements View.OnClickListener {
    private RoomUser roomUser;
    private FragmentMicInviteBinding binding;
    private int permissionType;
    private ResultCallback callback;

    public interface ResultCallback {
        void onResult(boolean onPermitted);
    }

    /**
     * For the listed brands, one device model on API 23 or later, and any device below API 23,
     * hardware availability is probed directly. The camera is always probed, and the microphone
     * too except on that model. If a probe fails, the settings explanation dialog is shown and no
     * request is made.
     */
    private void requestPermissions() {
        boolean isD10W = "htc".equals(Build.BRAND) && DeviceUtils.isHtcD10w() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        boolean lacksPermission = "vivo".equals(Build.BRAND) || "OPPO".equals(Build.BRAND) || "Meizu".equals(Build.BRAND) || isD10W;
        lacksPermission |= "Meitu".equals(Build.BRAND) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        if (lacksPermission) {
            if (isD10W) {
                if (!DeviceCapabilityUtils.isCameraAvailable()) {
                    PermissionHelper.showPermissionDialog(this, R.string.live_permission_explanation, R.string.setting, R.string.cancel, null);
                    return;
                }
            } else if (!DeviceCapabilityUtils.isMicrophoneAvailable() || !DeviceCapabilityUtils.isCameraAvailable()) {
                PermissionHelper.showPermissionDialog(this, R.string.live_permission_explanation, R.string.setting, R.string.cancel, null);
                return;
            }
        }

        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        int messageId = R.string.chat_permission_explanation;

        // Any tag other than 0 keeps the camera-plus-audio request.
        if (permissionType == 0) {
            permissions = new String[]{Manifest.permission.RECORD_AUDIO};
            messageId = R.string.permission_audio_record;
        }

        // This effectively final copy lets the lambda below capture the message id.
        int finalMessageId = messageId;

        com.permissionx.guolindev.PermissionX
                .init(this)
                .permissions(permissions)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getString(finalMessageId), getString(R.string.ok), getString(R.string.cancel)))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, getString(R.string.permission_setting), getString(R.string.ok), getString(R.string.cancel)))
                .request((allGranted, grantedList, deniedList) -> {
                    // A denial skips the callback but still dismisses. Only tag 1 reports true, so
                    // any other non-zero tag requests both permissions yet reports false.
                    if (allGranted && callback != null) {
                        callback.onResult(permissionType == 1);
                    }
                    dismissAllowingStateLoss();
                });
    }


    public static MicInviteDF newInstance(RoomUser roomUser, int voiceIdx) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_userInfo", roomUser);
        bundle.putInt("dialog_upmic_index", voiceIdx);

        MicInviteDF df = new MicInviteDF();
        df.setArguments(bundle);

        return df;
    }

    private void showInviteText(String name) {
        String text;
        if (TextUtils.isEmpty(name)) {
            name = getResources().getString(R.string.user_secret);
        }
        text = getResources().getString(R.string.mic_invite, name);
        // The span covers the first name.length() characters, so it matches the name only if the
        // mic_invite text starts with the name.
        CharSequence coloredText = SpanUtils.colorSpan(text, 0, name.length(), getResources().getColor(R.color.color_ff5b44), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.micInviteTitle.setText(coloredText);
    }

    private void startCountdown() {
        // 倒计时结束后自动关闭
        addDisposable(Observable
                .intervalRange(1L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .to(RxLife.toMain(this))
                .subscribe(second -> {
                    if (second == 60L) {
                        dismiss();
                    }
                }));
    }

    MicInviteDF setCallback(ResultCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a String holding an integer, or parseInt throws.
        permissionType = Integer.parseInt((String) v.getTag());
        requestPermissions();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mic_invite, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            roomUser = getArguments().getParcelable("dialog_userInfo");
            getArguments().getInt("dialog_userInfo", -1);
        }

        binding.micInviteNoshow.setOnClickListener(this::onClick);
        binding.micInviteShow.setOnClickListener(this::onClick);
        // The nickname is read without a null check, so the arguments must carry a RoomUser.
        showInviteText(roomUser.getNickname());
        startCountdown();
    }
}
