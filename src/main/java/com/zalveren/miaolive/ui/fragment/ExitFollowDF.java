/*
 * Shows a centered dialog with a room user's avatar and nickname and offers three actions: follow,
 * exit, or toggle a "no remind today" flag. The user comes from the arguments that newInstance
 * writes, and onCreate must read it before onCreateView dereferences it. Follow sends a follow
 * request, notifies the ExitCallback and leaves closing to a FansManager observer, which dismisses
 * the dialog once the user's idx is among the fans. Exit notifies the callback and dismisses at
 * once. The toggle writes a boolean plus a timestamp to MmkvPrefs.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.FragmentExitFollowBinding;
import com.zalveren.miaolive.manager.FansManager;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.umeng.analytics.MobclickAgent;

public class ExitFollowDF extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Starts false for every new dialog instance. Each tap on the no-remind icon flips it and
     * mirrors it into MmkvPrefs together with the icon image.
     */
    private boolean noRemindToday;
    private FragmentExitFollowBinding binding;
    private RoomUser roomUser;
    private ExitCallback exitListener;

    /**
     * Sends followUser with flag 1 and ignores the success value; failures go to
     * ExitFollowErrorHandler.INSTANCE. RxLife.toMain ties the subscription to this fragment's
     * lifecycle and delivers results on the main thread.
     */
    private void followAnchor(int userIdx) {
        LiveApi.followUser(userIdx, 1)
                .to(RxLife.toMain(this))
                .subscribe(followCode -> {

                }, ExitFollowErrorHandler.INSTANCE);
    }

    /**
     * The follow failed: a toast says so.
     */
    static boolean onFollowError(Throwable throwable) {
        ToastUtils.showResToast(R.string.followedError);
        return true;
    }

    /**
     * Stores the user under the RoomUser simple class name, which is the same key onCreate reads
     * back.
     */
    public static ExitFollowDF newInstance(@NonNull RoomUser roomUser) {
        ExitFollowDF exitFollowDF = new ExitFollowDF();
        Bundle bundle = new Bundle();
        bundle.putParcelable(RoomUser.class.getSimpleName(), roomUser);
        exitFollowDF.setArguments(bundle);
        return exitFollowDF;
    }

    public interface ExitCallback {
        void onExit();
    }

    public void setExitListener(ExitCallback exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_no_remind:
                if (!noRemindToday) {
                    binding.noRemindIcon.setImageResource(R.drawable.ic_follow_select);
                    noRemindToday = true;
                    // The flag and its timestamp are written as a pair. Unchecking writes false
                    // and a time of 0L, so no stale time is left behind.
                    MmkvPrefs.putBoolean("logout_not_remind_follow_anchor_today", true);
                    MmkvPrefs.putLong("logout_not_remind_follow_anchor_today_time", System.currentTimeMillis());
                } else {
                    binding.noRemindIcon.setImageResource(R.drawable.ic_follow_unselect);
                    noRemindToday = false;
                    MmkvPrefs.putBoolean("logout_not_remind_follow_anchor_today", false);
                    MmkvPrefs.putLong("logout_not_remind_follow_anchor_today_time", 0L);
                }
                break;
            // Starts the follow and calls onExit but does not dismiss here. The dialog closes when
            // the fans observer sees this idx, or through whatever the listener does.
            case R.id.btn_follow:
                MobclickAgent.onEvent(getActivity(), "close_attention_click");
                followAnchor(roomUser.getIdx());
                if (exitListener != null) {
                    exitListener.onExit();
                }
                break;
            // Notifies before dismissing. dismissAllowingStateLoss avoids an exception if the host
            // state was already saved.
            case R.id.btn_exit:
                if (exitListener != null) {
                    exitListener.onExit();
                }
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments roomUser stays null, and onCreateView would then fail on
            // roomUser.getPhoto().
            roomUser = bundle.getParcelable(RoomUser.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exit_follow, container, false);
        binding.setClickListener(this);
        binding.avatarImage.setImage(roomUser.getPhoto());
        binding.nicknameText.setText(roomUser.getNickname());

        // Close the dialog once the anchor has been followed
        FansManager.getInstance().getFansLiveData().observe(getViewLifecycleOwner(), fansSet -> {
            // LiveData delivers its current value when the observer becomes active, so a user who
            // is already a fan makes the dialog close right after it appears.
            if (FansManager.getInstance().containsFan(roomUser.getIdx())) {
                dismissAllowingStateLoss();
            }
        });
        // Records this user's idx with the current time on every view creation, including
        // recreations.
        LocalDataStore.getInstance(getContext()).saveExitRoomFollow(roomUser.getIdx(), System.currentTimeMillis());

        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The window size is fixed at 300 by 283 dp, converted to pixels when the dialog starts.
        setWindowLayout(Gravity.CENTER, DeviceUtils.dp2px(300.0F), DeviceUtils.dp2px(283.0F));
    }
}
