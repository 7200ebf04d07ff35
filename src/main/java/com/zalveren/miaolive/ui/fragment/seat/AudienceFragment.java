/*
 * Lists the room's users from the arguments. It reports taps to the listener and updates a user's
 * invisibility when a 20906 room message arrives. The list is owned by this fragment and shared
 * with the adapter. Changes are made in place on the same objects, so a notifyDataSetChanged call
 * redraws them. Events are received from onCreate on but are applied only once the adapter exists.
 */
package com.zalveren.miaolive.ui.fragment.seat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.callback.RoomUserListListener;
import com.zalveren.miaolive.databinding.FragmentAudienceBinding;
import com.zalveren.miaolive.model.RoomInvisible;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.ui.adapter.VipUserAdapter;
import com.zalveren.miaolive.util.RoomVisibility;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The room's audience ("room_user_list"); a tap hands the user's idx to the listener, a visibility
 * change (20906) redraws the user.
 */
public class AudienceFragment extends BaseFragment {

    private FragmentAudienceBinding binding;
    /**
     * Copied from the arguments into this list; the adapter and the click handler use the same
     * instance.
     */
    private final ArrayList<RoomUser> users = new ArrayList<>();
    private VipUserAdapter adapter;
    private RoomUserListListener listener;

    public static AudienceFragment newInstance(Bundle args) {
        AudienceFragment fragment = new AudienceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(RoomUserListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        ArrayList<RoomUser> list = requireArguments().getParcelableArrayList("room_user_list");
        // A missing "room_user_list" leaves the list empty.
        if (list != null) users.addAll(list);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_audience, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new VipUserAdapter(getActivity(), users);
        adapter.setOnItemClickListener((v, position) -> {
            // The listener gets the tapped user's idx and the whole list.
            // VipSeatDialogFragment.onUsersLoaded then searches that list for the idx.
            if (listener != null) listener.onUsersLoaded(users.get(position).getIdx(), users);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRoomMessage event) {
        // Events that arrive before onViewCreated are dropped, and those users keep their old
        // invisibility.
        if (event.getMsgType() != 20906 || adapter == null) return;
        // The cast relies on type 20906 always carrying a RoomInvisible.
        RoomInvisible invisible = (RoomInvisible) event.getMsgContent();
        for (RoomUser user : users) {
            if (user.getIdx() == invisible.getUseridx()) {
                // The user's current bits are combined with the message by computeVisibility. Only
                // the first user with a matching idx is changed; a user who is not listed leaves
                // everything as it was.
                user.setInvisible(RoomVisibility.computeVisibility(user.getInvisible(), invisible));
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
