/*
 * Shows a one-to-one chat with the user passed as an argument. onCreate reads the user and
 * subscribes to events. onViewCreated requests the peer's IM status, marks the conversation read
 * and shows the stored history up to now. The send button appends a new outgoing message to the
 * same list the adapter shows. Sending is blocked until receiveUserStatus has stored the status
 * and the peer's IM id, and while this user has no IM id.
 */
package com.zalveren.miaolive.im.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.chat.ChatMessageFactory;
import com.zalveren.miaolive.databinding.ActivityMessageContentBinding;
import com.zalveren.miaolive.im.adapter.ChatMessageAdapter;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.im.IMUserStatus;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The private conversation of MessageContentActivity in a bottom dialog, with the user of argument
 * "room_user": its history, and sending once the peer's IM status has arrived.
 */
public class ChatContentDialog extends BaseDialogFragment implements View.OnClickListener {

    private ActivityMessageContentBinding binding;
    private RoomUser roomUser;
    private List<Chat> chatList;
    private ChatMessageAdapter chatAdapter;
    private IMUserStatus imUserStatus;

    public static ChatContentDialog newInstance(RoomUser user) {
        Bundle args = new Bundle();
        args.putParcelable("room_user", user);
        ChatContentDialog dialog = new ChatContentDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        // A dialog built without newInstance has no arguments, and requireArguments then throws.
        roomUser = requireArguments().getParcelable("room_user");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_message_content, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the server for the peer's IM status (answered by receiveUserStatus).
        BaseSocket.getInstance().sendMsg(61007, roomUser.getIdx());
        LocalDataStore store = LocalDataStore.getInstance(requireContext());
        store.markChatRead(roomUser.getIdx());
        // History is read once, up to the current time; messages sent later are added to this list
        // directly by onClick.
        chatList = store.getChatHistoryBefore(roomUser, User.get(), System.currentTimeMillis());
        chatAdapter = new ChatMessageAdapter(requireContext(), chatList);
        binding.listView.setAdapter(chatAdapter);
        // Scrolls to the newest entry, which is at the end of the list.
        binding.listView.setSelection(chatList.size() - 1);
        // Pull-to-refresh is turned off, so no older history is loaded after this first read.
        binding.swipeRefresh.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.bt_send) return;
        String content = binding.inputEdit.getText().toString().trim();
        // Text that is blank after trimming is ignored. So is any tap before the status event has
        // arrived, or while either side lacks an IM id.
        if (TextUtils.isEmpty(content) || imUserStatus == null || roomUser.getImId() == null
                || User.get().getImId() == null) {
            return;
        }
        // The factory builds the outgoing message. It is added to the shown list, and the input is
        // cleared.
        chatList.add(ChatMessageFactory.getInstance().sendMessage(content, roomUser));
        chatAdapter.notifyDataSetChanged();
        binding.listView.setSelection(chatList.size() - 1);
        binding.inputEdit.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUserStatus(IMUserStatus event) {
        this.imUserStatus = event;
        // The event's user id becomes the peer's IM id, which the send check requires to be
        // non-null.
        roomUser.setImId(event.getUser_id());
    }

    @Override
    public void onStart() {
        super.onStart();
        applyDefaultWindow();
    }
}
