/*
 * Plays a falling red-packet rain for one packet passed in as an EventRedPacket argument.
 * onViewCreated shows the sender's name and photo, records the packet index, and starts the rain
 * with this fragment as its VisibilityListener. Its onHide callback sends unpackRedPackage for
 * that index, and onShow ends unpacking and reports the packet to redRainCallback.
 * EventRedPacketCash events from the EventBus flash the amount won in a cash label. Back presses
 * are ignored, and the close button only notifies the callback.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.tg.base.view.CircleImageView;
import com.zalveren.miaolive.callback.RedRainListener;
import com.zalveren.miaolive.callback.VisibilityListener;
import com.zalveren.miaolive.model.event.EventRedPacket;
import com.zalveren.miaolive.model.event.EventRedPacketCash;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.view.RedPacketRainView;
import com.zalveren.miaolive.util.CommonUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普通红包对话框
 */
public class RedPacketDialogFragment extends BaseDialogFragment implements VisibilityListener {
    /**
     * Copied from the packet in onViewCreated; it stays 0 until then, and the socket calls use
     * whatever value it holds.
     */
    private int packetIndex;
    private RedPacketRainView rainView;
    private TextView cashView;
    private EventRedPacket redPacket;
    private RedRainListener redRainCallback;

    public RedPacketDialogFragment() {
    }

    /**
     * Stores the packet as a Parcelable under "redPacket", which onViewCreated reads back.
     */
    public static RedPacketDialogFragment newInstance(EventRedPacket redPacket) {
        RedPacketDialogFragment redPacketDialogFragment = new RedPacketDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("redPacket", redPacket);
        redPacketDialogFragment.setArguments(args);
        return redPacketDialogFragment;
    }

    public void setRedRainCallback(RedRainListener listener) {
        redRainCallback = listener;
    }

    /**
     * Detaches the listener before stopping, so a stopping rain cannot call back into this
     * fragment. Nulling the field makes repeated calls no-ops. onDestroyView calls it, and the
     * host may call it earlier.
     */
    public void releaseRainView() {
        if (rainView != null) {
            rainView.setRedPacketListener(null);
            rainView.stopFalling();
            rainView = null;
        }
    }

    @Override
    public void onHide() {
        BaseSocket.getInstance().unpackRedPackage(packetIndex, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onEvent to receive cash events.
        registerEventBus();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With back disabled, the rain ends only through the close button's callback or the host.
        Dialog dl = new Dialog(getActivity(), R.style.ActivityDialog_RedPacket) {
            @Override
            public void onBackPressed() {
                // 不响应 back 事件
            }
        };
        return dl;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_red_packet, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseRainView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRedPacketCash cash) {
        // Cash events can arrive after the fragment has left its activity.
        if (getActivity() == null) return;
        int value = cash.getCash();
        // A zero amount leaves the label unchanged.
        if (value == 0) return;
        cashView.setTextColor(Color.YELLOW);
        cashView.setText(getString(R.string.add_coin_tip2, value));
        AnimationSet set = new AnimationSet(true);
        set.setDuration(500);
        set.setInterpolator(new LinearInterpolator());
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        // Fades from fully opaque to invisible over 500 ms while sliding up from getY() + 100
        // pixels below to its place. For example, a label at y 40 starts 140 pixels lower.
        TranslateAnimation slideUp = new TranslateAnimation(0.0f, 0.0f,
                cashView.getY() + 100.0f, 0.0f);
        set.addAnimation(fadeOut);
        set.addAnimation(slideUp);
        cashView.startAnimation(set);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            redPacket = args.getParcelable("redPacket");
            TextView nameView = view.findViewById(R.id.user_name);
            CircleImageView headView = view.findViewById(R.id.user_head);
            nameView.setSelected(true);
            nameView.setText(redPacket.getNickname());
            String photo = redPacket.getPhoto();
            if (CommonUtils.isNotEmpty(photo)) {
                headView.setImage(photo);
            }
            packetIndex = redPacket.getIndex();
            cashView = view.findViewById(R.id.cash);
            rainView = view.findViewById(R.id.red_packet_rain);
            rainView.setRedPacketListener(this);
            rainView.startFalling();
            // The close button does not dismiss this dialog itself; closing is left to
            // redRainCallback.
            view.findViewById(R.id.close_packet).setOnClickListener((v) -> {
                        if (redRainCallback != null) {
                            redRainCallback.closeRedRain();
                        }
                    }
            );
        }
    }

    @Override
    public void onShow() {
        BaseSocket.getInstance().endUnPackRedPackage(packetIndex);
        if (redRainCallback != null) {
            redRainCallback.redRainEnded(redPacket);
        }
    }
}
