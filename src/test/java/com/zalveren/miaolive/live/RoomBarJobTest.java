/*
 * Robolectric tests that open a live room as a viewer and work its bottom bar: labels, the anchors
 * page, panels and dialogs, chat with '@' mentions, the voice toggle, gifts, barrages and red
 * packets. tap idles the main looper and refuses a button that is hidden or has no width, so each
 * click is one a user could make. Panels open as fragments under TopLayerFragment's child fragment
 * manager, or as fields on it, and each is closed before the next tap. Money checks compare
 * User.get().getCash() taken before an action with its value after, using the API server's
 * BARRAGE_PRICE and RED_PACKET_LEAST. findText is also used by LiveShareJobTest.
 */
package com.zalveren.miaolive.live;

import static com.zalveren.miaolive.MainLooper.await;
import static com.zalveren.miaolive.live.LiveRoomJobsTest.find;
import static com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.SelectChatDF;
import com.zalveren.miaolive.ui.fragment.RoomFunctionMoreDialogFragment;
import com.zalveren.miaolive.ui.fragment.PrivateChatDialog;
import com.zalveren.miaolive.ui.view.ShareBottomDialogFragment;
import com.zalveren.miaolive.ui.voiceroom.VoiceRoomJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/** The live room's bottom bar, as a viewer taps it: more, share, menu, private chats and gift each open their panel; Anchors slides in the anchors page. */
@RunWith(RobolectricTestRunner.class)
public class RoomBarJobTest {

    /**
     * Requiring a width above zero, not only isShown, makes sure the button has been laid out and
     * would take a real tap.
     */
    private static void tap(View bar, int id) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // a view just shown is laid out
        View button = bar.findViewById(id);
        assertTrue(button.isShown() && button.getWidth() > 0);
        button.performClick();
    }

    /**
     * Each bar button must carry a word. The anchors page must slide in fully and back out, and
     * more, share, menu, gift and private chat must each open their panel. The screen is written
     * to PNG files under target.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void eachButtonOfTheRoomBarOpensItsPanel() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        View bar = top.requireView();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        com.hudong.qianmeng.StartApp.writePng(room.getWindow().getDecorView(), new java.io.File("target/live-room-bar.png"));
        for (int id : new int[]{R.id.iv_public_chat, R.id.iv_private_talk, R.id.iv_room_menu, R.id.iv_room_more, R.id.iv_share, R.id.iv_gift, R.id.iv_blind_box,
                R.id.iv_close, R.id.iv_private_anchor}) {
            View button = room.findViewById(id); // each says what it does: its text, or the word written over its image
            // A TextView gives its text and a WordImageView its content description. Any other
            // view gives null and fails the check.
            CharSequence word = button instanceof android.widget.TextView ? ((android.widget.TextView) button).getText()
                    : button instanceof com.zalveren.miaolive.ui.view.WordImageView ? button.getContentDescription() : null;
            assertTrue(word != null && word.length() > 0);
        }

        // Anchors slides the anchors page in from the end, listing the room's anchor; a tap beside it slides it out again
        View page = room.findViewById(R.id.layout_anchor_list);
        android.graphics.Rect onScreen = new android.graphics.Rect();
        // getGlobalVisibleRect returns false while the page is entirely off screen, before it
        // slides in.
        assertFalse(page.getGlobalVisibleRect(onScreen));
        tap(room.getWindow().getDecorView(), R.id.iv_private_anchor);
        // One second of looper time lets the slide finish before its position is measured.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // A visible width equal to the page's own width means it has slid in all the way, not part
        // way.
        assertTrue(page.getGlobalVisibleRect(onScreen) && onScreen.width() == page.getWidth());
        com.hudong.qianmeng.StartApp.writePng(room.getWindow().getDecorView(), new java.io.File("target/live-room-anchors.png"));
        assertTrue(texts(page), texts(page).contains("Anchor 1003"));
        assertFalse(room.findViewById(R.id.iv_private_anchor).isShown()); // the room's side chrome gives way to the page
        VoiceRoomJobTest.tapOnScreen(room, room.getWindow().getDecorView());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(page.getGlobalVisibleRect(onScreen));
        // Once the page leaves, the side buttons it hid must show again.
        assertTrue(room.findViewById(R.id.iv_private_anchor).isShown() && room.findViewById(R.id.iv_close).isShown());

        tap(bar, R.id.iv_room_more);
        await(() -> find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class) != null);
        // Each panel is dismissed before the next tap, so it does not cover the bar.
        find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).dismiss();

        tap(bar, R.id.iv_share);
        await(() -> find(top.getChildFragmentManager(), ShareBottomDialogFragment.class) != null);
        find(top.getChildFragmentManager(), ShareBottomDialogFragment.class).dismiss();

        tap(bar, R.id.iv_room_menu);
        assertTrue(top.roomMenuPopup.isShowing());
        top.roomMenuPopup.dismiss();

        tap(bar, R.id.iv_gift);
        assertTrue(top.giftPanel.isShowing());
        android.widget.TextView recharge = top.giftPanel.findViewById(R.id.tv_recharge); // a user who never recharged: the first-charge offer's word
        // The first-recharge word may be set as text or, when the text is empty, as the hint, so
        // both are accepted.
        assertEquals(room.getString(R.string.gift_first_recharge), (recharge.getText().length() > 0 ? recharge.getText() : recharge.getHint()).toString());
        top.giftPanel.hide();

        tap(bar, R.id.iv_private_talk);
        // The last panel opened is not closed, since the test ends here.
        await(() -> find(top.getChildFragmentManager(), PrivateChatDialog.class) != null);
    }

    /** A line the anchor says shows under the anchor's name; '@' typed in the chat input opens the picker, and the user picked there goes into the input. */
    @Test
    public void aChatLineShowsItsSenderAndAtPutsThePickedUserInTheInput() throws Exception {
        // A chat line from the anchor shows under the anchor's name, and picking the anchor after
        // '@' puts "@Anchor 1005" into the input.
        RoomActivity room = LiveRoomJobsTest.openRoom(1005);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        View bar = top.requireView();
        // The payload is the JSON a chat line carries. Its UTF-8 byte length goes with it to
        // onChat.
        byte[] line = "{\"fromPlat\":1,\"toPlat\":1,\"content\":\"welcome all\"}".getBytes(StandardCharsets.UTF_8);
        BaseSocket.getInstance().onChat(1005, 1005, 0, line, line.length); // the room server hands on what the anchor said
        RecyclerView messages = bar.findViewById(R.id.recycler_message);
        await(() -> texts(messages).contains("welcome all"));
        assertTrue(texts(messages), texts(messages).contains("Anchor 1005"));
        // No part of the shown line may be the word "null", which catches a sender or field that
        // was not filled in.
        assertFalse(texts(messages), texts(messages).contains("null"));

        tap(bar, R.id.iv_public_chat);
        EditText input = bar.findViewById(R.id.edit_input);
        // append, not setText, types the '@' after any existing text, and this alone opens the
        // SelectChatDF picker.
        input.append("@");
        await(() -> find(room.getSupportFragmentManager(), SelectChatDF.class) != null
                && find(room.getSupportFragmentManager(), SelectChatDF.class).getView() != null);
        RecyclerView users = find(room.getSupportFragmentManager(), SelectChatDF.class).requireView().findViewById(R.id.recyclerView);
        assertEquals("Back", LiveRoomJobsTest.word(find(room.getSupportFragmentManager(), SelectChatDF.class).requireView().findViewById(R.id.back_iv)));
        assertEquals("Clear", LiveRoomJobsTest.word(find(room.getSupportFragmentManager(), SelectChatDF.class).requireView().findViewById(R.id.tv_delete)));
        texts(users); // lays the list out
        for (int i = 0; i < users.getChildCount(); i++) {
            // Every laid-out row whose text contains the anchor's name is clicked.
            if (texts(users.getChildAt(i)).contains("Anchor 1005")) users.getChildAt(i).performClick();
        }
        await(() -> input.getText().toString().contains("@Anchor 1005"));
        assertTrue(input.getText().toString(), input.getText().toString().contains("@Anchor 1005"));
    }

    /** Once a line is sent and the input is empty again, its voice button is back: a tap on it turns the input into the record button. */
    @Test
    public void theVoiceButtonComesBackWhenTheSentLineEmptiesTheInput() throws Exception {
        // After a line is sent and the input cleared, the keyboard-side toggle shows the record
        // button.
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        View bar = find(room.getSupportFragmentManager(), TopLayerFragment.class).requireView();
        tap(bar, R.id.iv_public_chat);
        EditText input = bar.findViewById(R.id.edit_input);
        input.setText("hello room");
        tap(bar, R.id.bt_send);
        // Sending must empty the input; that is what brings the voice toggle back.
        assertEquals(0, input.getText().length());
        tap(bar, R.id.iv_keyboard);
        assertTrue(bar.findViewById(R.id.record_button).isShown());
    }

    /**
     * Depth-first, in child order, returning the first view whose whole text equals the given
     * text; a match on part of the text does not count. Returns null when nothing matches.
     */
    public static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The gift button of the bar opens the panel; a gift picked there and sent is paid for and shows in the gift channel from me to the anchor; the panel's Backpack opens the backpack. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void aGiftPickedInThePanelOfTheBarIsSentAndPaid() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        View bar = top.requireView();
        // The balance is taken before the panel opens, and the wait below only needs it to fall.
        long cash = User.get().getCash();
        tap(bar, R.id.iv_gift);
        await(() -> findText(top.giftPanel, "Heart") != null);
        View heart = findText(top.giftPanel, "Heart");
        while (!heart.isClickable()) heart = (View) heart.getParent(); // the grid cell the name sits in
        heart.performClick();
        tap(top.giftPanel, R.id.btn_send);
        // Any drop in cash passes; the gift's price is not checked.
        await(() -> User.get().getCash() < cash);
        assertTrue(User.get().getCash() < cash);
        // the room server hands the gift to the room: its gift channel names me as the sender and the anchor as the receiver
        View channel = bar.findViewById(R.id.rl_gift_container);
        await(() -> findText(channel, User.get().getNickname()) != null && findText(channel, "Anchor 1003") != null);
        // The nickname must sit in the view with id fromUser_gift, which shows the current user is
        // in the sender slot.
        assertEquals(R.id.fromUser_gift, findText(channel, User.get().getNickname()).getId());
        assertTrue(findText(channel, "Anchor 1003").isShown());
        // a tap on the screen at the panel's Backpack reaches it (the room's side views stay under the panel)
        VoiceRoomJobTest.tapOnScreen(room, top.giftPanel.findViewById(R.id.tv_package));
        await(() -> top.giftPanel.findViewById(R.id.root_view_pager2).isShown());
        assertTrue(top.giftPanel.findViewById(R.id.root_view_pager2).isShown());
    }

    /** With the barrage switch on, a line sent is a barrage: the room server takes the config's price and the hint shows it. */
    @Test
    public void aBarrageSentFromTheChatInputIsPaidAtTheConfigPrice() throws Exception {
        // The barrage switch changes the chat hint to show the price, and one barrage sent takes
        // exactly that price from the balance.
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        View bar = top.requireView();
        long cash = User.get().getCash();
        tap(bar, R.id.iv_public_chat);
        tap(bar, R.id.ss_switch);
        EditText input = bar.findViewById(R.id.edit_input);
        assertEquals("Barrage: " + standin.ApiServer.BARRAGE_PRICE + " coins each", input.getHint().toString());
        input.setText("to the anchor");
        tap(bar, R.id.bt_send);
        // The wait needs exactly one price taken. For example, with 1000 coins and a price P, it
        // waits for 1000 − P, so a second charge would never match.
        await(() -> User.get().getCash() == cash - standin.ApiServer.BARRAGE_PRICE);
        assertEquals(cash - standin.ApiServer.BARRAGE_PRICE, User.get().getCash());
    }

    /** The red packet gift of the bar's panel opens the packet form; a packet sent is paid; the "more" sheet offers the red packet activity. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aRedPacketIsSentFromTheBarsGiftPanelAndTheActivityOpensFromMore() throws Exception {
        // Red packet chosen in the gift panel opens LaunchPacketDialogFragment. Sending the least
        // amount takes exactly that amount, and the more sheet then opens the red packet activity.
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        View bar = top.requireView();
        long cash = User.get().getCash();
        tap(bar, R.id.iv_gift);
        await(() -> findText(top.giftPanel, "Red packet") != null);
        View packet = findText(top.giftPanel, "Red packet");
        while (!packet.isClickable()) packet = (View) packet.getParent();
        packet.performClick();
        tap(top.giftPanel, R.id.btn_send);
        await(() -> find(room.getSupportFragmentManager(), com.zalveren.miaolive.ui.fragment.LaunchPacketDialogFragment.class) != null
                && find(room.getSupportFragmentManager(), com.zalveren.miaolive.ui.fragment.LaunchPacketDialogFragment.class).getView() != null);
        View form = find(room.getSupportFragmentManager(), com.zalveren.miaolive.ui.fragment.LaunchPacketDialogFragment.class).requireView();
        ((EditText) form.findViewById(R.id.packet)).setText(String.valueOf(standin.ApiServer.RED_PACKET_LEAST));
        com.hudong.qianmeng.StartApp.writePng(form.getRootView(), new java.io.File("target/red-packet-gift-form.png"));
        assertEquals(room.getString(R.string.red_active_send_packet), ((android.widget.TextView) form.findViewById(R.id.launch_packet)).getText().toString());
        tap(form, R.id.launch_packet); // the form's worded send button
        await(() -> User.get().getCash() == cash - standin.ApiServer.RED_PACKET_LEAST);
        assertEquals(cash - standin.ApiServer.RED_PACKET_LEAST, User.get().getCash());

        // The gift panel is hidden and the layout reset, so the bar's more button is shown and
        // laid out again for tap's checks.
        top.hideGiftPanel();
        top.resetLayout();
        tap(bar, R.id.iv_room_more);
        // The wait covers the sheet, its view and the red packet entry, since the entry's row is
        // filled in after the sheet is created.
        await(() -> find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class) != null
                && find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).getView() != null
                && findText(find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).requireView(), room.getString(R.string.red_active_send)) != null);
        View entry = findText(find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).requireView(), room.getString(R.string.red_active_send));
        while (!entry.isClickable()) entry = (View) entry.getParent();
        entry.performClick();
        await(() -> find(top.getChildFragmentManager(), com.zalveren.miaolive.ui.fragment.redactive.RedPacketActiveDialogFragment.class) != null);
        assertTrue(find(top.getChildFragmentManager(), com.zalveren.miaolive.ui.fragment.redactive.RedPacketActiveDialogFragment.class) != null);
    }
}
