/*
 * Dialog fragment, fixed to the bottom of the screen, that lists the members of one user's fan
 * group and lets the viewer join it. newInstance puts the user id and nickname in the arguments.
 * onViewCreated reads them, sets the title and loads the members into a list shared with the
 * adapter. Joining takes the room id and room type from the RoomViewModel, then shows the server
 * message and reloads the members. Requests go through RxLife.toMain with this fragment, so
 * results arrive on the main thread.
 */
package com.zalveren.miaolive.ui.fansgroup;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.FragmentFansGroupMemberBinding;
import com.zalveren.miaolive.model.FansGroupBean;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.List;

import kotlin.collections.ArrayDeque;

import org.jetbrains.annotations.NotNull;

public class FansGroupMemberDF extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Argument keys, written by newInstance and read in onViewCreated.
     */
    private static final String PARAM_USER_IDX = "param_user_idx";
    private static final String PARAM_NICK_NAME = "param_nick_name";
    private FragmentFansGroupMemberBinding binding;
    private FansGroupAdapter adapter;

    /**
     * Loading the members failed: the default error handling shows it.
     */
    static boolean onMembersLoadError(Throwable throwable) {
        return false;
    }
    /**
     * Member list shared with the adapter. It is cleared and refilled in place, so the adapter
     * always sees the current contents.
     */
    private List<FansGroupBean> members;

    /**
     * Id of the user whose fan group is shown. It stays 0 when the fragment has no arguments.
     */
    private int userIdx;
    private RoomViewModel roomViewModel;

    /**
     * Use this factory method so that the arguments exist when onViewCreated reads them.
     */
    public static FansGroupMemberDF newInstance(int userIdx, String nickName) {
        Bundle args = new Bundle();
        args.putInt(PARAM_USER_IDX, userIdx);
        args.putString(PARAM_NICK_NAME, nickName);
        FansGroupMemberDF fragment = new FansGroupMemberDF();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fans_group_member, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the dialog to the bottom. It passes the width field from the base dialog and a
        // height of 500 dp converted to pixels.
        configureWindow(Gravity.BOTTOM, width, DeviceUtils.dp2px(500.0F));
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        roomViewModel = getViewModel(RoomViewModel.class);
        // Kotlin's ArrayDeque is a mutable list, so it works as the adapter's backing List.
        members = new ArrayDeque<>();
        adapter = new FansGroupAdapter(getContext(), members);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        Bundle bundle = getArguments();
        // Without arguments, the title is not set and no members are loaded.
        if (bundle != null) {
            userIdx = bundle.getInt(PARAM_USER_IDX);
            String nickName = bundle.getString(PARAM_NICK_NAME);
            // The nickname is shortened by ellipsize with 4, and the fan-group suffix is added to
            // form the title.
            nickName = NumberFormatUtil.ellipsize(nickName, 4) + "的粉丝团";

            binding.titleText.setText(nickName);

            loadMembers();
        }
    }

    private void loadMembers() {
        // Fetches the members of userIdx's fan group, passing 1 and 1000 as the second and third
        // arguments.
        LiveApi.getFansGroupUsers(userIdx, 1, 1000)
                .to(RxLife.toMain(this))
                .subscribe(fansGroupList -> {
                    // A null or empty list shows the empty layout and image. The earlier members
                    // and count are left as they were.
                    if (fansGroupList.getList() != null && fansGroupList.getList().size() > 0) {
                        binding.emptyLayout.setVisibility(View.GONE);
                        binding.emptyImage.setVisibility(View.GONE);

                        // The count comes from the size of the returned list. For 12 entries, the
                        // text is "粉丝团成员12人".
                        String count = "粉丝团成员" + fansGroupList.getList().size() + "人";
                        binding.memberCount.setText(count);

                        members.clear();
                        members.addAll(fansGroupList.getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        binding.emptyImage.setVisibility(View.VISIBLE);
                    }
                }, FansGroupMemberErrorHandler.INSTANCE);
    }

    private void joinFansGroup() {
        int roomId;
        // Room type 0 takes the room id from the view model's anchor. Every other type uses the
        // view model's own room id.
        if (roomViewModel.roomType == 0) {
            roomId = roomViewModel.getAnchor().getRoomId();
        } else {
            roomId = roomViewModel.getRoomId();
        }

        LiveApi.joinFansGroup(User.get().getIdx(), userIdx, roomId, roomViewModel.roomType)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    // A null message skips both the toast and the reload. A failure shows the
                    // error message as a toast.
                    if (s != null) {
                        ToastUtils.showToast(s);
                        loadMembers();
                    }
                }, throwable -> ToastUtils.showToast(throwable.getMessage()));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_join_fans_group:
                joinFansGroup();
                break;
            case R.id.iv_member_back:
                // dismissAllowingStateLoss closes the dialog even after the activity has saved its
                // state, when a plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}
