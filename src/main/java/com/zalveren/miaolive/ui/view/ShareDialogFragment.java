/*
 * Registers for events on creation, inflates the share layout and wires two buttons to share with
 * scene 0 or 1. share builds one title from the arguments and passes it as both text arguments to
 * WeChatShare, together with the website host. When an EventShare reporting success arrives, the
 * dialog closes. Arguments must be set by the time a button is tapped, because requireArguments
 * throws otherwise.
 */
package com.zalveren.miaolive.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.event.EventShare;
import com.zalveren.miaolive.third.share.WeChatShare;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.util.ServerUrls;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shares a red packet to WeChat friends or moments: an invite to open it, or with "redpack_shar"
 * the amount withdrawn ("redpack_money"). Closes once the share is done.
 */
public class ShareDialogFragment extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must happen before a share can finish, because onEvent only receives EventShare while
        // this fragment is registered.
        registerEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share_red_packet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_share_friend).setOnClickListener(v -> share(0));
        view.findViewById(R.id.tv_share_moments).setOnClickListener(v -> share(1));
    }

    private void share(int scene) {
        Bundle args = requireArguments();
        // The withdraw title formats redpack_money into the string. A missing key reads as 0,
        // since getFloat defaults to 0.
        String title = args.getBoolean("redpack_shar")
                ? getString(R.string.red_packet_withdraw_share_title, args.getFloat("redpack_money"))
                : getString(R.string.red_packet_share_title);
        new WeChatShare(requireActivity(), ServerUrls.websiteHost, title, title, null).share(scene, 2);
    }

    @Subscribe
    public void onEvent(EventShare event) {
        // dismissAllowingStateLoss still works if the event arrives after the activity has saved
        // its state, where dismiss would throw.
        if (event.isSuccess()) dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        applyDefaultWindow();
    }
}
