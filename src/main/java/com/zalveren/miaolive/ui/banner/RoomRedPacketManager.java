/*
 * Drives the room's red packet and blessing bag widgets. Each view is inflated from a view stub on
 * first use and started with server data, and its clicks lead to dialogs or socket messages.
 * setRedPacketProgress must supply the progress before showRedPacketView or onRedPacketMessage. A
 * red packet click calls openRedPacket, which shows either the received-amount dialog or a cover
 * dialog whose button acts on grabState. redPacketStatus is shared with callers through its getter
 * and set back to status 0 when the view is hidden or its countdown stops.
 */
package com.zalveren.miaolive.ui.banner;

import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.manager.FansManager;
import com.zalveren.miaolive.model.BlessingBagInfo;
import com.zalveren.miaolive.model.RedPacketMessage;
import com.zalveren.miaolive.model.RedPacketOpen;
import com.zalveren.miaolive.model.RedPacketProgress;
import com.zalveren.miaolive.model.RedPacketStatus;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.fragment.BlessingBagFailDF;
import com.zalveren.miaolive.ui.fragment.WebDialogFragment;
import com.zalveren.miaolive.ui.fragment.drawlottery.banner.BannerTickListener;
import com.zalveren.miaolive.ui.fragment.redactive.RedPacketCoverDF;
import com.zalveren.miaolive.ui.fragment.redactive.RedPacketReceiveDF;
import com.zalveren.miaolive.ui.multiplayervideo.MultiplayerRoomCallback;
import com.zalveren.miaolive.ui.view.RoomBlessingBagView;
import com.zalveren.miaolive.ui.view.RoomRedPacketView;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.struct.FixedString;

public class RoomRedPacketManager {

    private final View rootView;
    private final FragmentActivity activity;
    private final MultiplayerRoomCallback roomCallback;
    private final RoomViewModel viewModel;
    /**
     * Never null, so getRedPacketStatus always returns an object. Statuses 1 and 2 change how the
     * packet opens, and 0 is the reset value.
     */
    private RedPacketStatus redPacketStatus = new RedPacketStatus();
    private RedPacketProgress redPacketProgress;
    private RoomRedPacketView redPacketView;
    private RoomBlessingBagView blessingBagView;
    private int blessingBagStatus;

    /**
     * Chosen in showRedPacketCover and read by the cover's button at click time, so a successful
     * follow that sets 9 changes what the next click does.
     */
    private int grabState;

    public RoomRedPacketManager(FragmentActivity activity, View rootView, RoomViewModel viewModel, MultiplayerRoomCallback roomCallback) {
        this.rootView = rootView;
        this.activity = activity;
        this.viewModel = viewModel;
        this.roomCallback = roomCallback;
    }

    private void openRedPacket() {
        // Status 2 shows the received dialog at once, with cash and id taken from the status; any
        // other status goes through the cover.
        if (redPacketStatus.getNStatus() == 2) {
            RedPacketOpen redPacketOpen = new RedPacketOpen();
            redPacketOpen.setNCash(redPacketStatus.getNCash());
            redPacketOpen.setNRedId(redPacketStatus.getNRedId());
            RedPacketReceiveDF.newInstance(redPacketOpen, redPacketStatus.getSenderName()).show(activity.getSupportFragmentManager());
        } else {
            showRedPacketCover();
        }
    }

    private void showRedPacketCover() {
        // With no progress there is nothing to show. redPacketView is used below without a check,
        // so showRedPacketView must have run first.
        if (redPacketProgress == null) {
            return;
        }
        // The remaining countdown is copied from the view so the cover gets the current time.
        redPacketProgress.setNTime((int) redPacketView.getLastTime());

        //根据领取条件确定状态
        if (redPacketStatus.getNStatus() == 1) {
            // Status 1 makes the cover grabbable (9) whatever the condition.
            grabState = 9;
        } else if (redPacketProgress.getNCondition() == 1 && FansManager.getInstance().containsFan(viewModel.getWatchAnchorId())) {
            grabState = 9;
            BaseSocket.getInstance().attentionUser(viewModel.getWatchAnchorId(), true);
        } else {
            grabState = redPacketProgress.getNCondition();
        }


        RedPacketCoverDF df = RedPacketCoverDF.newInstance(redPacketProgress, viewModel.getWatchAnchorId(), grabState);
        df.show(activity.getSupportFragmentManager());
        // The listener is set after show, and the lambda reads grabState and the view's time at
        // click time, not when it is created.
        df.setListener(() -> {
            // The watched anchor cannot grab their own packet.
            if (viewModel.getWatchAnchorId() == User.get().getIdx()) {
                ToastUtils.showResToast(R.string.red_anchor_not_grab);
                return;
            }

            switch (grabState) {
                case 0:
                case 9:
                    // Grabbing sends code 20913 with the red id, user id, anchor id, 0 and the
                    // nickname as a 64-character fixed string. It is sent only once the view's
                    // countdown has reached zero; before that a toast is shown and the cover stays
                    // open.
                    if (redPacketView.getLastTime() <= 0) {
                        FixedString nickname = new FixedString(User.get().getNickname(), 64);
                        BaseSocket.getInstance().sendMsg(20913,
                                redPacketProgress.getNRedId(), User.get().getIdx(),
                                viewModel.getWatchAnchorId(), 0, nickname);
                        df.dismissAllowingStateLoss();
                    } else {
                        ToastUtils.showToast("未到生效时间");
                    }
                    break;
                case 1:
                    // Follows the anchor through the API. On success the state becomes 9 and the
                    // cover switches to its opened look without closing; failures go to the shared
                    // follow error toast.
                    LiveApi.followUser(viewModel.getWatchAnchorId(), 1).to(RxLife.toMain(activity))
                            .subscribe(code -> {
                                grabState = 9;
                                df.showOpenedCover();
                            }, FollowErrorHandler.INSTANCE);
                    break;
                case 2:
                    // Conditions 2 and 3 close the cover and hand over to the room callback, if
                    // there is one; other values do nothing.
                    df.dismissAllowingStateLoss();
                    if (roomCallback != null) {
                        roomCallback.onVideoToggle();
                    }
                    break;
                case 3:
                    df.dismissAllowingStateLoss();
                    if (roomCallback != null) {
                        roomCallback.onRoomClosed();
                    }
                    break;
            }
        });

    }

    public void releaseBlessingBagTimer() {
        if (blessingBagView != null) {
            blessingBagView.timerDispose();
        }
    }

    public void onRedPacketMessage(RedPacketMessage packetMessage) {
        // A message for the packet now on screen reopens it through openRedPacket. Any other
        // packet shows the received dialog with cash -1 and the sender's name. Needs
        // redPacketProgress set, and redPacketView as well when the ids match.
        if (packetMessage.getRedId() == redPacketProgress.getNRedId() && redPacketView.getVisibility() == View.VISIBLE) {
            openRedPacket();
        } else {
            RedPacketOpen redPacketOpen = new RedPacketOpen();
            redPacketOpen.setNCash(-1);
            redPacketOpen.setNRedId(packetMessage.getRedId());
            RedPacketReceiveDF.newInstance(redPacketOpen, packetMessage.getFromName()).show(activity.getSupportFragmentManager());
        }
    }

    public RedPacketStatus getRedPacketStatus() {
        return redPacketStatus;
    }

    public RedPacketProgress getRedPacketProgress() {
        return redPacketProgress;
    }

    public boolean isRedPacketShowing() {
        return redPacketView != null && redPacketView.getVisibility() == View.VISIBLE;
    }

    /**
     * Hiding sets the status back to 0 and disposes the view's notify and countdown subscriptions
     * when present. Nothing happens if the view was never inflated.
     */
    public void hideRedPacket() {
        if (redPacketView != null) {
            redPacketView.setVisibility(View.GONE);
            redPacketStatus.setNStatus(0);
            if (redPacketView.getNotifyViewDisposable() != null) {
                redPacketView.getNotifyViewDisposable().dispose();
            }
            if (redPacketView.getCounterTime() != null) {
                redPacketView.getCounterTime().dispose();
            }
        }
    }

    public void setBlessingBagStatus(int blessingBagStatus) {
        this.blessingBagStatus = blessingBagStatus;
    }

    public void setRedPacketProgress(RedPacketProgress redPacketProgress) {
        this.redPacketProgress = redPacketProgress;
    }

    public void showBlessingBag(BlessingBagInfo bagInfo) {
        // Inflated once. The layout must contain vs_blessing_bag on the first call, since the view
        // is used below without a check.
        if (blessingBagView == null) {
            ViewStub viewStub = rootView.findViewById(R.id.vs_blessing_bag);
            if (viewStub != null) {
                blessingBagView = (RoomBlessingBagView) viewStub.inflate();
            }
        }
        // The listener is replaced on each call and captures this call's bagInfo, while
        // blessingBagStatus is read at click time.
        blessingBagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 only shows a toast.
                if (blessingBagStatus == 1) {
                    ToastUtils.showResToast(R.string.blessing_bag_already_get);
                } else {
                    // At percent 1, users below grade level 3 get the fail dialog, and others send
                    // grab code 20921 with the bag id and their own id. Any other percent opens
                    // the info page.
                    if (bagInfo.getPercent() == 1) {
                        if (User.get().getGradeLevel() < 3) {
                            BlessingBagFailDF.newInstance(viewModel.getWatchAnchorId()).show(activity.getSupportFragmentManager());
                        } else {
                            BaseSocket.getInstance().sendMsg(20921, bagInfo.getNLuckBagId(), User.get().getIdx());
                            ToastUtils.showResToast(R.string.grab_going);
                        }
                    } else {
                        openLuckyBagInfo();
                    }

                }
            }

        });
        blessingBagView.start(bagInfo);
    }

    public void openLuckyBagInfo() {
        // Opens the bag info page in a web dialog, with the watched anchor added as the anchoridx
        // query parameter.
        WebDialogFragment.newInstance(
                TypedFactory.parseD(ServerUrls.getBroadUrl("/H5/Luckybag/info"))
                        .add("anchoridx", viewModel.getWatchAnchorId())
                        .getUrl(), -1).show(activity.getSupportFragmentManager());

    }


    public void showRedPacketView() {
        // Progress for another anchor is ignored; redPacketProgress must be non-null here.
        if (redPacketProgress.getNAnChorIdx() != viewModel.getWatchAnchorId()) {
            return;
        }
        // Inflated once from vs_room_red_packet and reused.
        if (redPacketView == null) {
            ViewStub viewStub = rootView.findViewById(R.id.vs_room_red_packet);
            if (viewStub != null) {
                redPacketView = (RoomRedPacketView) viewStub.inflate();
            }
        }
        redPacketView.setNotifyViewpagerListener(new BannerTickListener() {
            @Override
            public void onTick() {

            }

            @Override
            public void onStop() {
                // When the view's countdown stops, the status goes back to 0, so the next click
                // shows the cover rather than the received dialog.
                redPacketStatus.setNStatus(0);
            }
        });
        redPacketView.setOnRedPacketClickListener(this::openRedPacket);
        redPacketView.start(redPacketProgress, viewModel);
    }

}
