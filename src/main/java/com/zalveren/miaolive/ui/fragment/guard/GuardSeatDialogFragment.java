/*
 * Bottom sheet listing the guards of the user whose id comes in the arguments, in a three-column
 * grid whose first cell spans the full row. loadSeats fetches the list with type 2 into seatList,
 * which the adapter also holds, adding a placeholder for an empty result or, when the room is not
 * live, a purchase seat at the end; room events 20810 and 20840 clear it and load again. Tapping a
 * placeholder opens the guard purchase dialog, and tapping a guard opens a user card whose actions
 * are forwarded to the RoomUserListener before the sheet closes. When the top guard is not the
 * room's guard star, its small picture goes to the OnSmallPicListener.
 */
package com.zalveren.miaolive.ui.fragment.guard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.view.CircleImageView;
import com.app.ui.adapter.ItemClickListener;
import com.zalveren.miaolive.base.BaseBottomSheetDialogFragment;
import com.zalveren.miaolive.callback.RoomUserListener;
import com.zalveren.miaolive.callback.UserActionHelper;
import com.zalveren.miaolive.callback.UserActionListener;
import com.zalveren.miaolive.model.GuardBean;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.adapter.GuardSeatAdapter;
import com.zalveren.miaolive.ui.fansgroup.RoomFansGroupGuardDF;
import com.zalveren.miaolive.ui.fragment.UserCardDF;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 守护席位
 *
 */
public class GuardSeatDialogFragment extends BaseBottomSheetDialogFragment implements UserActionListener, View.OnClickListener, ItemClickListener<GuardBean> {
    private GuardSeatAdapter seatAdapter;
    /**
     * Handed to the adapter in onViewCreated; loadSeats and onEvent change it in place and then
     * notify.
     */
    private List<GuardBean> seatList = new ArrayList<>();
    private TextView headTitle;
    private int userIdx;
    private String userHead;
    /**
     * When true, the open-guard layout is hidden, placeholder taps do nothing and no purchase seat
     * is appended.
     */
    private boolean isLive;
    private int guardStarId;
    private RoomUserListener userListener;
    private RoomViewModel roomViewModel;
    /**
     * Kept so the kick confirmation can close the card after kicking.
     */
    private UserCardDF userCardDialog;
    private TextView emptyMessage;
    private OnSmallPicListener picListener;
    /**
     * Filled from the arguments and passed to every user card.
     */
    private ArrayList<RoomUser> roomUsers = new ArrayList<>();

    /**
     * Clears the reference after dismissing, so a second call does nothing.
     */
    private void dismissUserCard() {
        if (userCardDialog != null) {
            userCardDialog.dismissAllowingStateLoss();
            userCardDialog = null;
        }
    }

    private void loadSeats() {
        // RxLife.toMain delivers results on the main thread and ties the request to this
        // fragment's lifecycle.
        addDisposable(LiveApi.getGuardListByType(userIdx, 2)
                .to(RxLife.toMain(this))
                .subscribe(guardListInfo -> {
                    int size = guardListInfo.getResult().size();
                    // An empty result becomes one full-width placeholder flagged empty, and the
                    // title keeps its earlier count.
                    if (size == 0) {
                        GuardBean bean = new GuardBean();
                        bean.setViewType(2);
                        bean.setEmpty(true);
                        bean.setMyName(getString(R.string.guard_seat_empty));
                        seatList.add(bean);
                        emptyMessage.setVisibility(isLive ? View.VISIBLE : View.GONE);
                    } else {
                        // The first guard gets view type 2, the same type the empty placeholder
                        // uses, and sits in the full-width first cell.
                        guardListInfo.getResult().get(0).setViewType(2);
                        seatList.addAll(guardListInfo.getResult());
                        // Counted before the purchase seat is appended, so four guards show 4
                        // while seatList then holds 5 when not live.
                        headTitle.setText(getString(R.string.guard_seat, seatList.size()));
                        if (!isLive) {
                            GuardBean bean = new GuardBean();
                            bean.setViewType(3);
                            bean.setMyName(getString(R.string.guard_seat_empty));
                            seatList.add(bean);
                        }
                        // Only a top guard other than the room's guard star triggers the picture
                        // callback.
                        if (guardListInfo.getResult().get(0).getUseridx() != guardStarId) {
                            if (picListener != null) {
                                picListener.onSmallPicReady(guardListInfo.getResult().get(0).getSmallpic());
                            }
                        }
                    }
                    seatAdapter.notifyDataSetChanged();
                }, this::onSeatLoadError));
    }



    public static GuardSeatDialogFragment newInstance(Bundle bundle) {

        GuardSeatDialogFragment fragment = new GuardSeatDialogFragment();

        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * A plain click on a user in the card is forwarded as onUserKick, then the sheet closes.
     */
    @Override
    public void onUserClick(RoomUser roomUser) {
        if (userListener != null) {
            userListener.onUserKick(roomUser);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Error path of loadSeats: a message of 106 builds the same empty placeholder as an empty
     * result, any other error leaves the list unchanged, and the result is false either way.
     */
    public boolean onSeatLoadError(Throwable throwable) throws Exception {
        if (Integer.parseInt(throwable.getLocalizedMessage()) == 106) {
            GuardBean bean = new GuardBean();
            bean.setViewType(2);
            bean.setEmpty(true);
            bean.setMyName(getString(R.string.guard_seat_empty));
            seatList.add(bean);
            emptyMessage.setVisibility(isLive ? View.VISIBLE : View.GONE);
            seatAdapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, GuardBean data, int position) {
        // When the room is not live and has no guards, the single placeholder is both position 0
        // and last; this first branch catches it.
        if (position == 0 && data.isEmpty()) {
            if (!isLive) {
                openGuardPurchase();
            }
        } else if (position == seatList.size() - 1 && !isLive) {
            openGuardPurchase();
        } else {
            // Any other seat opens a user card as a child dialog, with this fragment receiving its
            // actions.
            userCardDialog = UserCardDF.newInstance(roomViewModel, data.getUseridx(), true, roomUsers);
            userCardDialog.setListener(this);
            userCardDialog.show(getChildFragmentManager());
        }
    }

    /**
     * Shown on the parent manager, so the purchase dialog stays up after this sheet dismisses.
     */
    public void openGuardPurchase() {
        RoomFansGroupGuardDF guardDialog = RoomFansGroupGuardDF.newInstance();
        guardDialog.show(getParentFragmentManager());
        dismissAllowingStateLoss();
    }

    public void setPicListener(OnSmallPicListener picListener) {
        this.picListener = picListener;
    }

    public void setUserListener(RoomUserListener userListener) {
        this.userListener = userListener;
    }

    /**
     * A long click is forwarded as onUserUpdate, then the sheet closes.
     */
    @Override
    public void onUserLongClick(RoomUser user) {
        if (userListener != null) {
            userListener.onUserUpdate(user);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Asks for confirmation; on OK it sends a kick over the socket and closes only the user card,
     * leaving this sheet open.
     */
    @Override
    public void onUserFollow(RoomUser user) {
        new AlertDialog.Builder(getActivity())
                .setMessage(getResources().getString(R.string.kick_out_confirm))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    BaseSocket.getInstance().kickOutUser(user.getIdx());
                    dismissUserCard();
                })
                .show();
    }

    /**
     * Forwarded as onUserEnter, then the sheet closes.
     */
    @Override
    public void onUserMute(RoomUser user) {
        if (userListener != null) {
            userListener.onUserEnter(user);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_open_guard) {
            openGuardPurchase();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for EventBus so that onEvent receives room messages.
        registerEventBus();
        Bundle arg = getArguments();
        // Without arguments every field keeps its default and roomUsers stays empty.
        if (arg != null) {
            userIdx = arg.getInt("useridx");
            userHead = arg.getString("user_head");
            isLive = arg.getBoolean("room_is_live");
            guardStarId = arg.getInt("room_guard_star_id");
            roomViewModel = getViewModel(RoomViewModel.class);
            ArrayList<RoomUser> arr_user = arg.getParcelableArrayList("room_user_list");
            roomUsers.addAll(arr_user);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_guard_seat, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRoomMessage message) {
        if (message != null) {
            // Either type clears the seats before reloading, so the reload does not append to old
            // entries.
            if (20810 == message.getMsgType() || 20840 == message.getMsgType()) {
                seatList.clear();
                loadSeats();
            }
        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvOpen = view.findViewById(R.id.tv_open_guard);
        emptyMessage = view.findViewById(R.id.iv_live_empty_message);
        ConstraintLayout layoutOpen = view.findViewById(R.id.layout_open_guard);
        headTitle = view.findViewById(R.id.tv_head);
        // Shows 0 until loadSeats fills in the real count.
        headTitle.setText(getString(R.string.guard_seat, 0));
        CircleImageView circleImageView = view.findViewById(R.id.user_head);
        if (isLive) {
            layoutOpen.setVisibility(View.GONE);
        }
        circleImageView.setImage(userHead);
        tvOpen.setOnClickListener(this);
        GridLayoutManager lm = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        // Position 0 takes all three columns; every other seat takes one.
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(lm);
        seatAdapter = new GuardSeatAdapter(getContext(), seatList);
        seatAdapter.setEmptySeatHidden(isLive);
        seatAdapter.setItemClickListener(this);
        recyclerView.setAdapter(seatAdapter);
        // Called last, after headTitle, emptyMessage and seatAdapter are assigned, since the load
        // callbacks use all three.
        loadSeats();
    }

    @Override
    public void onUserRank(RoomUser user, int type) {
        if (userListener != null) {
            userListener.onUserSeatChanged(user, type);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onClose() {
        UserActionHelper.bindUserAction(this);
    }


    /**
     * Receives the top guard's small picture from loadSeats.
     */
    public interface OnSmallPicListener {
        void onSmallPicReady(String smallPic);
    }
}
