/*
 * Shows the private chats stored on the device and opens the system messages over the page. The
 * chat list is read once at creation, and the adapter shares that list. A delete removes the chat
 * from the store and from the shared list. "Read all" marks chats and system messages read in the
 * store and zeroes the in-memory counts, so the rows update without another read.
 */
package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.activity.MobileActivity;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.FragmentImHomeMessageBinding;
import com.zalveren.miaolive.im.activity.MessageContentActivity;
import com.zalveren.miaolive.im.adapter.MessageRecyclerAdapter;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.fragment.SystemMessageFragment;

import java.util.List;

/**
 * Messages: the system messages (opened over this page) and the private chats kept on the device; a chat
 * opens its conversation, "read all" clears the unread counts.
 */
public class MessageActivity extends MobileActivity {

    /**
     * Read from the store only in onCreate, so changes made elsewhere appear after the activity is
     * created again.
     */
    private List<RoomUser> chats;
    private MessageRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentImHomeMessageBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_im_home_message);
        // Added over the content rather than replacing it, with a back stack entry, so back
        // removes the system messages and shows the chat list again.
        binding.setClickListener(v -> getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SystemMessageFragment()).addToBackStack(null).commit());
        LocalDataStore store = LocalDataStore.getInstance(this);
        chats = store.getChatList();
        adapter = new MessageRecyclerAdapter(this, chats, null);
        adapter.setItemActionListener(new MessageRecyclerAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, RoomUser roomUser) {
                MessageContentActivity.actionStart(MessageActivity.this, roomUser);
            }

            @Override
            public void onDelete(RoomUser roomUser) {
                // The stored chat is deleted first, then the row is removed from the shared list
                // and redrawn.
                store.deleteChatWith(roomUser.getIdx());
                chats.remove(roomUser);
                adapter.notifyDataSetChanged();
            }
        });
        binding.rcListMessage.setLayoutManager(new LinearLayoutManager(this));
        binding.rcListMessage.setAdapter(adapter);
        binding.tvTotalRead.setOnClickListener(v -> {
            // The store is updated, and then the loaded rows are zeroed by hand, since the list is
            // not read again.
            store.markAllChatRead();
            store.markSystemMessagesRead();
            for (RoomUser user : chats) user.setUnreadCount(0);
            adapter.notifyDataSetChanged();
        });
    }
}
