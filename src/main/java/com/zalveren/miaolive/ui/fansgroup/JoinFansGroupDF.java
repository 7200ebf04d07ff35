/*
 * Dialog keyed by an anchor index passed in its arguments. Once the view exists it loads the
 * anchor's fans group summary into the name and count views, and the join button sends a join
 * request built from the RoomViewModel, toasting the server's message and closing on success. Both
 * requests go through addDisposable and RxLife, so they end with the dialog.
 */
package com.zalveren.miaolive.ui.fansgroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.DialogJoinFansGroupBinding;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

/**
 * An anchor's fans group in a room ("anchor_idx"): its name and member count, and joining it.
 */
public class JoinFansGroupDF extends BaseDialogFragment {

    private DialogJoinFansGroupBinding binding;
    /**
     * Read from the arguments in onViewCreated before any request uses it.
     */
    private int anchorIdx;

    /**
     * The index has to travel in the arguments, since onViewCreated reads it from there and a
     * recreated fragment keeps them.
     */
    public static JoinFansGroupDF newAnchorInstance(int anchorIdx) {
        Bundle args = new Bundle();
        args.putInt("anchor_idx", anchorIdx);
        JoinFansGroupDF fragment = new JoinFansGroupDF();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loading the group failed: the default error handling shows it.
     */
    static boolean onGroupLoadError(Throwable throwable) {
        return false;
    }

    /**
     * Joining failed: the server's message is shown.
     */
    static boolean onJoinError(Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
        return true;
    }

    /**
     * Instead of this dialog, opens the anchor's fans group and guard page.
     */
    public void showGuardDialog(FragmentManager fragmentManager, int anchorIdx) {
        // Only shows the other dialog; it does not dismiss this one.
        RoomFansGroupGuardDF.newInstanceWithAnchor(anchorIdx).showDialog(fragmentManager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_join_fans_group, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the click listener and loadGroup, which both depend on it.
        anchorIdx = requireArguments().getInt("anchor_idx");
        binding.tvJoin.setOnClickListener(v -> join());
        loadGroup();
    }

    private void loadGroup() {
        addDisposable(LiveApi.getFansGroupUsers(anchorIdx, 1, 1)
                .to(RxLife.toMain(this))
                .subscribe(group -> {
                    binding.tvGroupName.setText(group.getNickname());
                    // The total count fills the string's placeholder; for example, a total of 12
                    // is shown as 12 in that text.
                    binding.tvMemberCount.setText(getString(R.string.fans_group_member_count, group.getTotalCount()));
                }, JoinFansGroupLoadErrorHandler.INSTANCE));
    }

    private void join() {
        RoomViewModel room = getViewModel(RoomViewModel.class);
        // Room type 0 takes the room id from the anchor, and any other type takes the view model's
        // own room id; the type is sent along with it.
        int roomId = room.roomType == 0 ? room.getAnchor().getRoomId() : room.getRoomId();
        addDisposable(LiveApi.joinFansGroup(User.get().getIdx(), anchorIdx, roomId, room.roomType)
                .to(RxLife.toMain(this))
                .subscribe(message -> {
                    ToastUtils.showToast(message);
                    dismiss();
                }, JoinFansGroupErrorHandler.INSTANCE));
    }
}
