package com.zalveren.miaolive.live;

import static com.zalveren.miaolive.MainLooper.await;
import static com.zalveren.miaolive.live.LiveRoomJobsTest.find;
import static com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.SelectChatDF;
import com.zalveren.miaolive.ui.fragment.RoomFunctionMoreDialogFragment;
import com.zalveren.miaolive.ui.fragment.PrivateChatDialog;
import com.zalveren.miaolive.ui.view.ShareBottomDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The live room's bottom bar, as a viewer taps it: more, share, menu, private chats and gift each open their panel. */
@RunWith(RobolectricTestRunner.class)
public class RoomBarJobTest {

    private static void tap(View bar, int id) {
        View button = bar.findViewById(id);
        assertTrue(button.isShown() && button.getWidth() > 0);
        button.performClick();
    }

    @Test
    public void eachButtonOfTheRoomBarOpensItsPanel() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        View bar = top.requireView();

        tap(bar, R.id.iv_room_more);
        await(() -> find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class) != null);
        find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).dismiss();

        tap(bar, R.id.iv_share);
        await(() -> find(top.getChildFragmentManager(), ShareBottomDialogFragment.class) != null);
        find(top.getChildFragmentManager(), ShareBottomDialogFragment.class).dismiss();

        tap(bar, R.id.iv_room_menu);
        assertTrue(top.roomMenuPopup.isShowing());
        top.roomMenuPopup.dismiss();

        tap(bar, R.id.iv_gift);
        assertTrue(top.giftPanel.isShowing());
        top.giftPanel.hide();

        tap(bar, R.id.iv_private_talk);
        await(() -> find(top.getChildFragmentManager(), PrivateChatDialog.class) != null);
    }

    /** J15: a line the anchor says shows under the anchor's name; '@' typed in the chat input opens the picker, and the user picked there goes into the input. */
    @Test
    public void aChatLineShowsItsSenderAndAtPutsThePickedUserInTheInput() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1005);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        View bar = top.requireView();
        byte[] line = "{\"fromPlat\":1,\"toPlat\":1,\"content\":\"welcome all\"}".getBytes(StandardCharsets.UTF_8);
        BaseSocket.getInstance().onChat(1005, 1005, 0, line, line.length); // the room server hands on what the anchor said
        RecyclerView messages = bar.findViewById(R.id.recycler_message);
        await(() -> texts(messages).contains("welcome all"));
        assertTrue(texts(messages), texts(messages).contains("Anchor 1005"));
        assertFalse(texts(messages), texts(messages).contains("null"));

        tap(bar, R.id.iv_public_chat);
        EditText input = bar.findViewById(R.id.edit_input);
        input.append("@");
        await(() -> find(room.getSupportFragmentManager(), SelectChatDF.class) != null
                && find(room.getSupportFragmentManager(), SelectChatDF.class).getView() != null);
        RecyclerView users = find(room.getSupportFragmentManager(), SelectChatDF.class).requireView().findViewById(R.id.recyclerView);
        texts(users); // lays the list out
        for (int i = 0; i < users.getChildCount(); i++) {
            if (texts(users.getChildAt(i)).contains("Anchor 1005")) users.getChildAt(i).performClick();
        }
        await(() -> input.getText().toString().contains("@Anchor 1005"));
        assertTrue(input.getText().toString(), input.getText().toString().contains("@Anchor 1005"));
    }
}
