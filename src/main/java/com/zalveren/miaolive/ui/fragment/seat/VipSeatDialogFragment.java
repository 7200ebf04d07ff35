/*
 * Builds the VIP panel's arguments from the room view model and the current user's invisibility
 * bits, then shows the dialog. One shared argument bundle feeds the VIP seats page, the audience
 * page and the hide settings. Both pages report taps back here through onUsersLoaded. That method
 * closes the dialog and passes the matching RoomUser to the UserActionListener.
 */
package com.zalveren.miaolive.ui.fragment.seat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.callback.RoomUserListListener;
import com.zalveren.miaolive.callback.UserActionListener;
import com.zalveren.miaolive.manager.MountManager;
import com.zalveren.miaolive.model.RoomHideInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.adapter.FragmentPageAdapter;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.ui.view.HideSettingLayout;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.RoomVisibility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A room's VIP panel: the VIP seats page and the audience page (opened on "totalNum"), and the hide settings. A tap on a
 * user closes it and hands the user to the listener.
 */
public class VipSeatDialogFragment extends BaseDialogFragment implements RoomUserListListener {

    private UserActionListener listener;

    public static VipSeatDialogFragment newInstance(Bundle args) {
        VipSeatDialogFragment fragment = new VipSeatDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the panel on page: the room's users, its VIP users and the mounts, and my hide flags read
     * off my invisible bits.
     */
    public static void show(FragmentManager fm, RoomViewModel room, RoomHideInfo hideInfo, UserActionListener listener, int page) {
        RoomUser me = room.findRoomUserById(User.get().getIdx());
        // The panel is not shown when the current user is missing from the room's user list.
        if (me == null) return;
        int invisible = me.getInvisible();
        // Fills the caller's hideInfo in place. The first bit sets all-rooms entry, the second
        // all-rooms room, bit 3 this-room entry and bit 2 this-room room.
        hideInfo.setAllEnterState(RoomVisibility.isFirstBitSet(invisible));
        hideInfo.setAllRoomState(RoomVisibility.isSecondBitSet(invisible));
        hideInfo.setSelfEnterState(RoomVisibility.isBit3Set(invisible));
        hideInfo.setSelfRoomState(RoomVisibility.isBit2Set(invisible));
        Bundle bundle = new Bundle();
        // All pages and the hide settings read their data from this one bundle.
        bundle.putParcelableArrayList("room_user_list", room.getRoomUserList());
        bundle.putParcelableArrayList("room_vip_user_list", room.getVipRoomUserList());
        bundle.putSerializable("mount_list", MountManager.getInstance().getProps());
        bundle.putInt("room_id", room.getRoomId());
        bundle.putSerializable("event_hide_state", hideInfo);
        bundle.putParcelable("room_user", me);
        // Holds the page index to open, not a count: 0 is the VIP seats page and 1 is the audience
        // page, in the order of pages below.
        bundle.putInt("totalNum", page);
        VipSeatDialogFragment fragment = newInstance(bundle);
        fragment.setListener(listener);
        fragment.showDialog(fm);
    }

    public void setListener(UserActionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_vip_seat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        // Both pages get the same arguments, and this dialog as their listener.
        VipSeatFragment seats = VipSeatFragment.newInstance(args);
        seats.setListener(this);
        AudienceFragment audience = AudienceFragment.newInstance(args);
        audience.setListener(this);
        List<Fragment> pages = Arrays.asList(seats, audience);
        ViewPager pager = view.findViewById(R.id.view_pager);
        // The child fragment manager is used because the pages are nested in this dialog. Titles
        // must stay in the same order as pages.
        pager.setAdapter(new FragmentPageAdapter(getChildFragmentManager(), pages,
                new String[]{getString(R.string.vip_seat), getString(R.string.audience)}));
        SlidingTabLayout tabs = view.findViewById(R.id.tab_layout);
        tabs.setViewPager(pager);
        // Set after the tabs are attached, so the tab strip shows the opened page.
        pager.setCurrentItem(args.getInt("totalNum"));

        HideSettingLayout hideSetting = view.findViewById(R.id.hide_setting);
        // The hide settings appear over the pager only when the hide label is tapped, and get the
        // same arguments.
        view.findViewById(R.id.tv_hide).setOnClickListener(v -> {
            hideSetting.setPager(this, args);
            hideSetting.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onUsersLoaded(int userIdx, ArrayList<RoomUser> users) {
        // The dialog closes before the user is handed on. If the idx is not in the list, nothing
        // happens and the dialog stays open.
        for (RoomUser user : users) {
            if (user.getIdx() == userIdx) {
                dismiss();
                if (listener != null) listener.onUserClick(user);
                return;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then.
        applyDefaultWindow();
    }
}
