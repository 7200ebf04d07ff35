/*
 * Shows a room's seat strip and VIP user list, building one VipSeatBean for each room user whose
 * carsid matches a mount in the mount list and who passes the RoomVisibility check. onCreate
 * copies the user lists and mount list from the arguments. onViewCreated turns them into the
 * sorted seat list and binds both RecyclerViews. Two EventBus handlers then keep the seat list in
 * step with mount changes and visibility messages, and they rely on seatList, which only exists
 * once onViewCreated has run. Clicks on either list hand a user idx plus the whole room user list
 * to the RoomUserListListener.
 */
package com.zalveren.miaolive.ui.fragment.seat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.app.ui.adapter.ItemClickListener;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.callback.RoomUserListListener;
import com.zalveren.miaolive.databinding.FragmentVipSeatBinding;
import com.zalveren.miaolive.databinding.ItemVipSeatBinding;
import com.zalveren.miaolive.model.MountChangeInfo;
import com.zalveren.miaolive.model.PropsInfo;
import com.zalveren.miaolive.model.RoomInvisible;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.VipSeatBean;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.ui.adapter.VipUserAdapter;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.RoomVisibility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipSeatFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener {

    private FragmentVipSeatBinding binding;
    private VipSeatAdapter seatAdapter;
    private VipUserAdapter userAdapter;
    /**
     * Seats shown in the horizontal list; passed to the seat adapter and edited in place by both
     * handlers, each edit followed by a notify call.
     */
    private List<VipSeatBean> seatList;
    private ArrayList<RoomUser> vipUserList = new ArrayList<>();
    /**
     * Every room user from the arguments; the handlers look users up here by idx and update their
     * invisible values in place.
     */
    private ArrayList<RoomUser> roomUserList = new ArrayList<>();
    /**
     * Stays null when the arguments lack it; the seat loop and findMountById both handle that
     * case.
     */
    private ArrayList<PropsInfo> mountList;
    private RoomUserListListener listener;
    /**
     * The current user's own seat, kept so it can be shown again when the user becomes visible.
     */
    private VipSeatBean mySeat;

    public static VipSeatFragment newInstance(Bundle args) {
        VipSeatFragment fragment = new VipSeatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // When arguments exist, both list keys must be present, because addAll is called on
            // each result.
            ArrayList<RoomUser> vipUsers = arguments.getParcelableArrayList("room_vip_user_list");
            ArrayList<RoomUser> roomUsers = arguments.getParcelableArrayList("room_user_list");
            mountList = (ArrayList<PropsInfo>) arguments.getSerializable("mount_list");
            vipUserList.addAll(vipUsers);
            roomUserList.addAll(roomUsers);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vip_seat, container, false);
        return binding.getRoot();
    }

    /**
     * May be left unset; both click paths check for null and then do nothing.
     */
    public void setListener(RoomUserListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvBuyVip.setOnClickListener(this);
        binding.tvBuySeat.setOnClickListener(this);
        seatList = new ArrayList<>();
        // A user gets a seat only when some mount's id equals their carsid, e.g. carsid 5 with a
        // mount whose mountid is 5; users with no match are left out.
        for (RoomUser user : roomUserList) {
            VipSeatBean seatBean = new VipSeatBean();
            if (CommonUtils.isNotEmptyList(mountList)) {
                for (PropsInfo prop : mountList) {
                    if (user.getCarsid() == prop.getMountid()) {
                        seatBean.setUserId(user.getIdx());
                        seatBean.setLevel(user.getLevel());
                        seatBean.setGrade(user.getGrandLevel());
                        seatBean.setNickName(user.getNickname());
                        seatBean.setMountId(prop.getMountid());
                        seatBean.setMallIcon(prop.getMallIcon());
                        seatBean.setPrice(prop.getPrice());
                        // mySeat is recorded before the visibility check, so the current user's
                        // seat is kept even when it is hidden now and can be restored later.
                        if (user.getIdx() == User.get().getIdx()) {
                            mySeat = seatBean;
                        }
                        // Only users who pass the visibility test are added, and the break stops
                        // at the first matching mount; a hidden user's loop keeps scanning the
                        // remaining mounts.
                        if (!RoomVisibility.isBit2OrBit0Set(user.getLevel(), user.getInvisible())) {
                            seatList.add(seatBean);
                            break;
                        }
                    }
                }
            }
        }
        // Only the empty case is handled here; the empty view is hidden later only when a seat is
        // added.
        if (seatList.size() == 0) {
            this.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            // Seat order comes from VipSeatBean.compare; every later insert or change re-sorts
            // with the same comparator.
            Collections.sort(seatList, VipSeatBean::compare);

        }
        seatAdapter = new VipSeatAdapter(getActivity(), seatList);
        binding.seatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.seatRecyclerView.setAdapter(seatAdapter);
        seatAdapter.setItemClickListener(new ItemClickListener<VipSeatBean>() {
            @Override
            public void onItemClick(ViewGroup vg, View v, VipSeatBean item, int position) {
                // position indexes seatList, which matches the adapter's rows as long as each edit
                // has been followed by a notify call.
                if (listener != null) {
                    listener.onUsersLoaded(seatList.get(position).getUserId(), roomUserList);
                }
            }
        });
        userAdapter = new VipUserAdapter(getActivity(), vipUserList);
        binding.vipUserRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.vipUserRecyclerView.setAdapter(userAdapter);
        // Nested scrolling is off so this list scrolls along with its parent rather than on its
        // own.
        binding.vipUserRecyclerView.setNestedScrollingEnabled(false);
        userAdapter.setOnItemClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MountChangeInfo changeInfo) {
        RoomUser user = findRoomUserByIdx(changeInfo.getUseridx());
        PropsInfo prop = findMountById(changeInfo.getMountid());
        if (user == null || prop == null) {
            return;
        }
        VipSeatBean seatBean = new VipSeatBean();
        seatBean.setUserId(user.getIdx());
        seatBean.setLevel(user.getLevel());
        seatBean.setGrade(user.getGrandLevel());
        seatBean.setNickName(user.getNickname());
        seatBean.setMountId(prop.getMountid());
        seatBean.setMallIcon(prop.getMallIcon());
        seatBean.setPrice(prop.getPrice());

        // Hidden users are skipped, so a mount change never adds or updates a seat for them.
        if (!RoomVisibility.isBit2OrBit0Set(user.getLevel(), user.getInvisible())) {
            boolean isNew = false;
            for (int i = 0; i < seatList.size(); i++) {
                // An existing seat only gets its mount, icon and price updated; its level, grade
                // and nickname stay as they were built.
                if (seatList.get(i).getUserId() == changeInfo.getUseridx()) {
                    seatList.get(i).setMountId(changeInfo.getMountid());
                    seatList.get(i).setMallIcon(prop.getMallIcon());
                    seatList.get(i).setPrice(prop.getPrice());
                    isNew = true;
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    Collections.sort(seatList, VipSeatBean::compare);
                    seatAdapter.notifyDataSetChanged();
                    break;
                }
            }
            // isNew is true when an existing seat was found, so this branch adds a seat for a user
            // who had none yet.
            if (!isNew) {
                seatList.add(0, seatBean);
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                Collections.sort(seatList, VipSeatBean::compare);
                seatAdapter.notifyDataSetChanged();
                binding.emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons open web pages, each chosen by a web type string.
        switch (view.getId()) {
            case R.id.tv_buy_vip:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_type", "web_level");
                startActivity(intent);
                break;
            case R.id.tv_buy_seat:
                WebActivity.startWebViewByWebType(requireActivity(), "web_props_store");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view, int position) {
        if (listener != null) {
            listener.onUsersLoaded(vipUserList.get(position).getIdx(), roomUserList);
        }
    }

    /**
     * Binds each seat row with the level and grade badge, the mount icon and the nickname.
     */
    public class VipSeatAdapter extends BaseAdapter<VipSeatBean, ItemVipSeatBinding> {

        public VipSeatAdapter(Context context, List<VipSeatBean> list) {
            super(list, R.layout.item_vip_seat);
        }

        @Override
        protected void bindItem(@NonNull ItemVipSeatBinding dataBinding, VipSeatBean item, int position) {
            dataBinding.userGradeLevel.initLevelRes(item.getLevel(), item.getGrade());
            dataBinding.ivSeat.setImage(item.getMallIcon());
            dataBinding.userName.setText(item.getNickName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRoomMessage eventRoomMessage) {
        if (eventRoomMessage.getMsgType() == 20906) {
            RoomInvisible invis = (RoomInvisible) eventRoomMessage.getMsgContent();
            // Room invisibility values 1 and 3 remove that user's seat, if present, and show the
            // empty view once no seats remain.
            if (invis.getRoominvisible() == 1 || invis.getRoominvisible() == 3) {
                for (int i = 0; i < seatList.size(); i++) {
                    if (invis.getUseridx() == seatList.get(i).getUserId()) {
                        seatList.remove(i);
                        seatAdapter.notifyItemRemoved(i);
                        if (seatList.size() == 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
            }
            if (!CommonUtils.isListEmpty(vipUserList)) {
                for (int i = 0; i < vipUserList.size(); i++) {
                    if (invis.getUseridx() == vipUserList.get(i).getIdx()) {
                        // The new value is computed from the user's current invisible flags
                        // combined with the message, not copied from the message.
                        int invisible = RoomVisibility.computeVisibility(vipUserList.get(i).getInvisible(), invis);
                        vipUserList.get(i).setInvisible(invisible);
                        // For every value except -1, the list is refreshed and a type 20907
                        // message with content 1 is posted on the default bus.
                        if (invis.getRoominvisible() != -1) {
                            userAdapter.notifyDataSetChanged();
                            EventRoomMessage event = new EventRoomMessage(20907, 1);
                            EventBus.getDefault().post(event);
                        }
                        break;
                    }
                }
            }

            // Updating the room user's flags too means later mount changes test visibility with
            // the new value.
            RoomUser roomUser = findRoomUserByIdx(invis.getUseridx());
            if (roomUser != null) {
                roomUser.setInvisible(RoomVisibility.computeVisibility(roomUser.getInvisible(), invis));
            }

            // The current user became visible again: put their own seat back
            if ((invis.getRoominvisible() == 0 || invis.getRoominvisible() == 2)
                    && invis.getUseridx() == User.get().getIdx()) {
                // The seat is put back only when it was recorded in onViewCreated and is not
                // already in the list; the list is re-sorted, so its index-0 insert is not its
                // final position.
                if (this.mySeat != null && seatList != null && !seatList.contains(mySeat)) {
                    this.seatList.add(0, mySeat);
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    Collections.sort(seatList, VipSeatBean::compare);
                    seatAdapter.notifyDataSetChanged();
                    if (binding.emptyView.getVisibility() == View.VISIBLE) {
                        binding.emptyView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Linear search returning the first room user with this idx, or null when none matches.
     */
    private RoomUser findRoomUserByIdx(int idx) {
        if (roomUserList == null) {
            return null;
        }
        for (RoomUser user : roomUserList) {
            if (user.getIdx() == idx) {
                return user;
            }
        }
        return null;
    }

    /**
     * Returns the first mount with this id, or null when the mount list is null or has no match.
     */
    private PropsInfo findMountById(int mountid) {
        if (mountList == null) {
            return null;
        }
        for (PropsInfo prop : mountList) {
            if (prop.getMountid() == mountid) {
                return prop;
            }
        }
        return null;
    }
}
