/*
 * Walks through a viewer's tasks in live rooms: entering from the home list and swiping to the
 * next room, sending chat and emoji, the top row of users, and user cards with follow, mention and
 * private chat. It also covers the VIP panel, entrance effects and the day's sign-in. The static
 * helpers find, word, openRoom, enter and tapAbove are shared with the other room test classes.
 * openRoom starts ApiServer and the app, then enter builds a RoomActivity for an anchor idx and
 * waits until the room's user list holds that anchor. Tests feed the room socket directly through
 * BaseSocket callbacks and ShadowBaseJNISocket, and wait with MainLooper.await, sleeping only
 * where a throttle needs time to pass.
 */
package com.zalveren.miaolive.live;

import static com.zalveren.miaolive.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.Fans;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.UserCenterActivity;
import com.zalveren.miaolive.ui.fragment.HotAnchorFragment;
import com.zalveren.miaolive.ui.fragment.RoomTaskDialogFragment;
import com.zalveren.miaolive.ui.fragment.UserCardDF;
import com.zalveren.miaolive.ui.fragment.VideoFragment;
import com.zalveren.miaolive.ui.fragment.seat.AudienceFragment;
import com.zalveren.miaolive.ui.fragment.seat.SelfRoomFragment;
import com.zalveren.miaolive.ui.multiplayervideo.fragment.ChatRoomFragment;
import com.zalveren.miaolive.ui.view.RoomSlideLayout;
import com.zalveren.miaolive.ui.voiceroom.fragment.EmojiDialogFragment;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import standin.ApiServer;

import static com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest.texts;

/** A room as a viewer: enter from the home list and watch, public chat, a user's card, the day's sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobsTest {

    /**
     * Depth-first search over a manager's fragments and, for each one, its child manager; returns
     * the first fragment of the type in getFragments order, or null if there is none. A matching
     * fragment is returned before its children are searched, so a nested instance of the same type
     * behind it is never reached.
     */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T c = find(f.getChildFragmentManager(), type);
            if (c != null) return c;
        }
        return null;
    }

    /** The word an image button writes over its placeholder art (it must be a WordImageView). */
    public static String word(View button) {
        // The cast throws ClassCastException for any other kind of view; the label is read from
        // the content description.
        return ((com.zalveren.miaolive.ui.view.WordImageView) button).getContentDescription().toString();
    }

    /** Logs in through the app's start, then opens the live room of the stand-in's anchor idx as the home list does. */
    static RoomActivity openRoom(int idx) throws Exception {
        ApiServer.start();
        // StartApp.run goes through the app's start with its own login, so openRoom needs no
        // account; tests that need a particular account call StartApp.logIn instead.
        StartApp.run();
        return enter(idx);
    }

    /** Opens the live room of anchor idx as the home list does, once the room server's users have come. */
    public static RoomActivity enter(int idx) throws Exception {
        // The same idx is used as the anchor's user idx and as the room id, with server id 1.
        Anchor anchor = new Anchor();
        anchor.setUserIdx(idx);
        anchor.setRoomId(idx);
        anchor.setServerId(1);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.getIntent(RuntimeEnvironment.getApplication(), anchor)).setup().get();
        // entered: the room server's user list, with its anchor, has come
        await(() -> new ViewModelProvider(room).get(RoomViewModel.class).findRoomUserById(idx) != null);
        return room;
    }

    private static void touch(RoomSlideLayout view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        // Only the DOWN passes through onInterceptTouchEvent before onTouchEvent, as a parent
        // first sees a gesture's start; later events go to onTouchEvent alone.
        if (action == MotionEvent.ACTION_DOWN) view.onInterceptTouchEvent(event);
        view.onTouchEvent(event);
        // Events from obtain come from a pool and are handed back with recycle once both handlers
        // have seen them.
        event.recycle();
    }

    /** The first top card of the hot list opens its anchor's room, which plays; a swipe up goes to the next anchor's room. */
    @Test
    public void aRoomOpenedFromTheHomeListPlaysAndASwipeMovesToTheNextRoom() throws Exception {
        ApiServer.start();
        // StartApp.run returns the started activity, which is cast to FragmentActivity to reach
        // its fragments.
        FragmentActivity home = (FragmentActivity) StartApp.run();
        // The wait treats a non-null tag on card_2 as the sign that the hot list has loaded into
        // the card.
        await(() -> find(home.getSupportFragmentManager(), HotAnchorFragment.class) != null
                && find(home.getSupportFragmentManager(), HotAnchorFragment.class).requireView().findViewById(R.id.card_2).getTag() != null);
        View card = find(home.getSupportFragmentManager(), HotAnchorFragment.class).requireView().findViewById(R.id.card_2);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // what home opened before
        card.performClick();
        // The click only records the start intent and Robolectric does not launch it, so the test
        // builds the RoomActivity from that intent itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), intent.getComponent().getClassName());
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, intent).setup().get();
        VideoFragment video = find(room.getSupportFragmentManager(), VideoFragment.class);
        // VideoFragment is added during the activity's setup, so it is checked at once without
        // waiting.
        assertNotNull(video);
        // the stand-in's first hot anchor is 1001: its stream plays, so the cover and the loading sign go
        await(() -> video.requireView().findViewById(R.id.ll_loading).getVisibility() == View.GONE);
        assertEquals(1001, AppHolder.getInstance().getCurrentAnchorIdx());
        assertEquals(View.GONE, video.requireView().findViewById(R.id.iv_cover).getVisibility());
        assertEquals(View.GONE, video.requireView().findViewById(R.id.ll_loading).getVisibility());

        // the slide layout's own gesture: down, a drag up past a quarter of its height, up
        RoomSlideLayout slide = room.findViewById(R.id.room_root);
        // The drag goes from y = 450 to y = 10, 440 px upward, which clears a quarter of the
        // layout's height for any height under 1760 px.
        touch(slide, MotionEvent.ACTION_DOWN, 450);
        touch(slide, MotionEvent.ACTION_MOVE, 200);
        touch(slide, MotionEvent.ACTION_MOVE, 10);
        touch(slide, MotionEvent.ACTION_UP, 10);
        // The swipe counts as done when the current anchor idx changes from 1001 to 1002.
        await(() -> AppHolder.getInstance().getCurrentAnchorIdx() == 1002);
        assertEquals(1002, AppHolder.getInstance().getCurrentAnchorIdx());
    }

    /** A line typed in the room's chat input goes out over the room socket and comes back into the public messages. */
    @Test
    public void aLineTypedInTheRoomShowsInThePublicMessages() throws Exception {
        RoomActivity room = openRoom(1003);
        View top = find(room.getSupportFragmentManager(), TopLayerFragment.class).requireView();
        top.findViewById(R.id.iv_public_chat).performClick();
        ((EditText) top.findViewById(R.id.edit_input)).setText("hello room");
        top.findViewById(R.id.bt_send).performClick();
        View messages = top.findViewById(R.id.recycler_message);
        // texts gathers the strings under a view; the wait ends once the sent line has come back
        // from the socket into the list.
        await(() -> texts(messages).contains("hello room"));
        assertTrue(texts(messages).contains("hello room"));
        RecyclerView list = (RecyclerView) messages; // newest first, drawn at the bottom
        for (String line : new String[]{"second line", "third line", "fourth line"}) { // each newest line is in view
            ((EditText) top.findViewById(R.id.edit_input)).setText(line);
            top.findViewById(R.id.bt_send).performClick();
            // Each line is awaited before the next is sent, so every check finds the newest line
            // laid out within the list's bounds.
            await(() -> inView(list, line));
            assertTrue(line, inView(list, line));
        }

        // an emoji picked in the same input goes to the room (20910) and comes back as the user's emoji line
        assertEquals(room.getString(R.string.room_input_emoji), word(top.findViewById(R.id.iv_emoji)));
        top.findViewById(R.id.iv_emoji).performClick();
        await(() -> find(room.getSupportFragmentManager(), EmojiDialogFragment.class) != null
                && find(room.getSupportFragmentManager(), EmojiDialogFragment.class).getView() != null);
        ViewGroup pager = find(room.getSupportFragmentManager(), EmojiDialogFragment.class).requireView().findViewById(R.id.emoji_viewpager);
        // The pager's first page and its first emoji cell must both exist before the click.
        await(() -> pager.getChildCount() > 0 && ((ViewGroup) pager.getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick(); // the first emoji
        // Position 0 holds the newest line, so the emoji row is expected there with its emoji view
        // shown, and the user's nickname among the list's texts.
        await(() -> texts(messages).contains(User.get().getNickname()) && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.emoji_view).isShown());
        // The view model's public chat list is read for the same newest entry, to check its type
        // and sender apart from what is drawn.
        Chat newest = new ViewModelProvider(room).get(RoomViewModel.class).getPublicChatList().get(0);
        assertEquals(Chat.CHAT_EMOJI, newest.getType());
        assertEquals(User.get().getIdx(), newest.getFromUserIdx());
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.emoji_view).isShown());
    }

    /** Whether the room's chat, laid out as in its window, shows the line whole within its bounds. */
    private static boolean inView(RecyclerView list, String line) {
        View root = list.getRootView();
        // requestLayout, then measuring and laying out the root at its current size with EXACTLY
        // specs, forces a full pass, so the list's children carry up-to-date positions.
        list.requestLayout();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Only the first child holding the line is judged. It counts as whole when its top is
            // at least 0 and its bottom is at most the list's height, so a partly clipped row
            // gives false.
            if (texts(child).contains(line)) return child.getTop() >= 0 && child.getBottom() <= list.getHeight();
        }
        // Also false when no laid-out child holds the line, as with a line scrolled out of view or
        // not yet arrived.
        return false;
    }

    /** The room's top row shows who is in it, a viewer coming in joins the row; the close button stays beside it. */
    @Test
    public void theTopRowShowsTheUsersInTheRoomBesideTheCloseButton() throws Exception {
        RoomActivity room = openRoom(1003);
        RecyclerView row = find(room.getSupportFragmentManager(), TopLayerFragment.class).requireView().findViewById(R.id.recycler_room_user);
        await(() -> row.getAdapter().getItemCount() == 3); // the viewer and the anchor, then the count cell
        Thread.sleep(600); // the row takes a new list at most twice a second (in the clock's time)
        // ShadowBaseJNISocket.join brings a user named giver into room 1003, which should add one
        // cell to the row.
        standin.ShadowBaseJNISocket.join(1003, "giver", 0);
        await(() -> row.getAdapter().getItemCount() == 4);
        assertEquals(4, row.getAdapter().getItemCount());
        // isShown on the first cell's head checks that the row and everything above it are still
        // visible after the update.
        assertTrue(row.isShown() && row.getChildAt(0).findViewById(R.id.iv_user_head).isShown());
        assertTrue(room.findViewById(R.id.iv_close).isShown());
    }

    /** A tap on the room above a popup at the screen's foot: the touch its window takes outside its bounds. */
    static void tapAbove(android.widget.PopupWindow popup) {
        View window = popup.getContentView().getRootView();
        long now = SystemClock.uptimeMillis();
        // A DOWN at y = -100 lies 100 px above the window's own top, outside its bounds, which is
        // where the tests expect the popup to close.
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, -100, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap on a head of the top row opens that user's chat card; when the card closes the row is still there. */
    @Test
    public void aTapOnAHeadOfTheTopRowOpensItsCardAndTheRowStays() throws Exception {
        RoomActivity room = openRoom(1003);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        RecyclerView row = top.requireView().findViewById(R.id.recycler_room_user);
        await(() -> row.getAdapter().getItemCount() == 3); // the viewer and the anchor, then the count cell
        texts(row); // lays the row out
        View head = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            // Cells are matched by their adapter item, not by position, since the row's order is
            // not assumed; head ends as the last cell whose user has idx 1003.
            com.zalveren.miaolive.model.RoomUser user = ((com.zalveren.miaolive.ui.adapter.GalleryAdapter) row.getAdapter())
                    .getItem(row.getChildAdapterPosition(row.getChildAt(i)));
            if (user != null && user.getIdx() == 1003) head = row.getChildAt(i);
        }
        assertTrue(row.isShown() && head.findViewById(R.id.iv_user_head).isShown());
        head.performClick();
        await(() -> top.getPopupDialog() != null && top.getPopupDialog().isShowing());
        // The popup carries the RoomUser it was opened for; idx 1003 confirms that the tapped head
        // opened it.
        assertEquals(1003, top.getPopupDialog().getRoomUser().getIdx());
        tapAbove(top.getPopupDialog());
        await(() -> !top.getPopupDialog().isShowing());
        assertTrue(row.isShown() && row.getChildAt(0).findViewById(R.id.iv_user_head).isShown());
    }

    /** The card's private chat opens the chat with that user, whose Follow thanks in the chat; closed with a tap beside it, the room's private chats button still opens the list. */
    @Test
    public void theCardsPrivateChatClosedByATapBesideItLeavesThePrivateChatsButtonWorking() throws Exception {
        RoomActivity room = openRoom(1005);
        TopLayerFragment topLayer = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        // tapAnchorsLine has the anchor say a line and taps it, which opens the anchor's
        // UserCardDF in the top layer.
        tapAnchorsLine(topLayer);
        await(() -> find(topLayer.getChildFragmentManager(), UserCardDF.class) != null
                && find(topLayer.getChildFragmentManager(), UserCardDF.class).getView() != null);
        find(topLayer.getChildFragmentManager(), UserCardDF.class).requireView().findViewById(R.id.tv_private_chat).performClick();
        await(() -> topLayer.getPopupDialog() != null && topLayer.getPopupDialog().isShowing());
        assertEquals(1005, topLayer.getPopupDialog().getRoomUser().getIdx());
        // the chat asks for a follow: Follow keeps it and thanks in the chat, with no error toast
        View popup = topLayer.getPopupDialog().getContentView();
        android.widget.ListView chat = popup.findViewById(R.id.lv_chat);
        // The chat first offers Follow, labelled with the app's follow string until it is pressed.
        assertEquals(room.getString(R.string.follow), ((TextView) popup.findViewById(R.id.tv_addfollow)).getText().toString());
        popup.findViewById(R.id.tv_addfollow).performClick();
        String thanks = room.getString(R.string.private_chat_follow);
        await(() -> shows(chat, thanks));
        assertTrue(shows(chat, thanks));
        // After following, the follow bar is GONE and the fans list read through follows holds
        // 1005.
        assertEquals(View.GONE, popup.findViewById(R.id.ll_follow).getVisibility());
        assertTrue(follows(1005));
        // The latest toast may be null or some other text; the check only rules out the
        // followedError text.
        assertNotEquals(room.getString(R.string.followedError), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tapAbove(topLayer.getPopupDialog());
        await(() -> !topLayer.getPopupDialog().isShowing());
        View button = topLayer.requireView().findViewById(R.id.iv_private_talk);
        assertTrue(button.isShown());
        button.performClick();
        await(() -> find(topLayer.getChildFragmentManager(), com.zalveren.miaolive.ui.fragment.PrivateChatDialog.class) != null);
        assertNotNull(find(topLayer.getChildFragmentManager(), com.zalveren.miaolive.ui.fragment.PrivateChatDialog.class));
        View list = find(topLayer.getChildFragmentManager(), com.zalveren.miaolive.ui.fragment.PrivateChatDialog.class).requireView();
        await(() -> texts(list.findViewById(R.id.rc_list_message)).contains(thanks)); // the conversation's last line
        assertTrue(texts(list.findViewById(R.id.rc_list_message)).contains(thanks));
    }

    private static boolean shows(android.widget.ListView list, String text) {
        // measure(0, 0) passes UNSPECIFIED specs of size 0; the 1080×1920 layout then gives the
        // ListView room to create its row views before texts reads them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return texts(list).contains(text);
    }

    /** The anchor of room 1005 says a line in its room, which a tap opens the sender's card from. */
    private static void tapAnchorsLine(TopLayerFragment topLayer) throws Exception {
        // The chat payload is UTF-8 JSON; its content field is the line the room shows.
        byte[] line = "{\"fromPlat\":1,\"toPlat\":1,\"content\":\"welcome all\"}".getBytes(StandardCharsets.UTF_8);
        // Calling onChat directly feeds the bytes into the room's message handling with no network
        // in between; the length passed is the array's own.
        BaseSocket.getInstance().onChat(1005, 1005, 0, line, line.length); // the room server hands on what the anchor said
        RecyclerView messages = topLayer.requireView().findViewById(R.id.recycler_message);
        await(() -> texts(messages).contains("welcome all"));
        // Clicks every laid-out row holding the text; the tests expect exactly one such row.
        for (int i = 0; i < messages.getChildCount(); i++) {
            if (texts(messages.getChildAt(i)).contains("welcome all")) messages.getChildAt(i).performClick();
        }
    }

    private static boolean follows(int idx) {
        // blockingFirst waits on the calling thread for the first fans list from LiveApi, so
        // follows reflects the server's state, not the card's.
        for (Fans f : LiveApi.getFansList().blockingFirst().getList()) if (f.getUserIdx() == idx) return true;
        return false;
    }

    /** A tap on a line the anchor said opens the anchor's card (its avatar, the anchor's page); follow there is kept by the server and read as followed (the card, its private chat), @ puts the anchor in the chat input. */
    @Test
    public void aTapOnAChatLineOpensTheSendersCardToFollowAndMention() throws Exception {
        RoomActivity room = openRoom(1005);
        TopLayerFragment topLayer = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        tapAnchorsLine(topLayer);
        await(() -> find(topLayer.getChildFragmentManager(), UserCardDF.class) != null
                && texts(find(topLayer.getChildFragmentManager(), UserCardDF.class).requireView()).contains("IDX : 1005"));
        View card = find(topLayer.getChildFragmentManager(), UserCardDF.class).requireView();
        assertTrue(texts(card), texts(card).contains("IDX : 1005"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        card.findViewById(R.id.iv_head).performClick(); // the avatar opens the anchor's own page: the details under its tab
        // The avatar's start intent is taken from the application's started activities, which were
        // cleared just before, and built into a UserCenterActivity by hand.
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The info page is awaited until it holds "IDX|1005", before its tab label and back button
        // are checked.
        await(() -> texts(centre.findViewById(R.id.viewPager)).contains("IDX|1005"));
        assertTrue(texts(centre.findViewById(R.id.tab_layout)).contains(centre.getString(R.string.user_center_tab_info)));
        assertEquals("Back", word(centre.findViewById(R.id.user_center_back)));

        card.findViewById(R.id.tv_follow).performClick();
        // The follow is awaited on both ends: the server's fans list holds 1005 and the card's
        // follow button is disabled.
        await(() -> follows(1005) && !card.findViewById(R.id.tv_follow).isEnabled());
        assertTrue(follows(1005));
        assertEquals(room.getString(R.string.followed), ((TextView) card.findViewById(R.id.tv_follow)).getText().toString()); // no longer offers follow
        card.findViewById(R.id.tv_at).performClick();
        await(() -> ((EditText) topLayer.requireView().findViewById(R.id.edit_input)).getText().toString().contains("Anchor 1005"));
        // The wait used only the name, while the assertion also requires the leading @, so the
        // mention is written as @ plus the anchor's nickname.
        assertTrue(((EditText) topLayer.requireView().findViewById(R.id.edit_input)).getText().toString().contains("@Anchor 1005"));
        // the card again: its private chat no longer asks for a follow to keep chatting
        await(() -> find(topLayer.getChildFragmentManager(), UserCardDF.class) == null);
        tapAnchorsLine(topLayer);
        await(() -> find(topLayer.getChildFragmentManager(), UserCardDF.class) != null
                && find(topLayer.getChildFragmentManager(), UserCardDF.class).getView() != null);
        find(topLayer.getChildFragmentManager(), UserCardDF.class).requireView().findViewById(R.id.tv_private_chat).performClick();
        await(() -> topLayer.getPopupDialog() != null && topLayer.getPopupDialog().isShowing());
        // The follow bar is GONE right away, since the chat already knows the anchor is followed.
        assertEquals(View.GONE, topLayer.getPopupDialog().getContentView().findViewById(R.id.ll_follow).getVisibility());
    }

    /** The VIP count of the room's top bar opens its VIP panel: its hide settings, and a tap on a user of its audience page puts @user in the chat input. */
    @Test
    public void theVipCountOpensTheRoomsUsersToMentionOne() throws Exception {
        RoomActivity room = openRoom(1006);
        TopLayerFragment topLayer = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        topLayer.requireView().findViewById(R.id.ll_online_vip).performClick();
        await(() -> find(topLayer.getChildFragmentManager(), AudienceFragment.class) != null
                && find(topLayer.getChildFragmentManager(), AudienceFragment.class).getView() != null);
        AudienceFragment audience = find(topLayer.getChildFragmentManager(), AudienceFragment.class);
        // The panel opened by ll_online_vip hosts AudienceFragment as a child; its tabs and hide
        // settings sit in the parent fragment's view.
        View panel = audience.requireParentFragment().requireView();
        panel.findViewById(R.id.tv_hide).performClick(); // its hide settings open on my switches for this room; its head closes them
        await(() -> find(topLayer.getChildFragmentManager(), SelfRoomFragment.class) != null
                && find(topLayer.getChildFragmentManager(), SelfRoomFragment.class).getView() != null);
        assertNotNull(find(topLayer.getChildFragmentManager(), SelfRoomFragment.class).requireView().findViewById(R.id.sw_hide_room));
        panel.findViewById(R.id.tv_head).performClick();
        ViewGroup tabs = panel.findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick(); // "Audience"
        RecyclerView users = audience.requireView().findViewById(R.id.recycler_view);
        // The audience page lists the anchor by nickname, and clicking that row should put a
        // mention of it in the input.
        assertTrue(texts(users), texts(users).contains("Anchor 1006"));
        for (int i = 0; i < users.getChildCount(); i++) {
            if (texts(users.getChildAt(i)).contains("Anchor 1006")) users.getChildAt(i).performClick();
        }
        EditText input = topLayer.requireView().findViewById(R.id.edit_input);
        await(() -> input.getText().toString().contains("@Anchor 1006"));
        assertTrue(input.getText().toString().contains("@Anchor 1006"));
    }

    /** A user whose level has no entrance of its own (level 1, a low idx: the room's anchor) comes in: the full entrance plays, then ends, so the next can play. */
    @Test
    public void anEntranceWithoutALevelEffectOfItsOwnEnds() throws Exception {
        RoomActivity room = openRoom(1005);
        TopLayerFragment topLayer = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        byte[] enter = new byte[16]; // its room, the anchors it left and came to, the user
        // Four little-endian ints in the order the comment above gives: 1005, 0, 0, 1005, 16 bytes
        // in all.
        java.nio.ByteBuffer.wrap(enter).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(1005).putInt(0).putInt(0).putInt(1005);
        BaseSocket.getInstance().onNotifyUserEnterLiveRoomEx(enter, enter.length); // the room server tells of the anchor coming in
        await(() -> topLayer.fullEnterView != null && topLayer.fullEnterView.isShowFull());
        assertTrue(topLayer.fullEnterView.isShowFull());
        // Five seconds of main-looper time let the full entrance run its course; after that,
        // isShowFull must be false and rl_full GONE, so the next entrance can play.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertFalse(topLayer.fullEnterView.isShowFull());
        assertEquals(View.GONE, topLayer.fullEnterView.findViewById(R.id.rl_full).getVisibility());
    }

    /** The task button of a multi-person room opens the day's tasks; signing in there is paid by the room server and done for the day. */
    @Test
    public void signingInFromTheRoomTasksPaysTheDaysCoins() throws Exception {
        ApiServer.start();
        // Logs in as account 5302 and reads cash after login, so the sign-in's payment is the only
        // change to it.
        FragmentActivity host = StartApp.logIn("5302", "task123");
        long cash = User.get().getCash();
        // This getIntent variant opens the multi-person room 5001 named Party, whose
        // ChatRoomFragment holds the task button.
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.getIntent(RuntimeEnvironment.getApplication(), 5001, 1, "Party", "")).setup().get();
        await(() -> find(room.getSupportFragmentManager(), ChatRoomFragment.class) != null
                && find(room.getSupportFragmentManager(), ChatRoomFragment.class).getView() != null);
        ChatRoomFragment chatRoom = find(room.getSupportFragmentManager(), ChatRoomFragment.class);
        chatRoom.requireView().findViewById(R.id.iv_my_task).performClick();
        await(() -> find(chatRoom.getChildFragmentManager(), RoomTaskDialogFragment.class) != null
                && find(chatRoom.getChildFragmentManager(), RoomTaskDialogFragment.class).getView() != null);
        TextView sign = find(chatRoom.getChildFragmentManager(), RoomTaskDialogFragment.class).requireView().findViewById(R.id.sign_button);
        assertTrue(sign.isEnabled());
        sign.performClick();
        // The sign button is disabled once the sign-in has gone through, after which it shows its
        // signed text and the balance has risen by 10 coins.
        await(() -> !sign.isEnabled());
        assertEquals("已签到", sign.getText().toString());
        assertEquals(cash + 10, User.get().getCash());
    }
}
