/*
 * Shows one private conversation, or the system-message list when the peer's idx is 0, and lets
 * the user send text to the peer. onCreate inflates the binding and registers for EventBus. Then
 * loadMessages reads the RoomUser extra and fills chatList from LocalDataStore, and initView hands
 * that same list to a ChatMessageAdapter. Sending, pull-to-refresh paging and EventBus messages
 * all change chatList in place and then call notifyDataSetChanged. Sending does nothing until an
 * IMUserStatus event has arrived and set the peer's IM id.
 */
package com.zalveren.miaolive.im.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.databinding.ActivityMessageContentBinding;
import com.zalveren.miaolive.im.adapter.ChatMessageAdapter;
import com.zalveren.miaolive.chat.ChatMessageFactory;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.model.im.IMUserStatus;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.activity.BaseActivity;
import com.zalveren.miaolive.ui.activity.RechargeH5Activity;
import com.zalveren.miaolive.ui.activity.UserCenterActivity;
import com.zalveren.miaolive.ui.fragment.ImageDialogFragment;
import com.zalveren.miaolive.ui.multiplayervideo.fragment.ChatRoomBottomDF;
import com.zalveren.miaolive.util.MaxLengthInputFilter;
import com.zalveren.miaolive.util.WebNavigator;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息详情
 */
public class MessageContentActivity extends BaseActivity implements View.OnClickListener, ChatMessageAdapter.OnHeadClickListener {

    /**
     * Intent extra key for the Parcelable RoomUser that actionStart puts and loadMessages reads.
     */
    public static final String PARAM_USER = "room_user";
    private ActivityMessageContentBinding binding;
    /**
     * Shared with chatAdapter by reference, so appends and prepends here appear in the list after
     * notifyDataSetChanged; null until loadMessages runs.
     */
    private List<Chat> chatList = null;
    private RoomUser roomUser;
    private ChatMessageAdapter chatAdapter;
    /**
     * Set only by receiveUserStatus; while it is null the send button does nothing.
     */
    private IMUserStatus imUserStatus;

    public static void actionStart(Context context, RoomUser user) {
        Intent starter = new Intent(context, MessageContentActivity.class);
        starter.putExtra(PARAM_USER, user);
        context.startActivity(starter);
    }

    /**
     * Must run before initView, which needs roomUser and chatList. For a peer it marks the chat
     * read if it had unread messages and loads history older than now; for idx 0 it marks system
     * messages read, loads them and hides contentLayout.
     */
    private void loadMessages() {
        roomUser = getIntent().getParcelableExtra(PARAM_USER);

        // Socket command 61007 is sent with the peer's idx every time the messages are loaded.
        BaseSocket.getInstance().sendMsg(61007, roomUser.getIdx());

        if (roomUser.getUnreadCount() > 0) {
            LocalDataStore.getInstance(this).markChatRead(roomUser.getIdx());
        }
        if (roomUser.getIdx() != 0) {
            chatList = LocalDataStore.getInstance(this).getChatHistoryBefore(roomUser, User.get(), System.currentTimeMillis());
        } else {
            LocalDataStore.getInstance(this).markSystemMessagesRead();
            chatList = LocalDataStore.getInstance(this).getSystemMessageChats();
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    private void initView() {
        chatAdapter = new ChatMessageAdapter(this, chatList);
        chatAdapter.setOnHeadClickListener(this);
        binding.listView.setAdapter(chatAdapter);
        binding.listView.setSelection(chatList.size() - 1);
        binding.swipeRefresh.setColorSchemeResources(R.color.color_accent);

        setTitle(roomUser.getNickname());
        // Input goes through MaxLengthInputFilter with a limit of 100 and the chat_too_long
        // string.
        binding.inputEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(100, getString(R.string.chat_too_long))});
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled for any non-empty text; whitespace-only text passes here but is
                // rejected in onClick after trimming.
                binding.sendButton.setEnabled(s.length() > 0);
            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pages older peer history by loading chats before the earliest loaded message's
                // time and prepending them. It then selects index mList.size(), which is the
                // message that was on top before. Example: 20 messages are shown and 15 older ones
                // are found; the older ones take indices 0..14, and selecting 15 keeps the old
                // first message in view. The system list (idx 0) never pages.
                if (roomUser.getIdx() != 0) {
                    if (chatList != null && chatList.size() > 0 && chatList.get(0).getTime() != null) {

                        long firstTime = chatList.get(0).getTime().getTime();
                        List<Chat> mList = LocalDataStore.getInstance(AppHolder.getInstance())
                                .getChatHistoryBefore(roomUser, User.get(), firstTime);

                        if (mList != null && mList.size() > 0) {
                            chatList.addAll(0, mList);
                            chatAdapter.notifyDataSetChanged();
                            binding.listView.setSelection(mList.size());
                        }
                    }
                }

                // Runs on every path, so the spinner stops even when nothing was loaded.
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }



    @SuppressLint("NonConstantResourceId")
    public void onChatClick(Chat chat) {
        // Types 1 and 5 open the chat's link, 3 shows its image in a dialog and 4 opens the
        // recharge page; any other type does nothing.
        switch (chat.getType()) {
            case 1:
            case 5:
                WebNavigator.open(this, chat.getLinkUrl());
                break;
            case 3:
                ImageDialogFragment.newInstance(chat.getImgUrl()).show(getSupportFragmentManager());
                break;
            case 4:
                Intent intent = RechargeH5Activity.getIntent(this);
                startActivity(intent);
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send:
                String content = binding.inputEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }

                // Sending needs the IM status event plus IM ids for both sides; without them the
                // typed text stays in the box.
                if (imUserStatus == null || roomUser.getImId() == null || User.get().getImId() == null) {
                    return;
                }

                // ChatMessageFactory builds the Chat from the text and the peer. The chat is
                // appended locally, the list scrolls to it and the input is cleared.
                Chat chat = ChatMessageFactory.getInstance().sendMessage(content, roomUser);
                chatList.add(chat);
                chatAdapter.notifyDataSetChanged();
                binding.listView.setSelection(chatList.size() - 1);
                binding.inputEdit.setText("");

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = bindingInflate(R.layout.activity_message_content);

        binding.setClickListener(this);

        eventBusRegister();

        loadMessages();

        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.more, menu);
        return true;
    }

    @Override
    public void onHeadClick(int userIdx) {
        Intent intent = UserCenterActivity.getIntent(this, userIdx);
        startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_more:/*显示跟TA的相关操作*/
                // Opens the bottom sheet for actions with this peer, passing 2 and the peer's idx.
                ChatRoomBottomDF.newInstance(2, roomUser.getIdx(), null).show(getSupportFragmentManager());
                break;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(EventRoomMessage event) {
        Chat newMessage = (Chat) event.getMsgContent();

        // Only messages sent by the current user or by this peer belong here. For example, with
        // peer 42, a message from user 7 who is not us is dropped. In the system list the peer idx
        // is 0, so messages with sender 0 pass.
        if (newMessage.getFromUserIdx() != User.get().getIdx() &&
                newMessage.getFromUserIdx() != roomUser.getIdx()) {
            return;
        }
        // Messages from the peer are marked read at once because the conversation is open.
        if (newMessage.getFromUserIdx() != User.get().getIdx()) {
            LocalDataStore.getInstance(this).markChatRead(newMessage.getFromUserIdx());
        }

        // The row that is added is read back from LocalDataStore, as the latest chat with this
        // peer or the latest system message, rather than taken from the event object.
        Chat chat = roomUser.getIdx() != 0 ? LocalDataStore.getInstance(this).getLastChat(newMessage, roomUser) : LocalDataStore.getInstance(this).getLastSystemMessage();
        chatList.add(chat);
        chatAdapter.notifyDataSetChanged();
        binding.listView.setSelection(chatList.size() - 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUserStatus(IMUserStatus event) {
        this.imUserStatus = event;
        // The peer's IM id comes from this event, and that id is what lets onClick send.
        roomUser.setImId(event.getUser_id());
    }
}
