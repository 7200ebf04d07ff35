/*
 * Shows a bottom card for one room user, with photo, levels and nickname, and a follow button. The
 * user arrives in the arguments bundle written by newInstance and read in onCreate, so roomUser is
 * set before onCreateView needs it. A tap on the follow area sends the follow request, and its
 * disposable is handed to the base class. The request's result is not used to update the card;
 * instead the card watches the shared fans LiveData and, once it contains this user, marks the
 * button followed, disables it and closes itself.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.GradeLevelView;
import com.zalveren.miaolive.manager.FansManager;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.net.LiveApi;
import com.umeng.analytics.MobclickAgent;

public class AutoFollowDF extends BaseDialogFragment {

    private LinearLayout followLayout;
    private TextView followText;
    private RoomUser roomUser;

    /**
     * The subscription goes through addDisposable, so the base class clears it in onDestroyView or
     * onDestroy. The success consumer is empty because the visible change comes from the fans
     * observer set up in onCreateView.
     */
    private void followUser(int roomId) {
        addDisposable(LiveApi.followUser(roomId, 1)
                .to(RxLife.toMain(this))
                .subscribe(followCode -> {
                }, AutoFollowErrorHandler.INSTANCE));
    }

    /**
     * The follow failed: a toast says so.
     */
    static boolean onFollowError(Throwable throwable) {
        ToastUtils.showResToast(R.string.followedError);
        return true;
    }

    /**
     * The key is RoomUser's simple class name, the same key onCreate reads back. Because the user
     * travels in the arguments, it is restored when the framework recreates the fragment.
     */
    public static AutoFollowDF newInstance(RoomUser roomUser) {
        AutoFollowDF liveFollowDF = new AutoFollowDF();
        Bundle bundle = new Bundle();
        bundle.putParcelable(RoomUser.class.getSimpleName(), roomUser);
        liveFollowDF.setArguments(bundle);
        return liveFollowDF;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomUser = bundle.getParcelable(RoomUser.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.follow_popup_window, container, false);
        CircleImageView circleImageView = view.findViewById(R.id.sd_head);
        circleImageView.setImage(roomUser.getPhoto());

        GradeLevelView levelView = view.findViewById(R.id.user_grade_level);
        levelView.initLevelRes(roomUser.getLevel(), roomUser.getGrandLevel());
        TextView nameTextView = view.findViewById(R.id.tv_nickname);
        nameTextView.setText(roomUser.getNickname());

        followText = view.findViewById(R.id.tv_follow);
        followLayout = view.findViewById(R.id.ll_follow);
        followLayout.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "room_cardFollow_click");
            followUser(roomUser.getIdx());
        });

        // The observer is tied to the view's lifecycle, so it is removed with the view. LiveData
        // hands a newly active observer its current value, so if this user is already a fan the
        // card closes as soon as it starts. Emissions that do not contain this user leave the card
        // unchanged.
        FansManager.getInstance().getFansLiveData().observe(getViewLifecycleOwner(), fans -> {
            if (!FansManager.getInstance().containsFan(roomUser.getIdx())) {
                return;
            }
            followText.setText(R.string.followed);
            followLayout.setEnabled(false);
            dismissAllowingStateLoss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // The window is set up here directly (bottom, full width, content height, this card's own
        // animation style) rather than through configureWindow, which would apply the base class's
        // popup animation.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.PopupWindowAnimStyle;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
}
