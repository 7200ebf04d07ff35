/*
 * Exercises taking part in rooms end to end under Robolectric, against the local ApiServer and the
 * socket shadow. It covers lotteries sent from the lottery form and joined through a room's
 * banner, the refusal of a second lottery while one runs, the task dialog's tabs and rewards, a
 * guard bought through the server's buy endpoint, and dismissing a room manager. Tests switch
 * between anchor and viewer with StartApp's logIn and logOut and wait with await on state that
 * arrives asynchronously. The helpers share the lottery steps: openLotteryForm needs a live
 * anchor's TopLayerFragment, openJoinDialog any room's, and sendChatLottery a built form.
 */
package com.zalveren.miaolive.live;

import static com.zalveren.miaolive.MainLooper.await;
import static com.zalveren.miaolive.live.LiveRoomJobsTest.find;
import static com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.manager.GuardManager;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.JsInjection;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.ui.activity.DrawLotteryActivity;
import com.zalveren.miaolive.ui.activity.LiveRoomManagerActivity;
import com.zalveren.miaolive.ui.activity.SettingManagerActivity;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.RoomFunctionMoreDialogFragment;
import com.zalveren.miaolive.ui.fragment.RoomTaskDialogFragment;
import com.zalveren.miaolive.ui.fragment.TaskActiveDialogFragment;
import com.zalveren.miaolive.ui.fragment.TaskTotalDialogFragment;
import com.zalveren.miaolive.ui.fragment.WebDialogFragment;
import com.zalveren.miaolive.ui.fragment.lottery.DrawLotteryDialogFragment;
import com.zalveren.miaolive.ui.fragment.lottery.JoinLotteryDialogFragment;
import com.zalveren.miaolive.ui.multiplayervideo.fragment.ChatRoomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.ApiServer;
import standin.ShadowBaseJNISocket;

/** Taking part in a room: a viewer joins the anchor's lottery and sees its draw; the live room's managers; the room's task tabs. */
@RunWith(RobolectricTestRunner.class)
public class TakingPartJobsTest {

    /**
     * Depth-first search, the view itself first and then its children in order, for the first view
     * with a click listener. Rows and banner pages may hang their listener on an inner child
     * rather than on the root, so clicking the root would do nothing.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        // A leaf without a listener, or a subtree with none, gives null, so callers await or
        // assert a non-null result before clicking.
        return null;
    }

    /** An anchor starts a chat lottery; a viewer in the room taps its banner, joins by saying its words and wins the draw. */
    @Test
    public void aViewerJoinsTheAnchorsLotteryByItsWordsAndWinsTheDraw() throws Exception {
        ApiServer.start();
        // The anchor's idx is kept now because after logOut User.get() describes the viewer.
        StartApp.logIn("20001", "anchor1");
        int anchor = User.get().getIdx();
        // The form is built on its own rather than from a room, so it is set up directly instead
        // of through a started intent.
        DrawLotteryActivity draw = Robolectric.buildActivity(DrawLotteryActivity.class).setup().get();
        // Selects the chat kind of lottery: its talk_edit_text words are what a viewer says to
        // join, and the join dialog later shows them.
        draw.findViewById(R.id.rb_interaction).performClick();
        ((EditText) draw.findViewById(R.id.et_lottery_name)).setText("Lucky hour");
        ((EditText) draw.findViewById(R.id.et_reward_count)).setText("1");
        ((EditText) draw.findViewById(R.id.et_reward_amount)).setText("50");
        ((EditText) draw.findViewById(R.id.talk_edit_text)).setText("lucky me");
        draw.findViewById(R.id.send_button).performClick();
        // Waiting until the form finishes means the lottery was accepted before the anchor logs
        // out and the viewer looks for it.
        await(draw::isFinishing);
        StartApp.logOut(draw);

        StartApp.logIn("20002", "viewer1");
        // The viewer's nickname is kept so the draw dialog can be matched against it.
        String viewer = User.get().getNickname();
        RoomActivity room = LiveRoomJobsTest.enter(anchor);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        View banner = top.requireView().findViewById(R.id.lottery_banner);
        // Visibility alone is not enough: the pager's page may bind its click listener later, so
        // the test also waits for a clickable child.
        await(() -> banner.getVisibility() == View.VISIBLE && clickable(banner.findViewById(R.id.viewpage)) != null);
        clickable(banner.findViewById(R.id.viewpage)).performClick();
        await(() -> find(top.getChildFragmentManager(), JoinLotteryDialogFragment.class) != null
                && find(top.getChildFragmentManager(), JoinLotteryDialogFragment.class).getView() != null);
        View join = find(top.getChildFragmentManager(), JoinLotteryDialogFragment.class).requireView();
        assertTrue(texts(join), texts(join).contains("Lucky hour") && texts(join).contains("lucky me"));
        TextView joinButton = join.findViewById(R.id.tv_join);
        joinButton.performClick();
        // The button's text changes only after the join request is answered, hence the wait before
        // the assertion.
        await(() -> "已参与".equals(joinButton.getText().toString()));
        assertEquals("已参与", joinButton.getText().toString());

        // 61 s rather than 60 puts the clock past the lottery's minute even if it started a little
        // after the form was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the lottery's minute runs out: the room server draws it
        // With one winner configured and only this viewer joined, the draw dialog must name the
        // viewer. The wait ends only once the nickname appears in its text.
        await(() -> find(top.getChildFragmentManager(), DrawLotteryDialogFragment.class) != null
                && find(top.getChildFragmentManager(), DrawLotteryDialogFragment.class).getView() != null
                && texts(find(top.getChildFragmentManager(), DrawLotteryDialogFragment.class).requireView()).contains(viewer));
        assertTrue(texts(find(top.getChildFragmentManager(), DrawLotteryDialogFragment.class).requireView()).contains(viewer));
    }

    /** The live anchor's bar: its "more", then the lottery entry there, opens the lottery form. */
    private static DrawLotteryActivity openLotteryForm(TopLayerFragment top) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the click throttle's interval
        top.requireView().findViewById(R.id.iv_room_more).performClick();
        // The entry is matched by the string resource rather than a literal, so the match follows
        // the app's resources.
        String label = RuntimeEnvironment.getApplication().getString(R.string.lottery);
        await(() -> find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class) != null
                && find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).getView() != null
                && texts(find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).requireView()).contains(label));
        RecyclerView functions = find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).requireView().findViewById(R.id.recycler_view);
        View entry = null;
        // If several rows carry the label, the last one wins. The clickable child inside it is the
        // one that gets clicked.
        for (int i = 0; i < functions.getChildCount(); i++) {
            if (texts(functions.getChildAt(i)).contains(label)) entry = clickable(functions.getChildAt(i));
        }
        // isShown also requires every ancestor to be visible, not just the entry.
        assertTrue(entry != null && entry.isShown());
        entry.performClick();
        // Robolectric records started activities instead of launching them, so the test builds the
        // form itself from the same intent, keeping whatever extras the entry put in it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DrawLotteryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DrawLotteryActivity.class, intent).setup().get();
    }

    /** Taps the room's lottery banner: the join dialog of the lottery running there. */
    private static View openJoinDialog(TopLayerFragment top) throws Exception {
        // Same wait as in the first lottery test: a visible banner and a page that can already be
        // clicked.
        View banner = top.requireView().findViewById(R.id.lottery_banner);
        await(() -> banner.getVisibility() == View.VISIBLE && clickable(banner.findViewById(R.id.viewpage)) != null);
        clickable(banner.findViewById(R.id.viewpage)).performClick();
        await(() -> find(top.getChildFragmentManager(), JoinLotteryDialogFragment.class) != null
                && find(top.getChildFragmentManager(), JoinLotteryDialogFragment.class).getView() != null);
        return find(top.getChildFragmentManager(), JoinLotteryDialogFragment.class).requireView();
    }

    /** Fills the form's chat lottery (one winner of 50 coins who says words) and sends it. */
    private static void sendChatLottery(DrawLotteryActivity draw, String name, String words) {
        // The reward count of 1 and amount of 50 are fixed, so every lottery sent here has one
        // winner of 50.
        draw.findViewById(R.id.rb_interaction).performClick();
        ((EditText) draw.findViewById(R.id.et_lottery_name)).setText(name);
        ((EditText) draw.findViewById(R.id.et_reward_count)).setText("1");
        ((EditText) draw.findViewById(R.id.et_reward_amount)).setText("50");
        ((EditText) draw.findViewById(R.id.talk_edit_text)).setText(words);
        draw.findViewById(R.id.send_button).performClick();
    }

    /** An anchor live in its room starts a lottery from "more"; a viewer coming in sees it, its countdown in minutes and seconds. */
    @Test
    public void aLiveAnchorStartsALotteryFromMoreThatAViewerSeesCountingDown() throws Exception {
        RoomActivity live = AnchorLiveJobTest.openStartScreen();
        // After start the logged-in user is the live anchor, so User.get() below gives its idx.
        AnchorLiveJobTest.start(live);
        int anchor = User.get().getIdx();
        // The top layer of a live anchor is reached through the live bar's main dialog, not
        // through the activity's fragment manager as for a viewer.
        DrawLotteryActivity draw = openLotteryForm(live.getLiveBraFragment().getMainDialog().getTopLayerFragment());
        sendChatLottery(draw, "Live draw", "on air");
        await(draw::isFinishing);
        assertTrue(draw.isFinishing());
        // Logged out before the viewer logs in, so the lottery must already be stored by the room
        // server.
        StartApp.logOut(live);

        StartApp.logIn("20003", "viewer3");
        RoomActivity room = LiveRoomJobsTest.enter(anchor);
        View join = openJoinDialog(find(room.getSupportFragmentManager(), TopLayerFragment.class));
        TextView countdown = join.findViewById(R.id.tv_countdown);
        // "00:" and seconds 00 to 59 match only below one minute. For example, "00:58" matches
        // while "01:00" does not, so the wait ends once the countdown has started running down.
        await(() -> countdown.getText().toString().matches("00:[0-5]\\d"));
        assertTrue(texts(join), texts(join).contains("Live draw") && texts(join).contains("on air"));
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("00:[0-5]\\d")); // under the minute left
    }

    /** While the anchor's lottery runs, a second one of the same range in its room is refused; the first stays. */
    @Test
    public void aSecondLotteryOfTheSameRangeIsRefusedWhileTheFirstRuns() throws Exception {
        RoomActivity live = AnchorLiveJobTest.openStartScreen();
        AnchorLiveJobTest.start(live);
        TopLayerFragment top = live.getLiveBraFragment().getMainDialog().getTopLayerFragment();
        // openLotteryForm idles one second first, so the second call's tap on "more" is not
        // swallowed by the throttle.
        DrawLotteryActivity first = openLotteryForm(top);
        sendChatLottery(first, "First draw", "one");
        await(first::isFinishing);

        DrawLotteryActivity second = openLotteryForm(top);
        sendChatLottery(second, "Second draw", "two");
        // The refusal arrives as a toast while the form stays up, so the form is not awaited to
        // finish here.
        MainLooper.awaitToast("a lottery of this range is already running in this room");
        assertFalse(second.isFinishing()); // the form stays open
        // Finished by hand, since only an accepted lottery closes the form.
        second.finish();
        View join = openJoinDialog(top); // the room's banner still holds the first
        assertTrue(texts(join), texts(join).contains("First draw") && !texts(join).contains("Second draw"));
    }

    /** The room's task button opens the daily tasks; the active tab shows the luxury tasks instead, the daily tab brings them back. */
    @Test
    public void theTaskTabsSwitchBetweenDailyAndActiveTasks() throws Exception {
        ApiServer.start();
        StartApp.logIn("5303", "task123");
        // The room is built directly from RoomActivity.getIntent with these arguments. Its screen
        // is the one holding a ChatRoomFragment, which is awaited next.
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.getIntent(RuntimeEnvironment.getApplication(), 5001, 1, "Party", "")).setup().get();
        await(() -> find(room.getSupportFragmentManager(), ChatRoomFragment.class) != null
                && find(room.getSupportFragmentManager(), ChatRoomFragment.class).getView() != null);
        ChatRoomFragment chatRoom = find(room.getSupportFragmentManager(), ChatRoomFragment.class);
        chatRoom.requireView().findViewById(R.id.iv_my_task).performClick();
        await(() -> find(chatRoom.getChildFragmentManager(), TaskTotalDialogFragment.class) != null
                && find(chatRoom.getChildFragmentManager(), TaskTotalDialogFragment.class).getView() != null);
        TaskTotalDialogFragment tasks = find(chatRoom.getChildFragmentManager(), TaskTotalDialogFragment.class);
        // The daily view is kept from before the switch, so the later checks see this same view
        // hidden and shown again rather than a replacement.
        View daily = find(tasks.getChildFragmentManager(), RoomTaskDialogFragment.class).requireView();
        tasks.requireView().findViewById(R.id.active_radio_button).performClick();
        await(() -> find(tasks.getChildFragmentManager(), TaskActiveDialogFragment.class) != null
                && find(tasks.getChildFragmentManager(), TaskActiveDialogFragment.class).isVisible());
        assertTrue(find(tasks.getChildFragmentManager(), TaskActiveDialogFragment.class).isVisible());
        // GONE, not INVISIBLE, is what the switch sets on the daily tab.
        assertEquals(View.GONE, daily.getVisibility());
        tasks.requireView().findViewById(R.id.daily_radio_button).performClick();
        await(() -> daily.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, daily.getVisibility());
        // The active fragment is still attached after switching back, so requireView succeeds and
        // its view is GONE.
        assertEquals(View.GONE, find(tasks.getChildFragmentManager(), TaskActiveDialogFragment.class).requireView().getVisibility());
    }

    /** Five minutes watched in a live room finish the watch task; the bar's more → tasks shows it done, and the active tab's first node, reached by it, is claimed for its coins; its luxury half too, once its page sells the month's unlock (refused while the balance is too low). */
    @Test
    public void aWatchedLiveFinishesADailyTaskAndTheActiveTabPaysItsNode() throws Exception {
        ApiServer.start();
        StartApp.logIn("5305", "task123");
        // The balance before any claim: the node's reward is checked as an increase on it.
        long cash = User.get().getCash();
        RoomActivity room = LiveRoomJobsTest.enter(1005);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5)); // watched for five minutes
        top.requireView().findViewById(R.id.iv_room_more).performClick();
        await(() -> find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class) != null
                && find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).getView() != null
                && texts(find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).requireView()).contains(room.getString(R.string.task)));
        RecyclerView functions = find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).requireView().findViewById(R.id.recycler_view);
        clickable(functions.getChildAt(0)).performClick(); // the task entry comes first
        await(() -> find(top.getChildFragmentManager(), RoomTaskDialogFragment.class) != null
                && find(top.getChildFragmentManager(), RoomTaskDialogFragment.class).getView() != null);
        RecyclerView daily = find(top.getChildFragmentManager(), RoomTaskDialogFragment.class).requireView().findViewById(R.id.recycleView);
        // After five minutes the watch task shows as complete, while another task on the list is
        // still at zero of one.
        assertTrue(texts(daily), texts(daily).contains("Watch lives|") && texts(daily).contains("(5/5)") && texts(daily).contains("(0/1)"));

        // The task entry put TaskTotalDialogFragment into the top layer's child fragments, and its
        // tabs switch the daily and active lists.
        TaskTotalDialogFragment tasks = find(top.getChildFragmentManager(), TaskTotalDialogFragment.class);
        tasks.requireView().findViewById(R.id.active_radio_button).performClick();
        // "1/3" shows the active tab has its answer, with the first node reached.
        await(() -> find(tasks.getChildFragmentManager(), TaskActiveDialogFragment.class) != null
                && find(tasks.getChildFragmentManager(), TaskActiveDialogFragment.class).getView() != null
                && texts(find(tasks.getChildFragmentManager(), TaskActiveDialogFragment.class).requireView()).contains("1/3"));
        RecyclerView nodes = find(tasks.getChildFragmentManager(), TaskActiveDialogFragment.class).requireView().findViewById(R.id.task_list);
        // The first adapter is kept so the next wait can see the list replaced by the tab's second
        // answer. A claim made before that could be drawn over by the older list.
        RecyclerView.Adapter<?> first = nodes.getAdapter();
        await(() -> nodes.getAdapter() != first); // the tab asks when made and again when shown: both answers are in before the claim
        texts(nodes);
        // cl_task_normal on the first node claims its normal reward, not the luxury half.
        nodes.getChildAt(0).findViewById(R.id.cl_task_normal).performClick();
        // The claim reaches User.get() asynchronously, so the balance is polled: a start of 1,000
        // becomes 1,010.
        await(() -> User.get().getCash() == cash + 10);
        assertEquals(cash + 10, User.get().getCash()); // the node's 10 coins, once
        // The received mark shows only after the list is bound again, hence the wait on non-empty
        // text and the icon.
        await(() -> !texts(nodes).isEmpty() && nodes.getChildAt(0).findViewById(R.id.iv_normal_state).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, nodes.getChildAt(0).findViewById(R.id.iv_normal_state).getVisibility()); // shown as received

        // the luxury half is locked: its unlock opens the page that sells the month's luxury tasks, refused while the balance is too low
        find(tasks.getChildFragmentManager(), TaskActiveDialogFragment.class).requireView().findViewById(R.id.pv_task_unlock).performClick();
        await(() -> find(tasks.getChildFragmentManager(), WebDialogFragment.class) != null
                && find(tasks.getChildFragmentManager(), WebDialogFragment.class).getView() != null);
        assertTrue(find(tasks.getChildFragmentManager(), WebDialogFragment.class).isVisible());
        android.webkit.WebView web = find(tasks.getChildFragmentManager(), WebDialogFragment.class).requireView().findViewById(R.id.web);
        String page = shadowOf(web).getLastLoadedUrl();
        // The page is fetched again through served. The pattern takes the first href to
        // /H5/LuxuryTask/Buy with its query, stopping at the closing quote.
        java.util.regex.Matcher unlock = java.util.regex.Pattern.compile("href=\"(/H5/LuxuryTask/Buy\\?[^\"]*)\"").matcher(RoomWatchJobsTest.served(page));
        assertTrue(unlock.find());
        // An absolute path resolved against the page's URL keeps its scheme, host and port and
        // replaces its path and query, so the buy link goes to the same server.
        web.loadUrl(new java.net.URL(new java.net.URL(page), unlock.group(1)).toString()); // the page's link, as its web view follows it
        assertTrue(RoomWatchJobsTest.served(shadowOf(web).getLastLoadedUrl()).contains("Not bought: balance too low")); // 1,010 coins of 1,500
        // The server-side balance is raised to 2,000, above the 1,500 price, and the same buy URL
        // served again now reports the unlock.
        ShadowBaseJNISocket.cash("5305", 2000);
        assertTrue(RoomWatchJobsTest.served(shadowOf(web).getLastLoadedUrl()).contains("Luxury tasks unlocked"));
        ((JsInjection) shadowOf(web).getJavascriptInterface("android")).closeview(1); // the page's Close
        tasks.requireView().findViewById(R.id.daily_radio_button).performClick();
        // Going to the daily tab and back shows the active tab again, which makes it ask for the
        // nodes again.
        tasks.requireView().findViewById(R.id.active_radio_button).performClick(); // shown again, the tab asks again
        await(() -> !texts(nodes).isEmpty() && nodes.getChildAt(0).findViewById(R.id.iv_luxury_state).getVisibility() == View.GONE);
        assertEquals(View.GONE, nodes.getChildAt(0).findViewById(R.id.iv_luxury_state).getVisibility()); // no lock: unlocked
        // The luxury half is both unlocked and reached, so rl_luxury_light claims it.
        nodes.getChildAt(0).findViewById(R.id.rl_luxury_light).performClick(); // unlocked and reached: claimed for its 50 coins
        // 2,000 set on the server, less the 1,500 unlock, plus the luxury half's 50, leaves 550.
        await(() -> User.get().getCash() == 2000 - 1500 + 50);
        assertEquals(2000 - 1500 + 50, User.get().getCash());
    }

    /** A guard the viewer buys for the anchor of the room it watches is told to everyone (20903), which gives the viewer its guard level there; coming into the room again lists the viewer among its guards (20901). */
    @Test
    public void aGuardBoughtInTheRoomIsAnnouncedAndListedWithTheRoom() throws Exception {
        ApiServer.start();
        StartApp.logIn("5310", "guard123");
        int me = User.get().getIdx();
        LiveRoomJobsTest.enter(1005);
        // Precondition: the account is not yet a guard in this room, so the later pass can only
        // come from the purchase.
        assertFalse(GuardManager.getInstance().containsUser(me));
        // the room's guard page (/H5/Guard/IndexV2) links to /H5/Guard/Buy: followed as the page's web view follows it
        new java.net.URL(ServerUrls.getBroadUrl("/H5/Guard/Buy") + "?useridx=" + me + "&toUseridx=1005&buylevel=2&dayNum=3").openStream().close();
        // The announcement reaches GuardManager asynchronously, so membership is polled.
        await(() -> GuardManager.getInstance().containsUser(me));
        // The recorded level equals the buylevel sent in the query.
        assertEquals(2, GuardManager.getInstance().findGuardLevel(me).getGuardLevel());

        // Clearing first means the second check can pass only through the guard list delivered on
        // entering the room again.
        GuardManager.getInstance().clear();
        LiveRoomJobsTest.enter(1005);
        await(() -> GuardManager.getInstance().containsUser(me));
        assertEquals(2, GuardManager.getInstance().findGuardLevel(me).getGuardLevel());
    }

    /** My live room's setting lists its managers as the room server keeps them; a long press dismisses one there. */
    @Test
    public void theAnchorDismissesAManagerFromTheLiveRoomsManagers() throws Exception {
        ApiServer.start();
        StartApp.logIn("20021", "anchor2");
        // The manager joins through the shadow before the settings screen loads, so it is part of
        // the server's list.
        ShadowBaseJNISocket.join(User.get().getIdx(), "helper1", 50); // a manager of the anchor's room
        LiveRoomManagerActivity rooms = Robolectric.buildActivity(LiveRoomManagerActivity.class).setup().get();
        RecyclerView list = rooms.findViewById(R.id.recycler_view);
        // The list arrives asynchronously, so the test waits for rows before reaching into them by
        // index.
        await(() -> list.getAdapter().getItemCount() > 0);
        texts(list);
        // The second row's setting button starts SettingManagerActivity, which Robolectric records
        // instead of launching.
        list.getChildAt(1).findViewById(R.id.setting_manager).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingManagerActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent, so the screen shows the managers of the room that was
        // chosen.
        SettingManagerActivity managers = Robolectric.buildActivity(SettingManagerActivity.class, intent).setup().get();
        RecyclerView rows = managers.findViewById(R.id.recycler_view);
        await(() -> texts(rows).contains("helper1"));
        rows.getChildAt(0).findViewById(R.id.root_layout).performLongClick();
        // Idling lets the long press's dialog be shown before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the only manager dismissed, the empty view shows.
        await(() -> managers.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, managers.findViewById(R.id.tv_empty).getVisibility());
        // A fresh screen loads its list again, so an empty result shows the dismissal reached the
        // room server and was not only removed from the first screen's list.
        View again = Robolectric.buildActivity(SettingManagerActivity.class).setup().get().findViewById(R.id.tv_empty);
        await(() -> again.getVisibility() == View.VISIBLE); // the room server no longer keeps the manager
        assertEquals(View.VISIBLE, again.getVisibility());
    }
}
