/*
 * Logs in through StartApp.run, then opens each fans, guard, room-manager, lottery and PK page
 * from the intent its caller builds. ScreensTest.assertShows requires one view id from each page's
 * layout. User.get().getIdx() supplies the signed-in id for the room owner and for the PK user. A
 * page launched through its own static starter is read back with ScreensTest.started, which needs
 * the cleared queue set up at the top.
 */
package com.zalveren.miaolive.ui.activity;

import static com.zalveren.miaolive.ui.activity.ScreensTest.assertShows;
import static com.zalveren.miaolive.ui.activity.ScreensTest.started;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.fansgroup.FansGuardActivity;
import com.zalveren.miaolive.ui.fansgroup.FansMedalActivity;
import com.zalveren.miaolive.ui.lottery.LotteryListActivity;
import com.zalveren.miaolive.ui.multiplayervideo.ChatRoomManagerListActivity;
import com.zalveren.miaolive.ui.multiplayervideo.RoomSettingActivity;
import com.zalveren.miaolive.ui.multiplayervideo.model.MyMultiRoom;
import com.zalveren.miaolive.ui.multiplayervideo.model.RoomNotice;
import com.zalveren.miaolive.ui.voiceroom.manager.VoiceRoomSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

/** The fans, guard, room-manager and lottery pages open from their callers' intents showing their layouts. */
@RunWith(RobolectricTestRunner.class)
public class RoomScreensTest {

    @Test
    public void afterLoginEachFansRoomManagerAndLotteryScreenShowsItsLayout() throws Exception {
        // ApiServer starts before StartApp.run, so the login and the pages' requests have a server
        // to answer them.
        ApiServer.start();
        Activity home = StartApp.run();
        // Empties the started-activity queue so that started() at the end returns the PK page's
        // intent and not one left from start-up.
        shadowOf(home.getApplication()).clearNextStartedActivities();
        // The signed-in user's id, reused as the room's last constructor argument and as the PK
        // starter's second argument.
        int me = User.get().getIdx();
        // MeFragment
        assertShows(new Intent(home, MeFansActivity.class), R.id.rl_fans_tip);
        assertShows(new Intent(home, MeFollowActivity.class), R.id.swipe_layout);
        assertShows(new Intent(home, MeGuardActivity.class), R.id.view_pager);
        assertShows(new Intent(home, FansGuardActivity.class), R.id.bt_joined_fg_bottom);
        assertShows(new Intent(home, LiveRoomManagerActivity.class), R.id.recycler_view);
        assertShows(new Intent(home, MyLotteryManagerActivity.class), R.id.tv_lottery_record);
        // FansGroupJoinedFragment
        assertShows(new Intent(home, FansMedalActivity.class), R.id.recycler_view);
        // no caller in the code: opened plainly
        assertShows(new Intent(home, SettingManagerActivity.class), R.id.tv_empty);
        // ChatRoomFragment (the owner's seat), RoomSettingActivity
        MyMultiRoom room = new MyMultiRoom(0, 1, "Party", new RoomNotice(""), "", 5001, 1, me);
        assertShows(new Intent(home, RoomSettingActivity.class).putExtra("LIVEROOM_MANAGE_RACTIVITY_DATA", room), R.id.tv_room_manager);
        // Static getIntent helpers are used where the page offers one, so the test follows the
        // exact extras the page builds for itself.
        assertShows(ChatRoomManagerListActivity.getIntent(home, 5001, 1), R.id.recycler_view);
        // LiveRoomManagerActivity (a voice room)
        assertShows(VoiceRoomSettingActivity.getIntent(home, 6001, 1, 1), R.id.tv_room_theme_name);
        // RoomFunctionMoreDialogFragment
        assertShows(new Intent(home, DrawLotteryActivity.class), R.id.rg_lottery_type);
        // MyLotteryManagerActivity; HomeFragment, DiscoveryFragment
        assertShows(new Intent(home, LotteryCenterActivity.class), R.id.recycler_view);
        assertShows(new Intent(home, LotteryRecordActivity.class), R.id.recycler_view);
        assertShows(new Intent(home, LotteryListActivity.class), R.id.tv_lottery_count);
        // TopLayerFragmentImpl (the PK bar)
        PkUserContributionActivity.startActivity(home, 1003, me, 1003);
        assertShows(started(), R.id.stickyLayout);
    }
}
