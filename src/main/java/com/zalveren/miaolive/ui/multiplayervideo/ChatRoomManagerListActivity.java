/*
 * A view model keeps the room id and type taken from the extras and exposes the manager list as
 * LiveData, and each list it emits gets a new adapter. A row's click asks the view model to act on
 * that position, but the row only goes once the room server's message arrives on EventBus and is
 * handed to removeAdminItem.
 */
package com.zalveren.miaolive.ui.multiplayervideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.ActivityChatRoomManagerListBinding;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.ui.activity.BaseActivity;
import com.zalveren.miaolive.ui.multiplayervideo.adapter.ChatRoomManagerAdapter;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatOperateAdmin;
import com.zalveren.miaolive.ui.multiplayervideo.vm.ChatRoomManagerVM;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The managers of a multi or voice room (extras "room_id", "room_type"); the button of a row
 * removes that manager through the room server, whose answer (1070, 1075) takes the row out.
 */
public class ChatRoomManagerListActivity extends BaseActivity {

    private ChatRoomManagerVM viewModel;

    /**
     * If either extra is missing, it reads as 0 in onCreate.
     */
    public static Intent getIntent(Context context, int roomId, int roomType) {
        return new Intent(context, ChatRoomManagerListActivity.class)
                .putExtra("room_id", roomId)
                .putExtra("room_type", roomType);
    }

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.chat_room_manager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChatRoomManagerListBinding binding = bindingInflate(R.layout.activity_chat_room_manager_list);
        eventBusRegister();
        viewModel = new ViewModelProvider(this).get(ChatRoomManagerVM.class);
        viewModel.setRoomId(getIntent().getIntExtra("room_id", 0));
        viewModel.setRoomType(getIntent().getIntExtra("room_type", 0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel.getAdminList().observe(this, admins -> {
            // A fresh adapter is built for every emitted list, and its click passes only the row
            // position. operateAdmin resolves that position against the view model's own list.
            ChatRoomManagerAdapter adapter = new ChatRoomManagerAdapter(admins);
            adapter.setOnItemClickListener((view, position) -> viewModel.operateAdmin(position));
            binding.recyclerView.setAdapter(adapter);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRoomMessage event) {
        // Other message types and other op values are ignored. The instanceof check guards the
        // casts, because the content of an EventRoomMessage can be of any type.
        if ((event.getMsgType() == 1070 || event.getMsgType() == 1075)
                && event.getMsgContent() instanceof VideoChatOperateAdmin
                && ((VideoChatOperateAdmin) event.getMsgContent()).getOp() == 0) {
            // Op 0 is a removal, as operateAdmin sends it.
            viewModel.removeAdminItem((VideoChatOperateAdmin) event.getMsgContent());
        }
    }
}
