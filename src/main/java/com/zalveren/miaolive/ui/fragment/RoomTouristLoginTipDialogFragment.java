/*
 * Tells a tourist that their room login state has expired and offers either to log in again or to
 * rebind. The "loginType" argument picks the provider name shown in the message, and "flagRoom"
 * decides whether the login button also logs out. Clicks are throttled. The login button first
 * runs an externally set click listener. The rebind button opens TouristBindDialogFragment while
 * this dialog is attached. Every click that passes the throttle dismisses the dialog.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.DialogRoomTouristTipBinding;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.util.ClickThrottle;

/**
 * Function：直播间游客退出登录提示（直播间游客登录态过期 => 重新登录）
 */
public class RoomTouristLoginTipDialogFragment extends BaseDialogFragment {


    private DialogRoomTouristTipBinding binding;
    private int loginType;
    /**
     * Defaults to true when arguments exist without "flagRoom", but stays false when there are no
     * arguments at all.
     */
    private boolean roomFlag; // true == 直播间

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Set from outside through setClickListener; it runs before this dialog's own login handling.
     */
    private View.OnClickListener clickListener;

    private void openLoginPage() {
        FragmentActivity activity = getActivity();
        // Returns when the fragment is detached, since LoginController needs an activity.
        if (activity == null) return;
        LoginController.getInstance(activity).logout();
    }

    public void onClick(View view) {
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }
        switch (view.getId()) {
            case R.id.room_tourist_login:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                // Logout happens only outside the room; inside the room, the external listener
                // alone handles login.
                if (!roomFlag) {
                    openLoginPage();
                }
                break;
            case R.id.room_tourist_rebind:
                // The bind dialog uses the parent fragment manager, so it remains after this
                // dialog is dismissed.
                if (isAdded()) {
                    new TouristBindDialogFragment().showSafely(getParentFragmentManager());
                }
                dismiss();
                break;
            default:
                break;
        }
        // Every click that passes the throttle, including unmatched view ids, ends here.
        dismiss();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = getArguments();
        // Without arguments, loginType stays 0, so the message falls back to the account string.
        if (argument == null) return;
        loginType = argument.getInt("loginType");
        roomFlag = argument.getBoolean("flagRoom", true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_room_tourist_tip, container, false);
        binding.setClickListener(this::onClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // loginType maps 2 to WeChat, 1 to QQ, 3 to Sina, 6 to Facebook, 7 to Twitter, 8 to Google
        // and 9 to Huawei strings; any other value, such as 0, uses the account string.
        String type = loginType == 2 ? getString(R.string.share_weixin) :
                loginType == 1 ? getString(R.string.share_qq) :
                        loginType == 3 ? getString(R.string.share_sina) :
                                loginType == 6 ? getString(R.string.facebook) :
                                        loginType == 7 ? getString(R.string.twitter) :
                                                loginType == 8 ? getString(R.string.google) :
                                                        loginType == 9 ? getString(R.string.huawei) :
                                                                getString(R.string.account);
        binding.cancelView.setText(getString(R.string.room_tourist_binded_tip, type));
    }


}
