package com.zalveren.miaolive.ui.activity;

import static com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest.idleUntil;
import static com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.ui.lottery.LotteryListActivity;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.fragment.PkFollowAnchorDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An anchor's pages: start a lottery and find it among my prizes, pick a PK rival or random matching, my rooms. */
@RunWith(RobolectricTestRunner.class)
public class AnchorJobsTest {

    private android.app.Activity home;

    @Before
    public void logIn() throws Exception {
        standin.ApiServer.start();
        home = StartApp.run();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void anAnchorStartsALotteryOnceItIsNamedAndFindsItAmongTheirPrizes() throws Exception {
        DrawLotteryActivity draw = Robolectric.buildActivity(DrawLotteryActivity.class).setup().get();
        // the 500-coin form first: an anchor ID too long for a number is not sent
        ((EditText) draw.findViewById(R.id.et_anchor_id)).setText("12345678901");
        draw.findViewById(R.id.btn_send_lottery).performClick();
        assertFalse(draw.isFinishing());
        draw.findViewById(R.id.rb_interaction).performClick();
        draw.findViewById(R.id.send_button).performClick();
        assertEquals(string(R.string.lottery_name_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) draw.findViewById(R.id.et_lottery_name)).setText("Weekend draw");
        ((EditText) draw.findViewById(R.id.et_reward_count)).setText("3");
        ((EditText) draw.findViewById(R.id.et_reward_amount)).setText("100");
        draw.findViewById(R.id.send_button).performClick();
        idleUntil(draw::isFinishing);
        assertEquals(string(R.string.lottery_created), ShadowToast.getTextOfLatestToast());

        View prizes = Robolectric.buildActivity(MyLotteryManagerActivity.class).setup().get().getWindow().getDecorView();
        idleUntil(() -> texts(prizes).contains("Weekend draw"));
        assertTrue(texts(prizes), texts(prizes).contains("Weekend draw"));

        // the lottery centre and record list it opens show the 100-coin reward; home's lottery icon lists the room
        String sender = RuntimeEnvironment.getApplication().getString(R.string.sent_by, User.get().getNickname());
        prizes.findViewById(R.id.tv_lottery_center).performClick();
        String center = shownBy(LotteryCenterActivity.class, sender);
        assertTrue(center, center.contains("100"));
        prizes.findViewById(R.id.tv_lottery_record).performClick();
        assertTrue(shownBy(LotteryRecordActivity.class, sender).contains(string(R.string.prize_get_no)));
        home.getWindow().getDecorView().findViewById(R.id.iv_lottery).performClick();
        assertTrue(shownBy(LotteryListActivity.class, "Weekend draw").contains(User.get().getNickname()));
    }

    @Test
    public void aGiftCountLongerThanTheFormTakesIsCappedAtItsMost() throws Exception {
        DrawLotteryActivity draw = Robolectric.buildActivity(DrawLotteryActivity.class).setup().get();
        draw.findViewById(R.id.rb_send_gift).performClick();
        EditText count = draw.findViewById(R.id.et_gift_num);
        count.setText("1000000000000");
        assertEquals("99999", count.getText().toString());
    }

    @Test
    public void aRechargeLotteryWithAnAmountTooBigToSendIsNotSent() throws Exception {
        DrawLotteryActivity draw = Robolectric.buildActivity(DrawLotteryActivity.class).setup().get();
        draw.findViewById(R.id.rb_recharge).performClick();
        ((EditText) draw.findViewById(R.id.et_lottery_name)).setText("Recharge draw");
        ((EditText) draw.findViewById(R.id.et_reward_count)).setText("3");
        ((EditText) draw.findViewById(R.id.et_reward_amount)).setText("100");
        ((EditText) draw.findViewById(R.id.recharge_edit)).setText("10000000000");
        draw.findViewById(R.id.send_lottery_button).performClick();
        assertFalse(draw.isFinishing());
    }

    /** The screen the last click started, once it shows text. */
    private static String shownBy(Class<?> screen, String text) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        View root = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), intent).setup().get().getWindow().getDecorView();
        idleUntil(() -> texts(root).contains(text));
        return texts(root);
    }

    @Test
    public void anAnchorSeesTheOnlineAnchorsToChallengeAndTurnsOnRandomMatching() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PkFollowAnchorDialogFragment pk = PkFollowAnchorDialogFragment.newInstance();
        pk.show(home.getSupportFragmentManager(), "pk");
        idleUntil(() -> pk.getView() != null && texts(pk.requireView()).contains("Anchor 1003"));
        RecyclerView rivals = pk.requireView().findViewById(R.id.pk_recycleView);
        assertEquals(6, rivals.getAdapter().getItemCount());

        TextView random = pk.requireView().findViewById(R.id.random_pk_bt);
        assertEquals(string(R.string.open_pk_random), random.getText().toString());
        random.performClick();
        idleUntil(() -> random.getText().toString().equals(string(R.string.close_pk_random)));
        assertEquals(string(R.string.close_pk_random), random.getText().toString());
        assertTrue(ShadowToast.showedToast(string(R.string.open_pk_matching)));
        assertEquals(View.GONE, pk.requireView().findViewById(R.id.top_layout).getVisibility());
    }

    @Test
    public void aRandomPkJoinInvitesAFollowedAnchorOnline() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        com.zalveren.miaolive.MainLooper.first(com.zalveren.miaolive.net.LiveApi.followUser(1002, 1));
        PkFollowAnchorDialogFragment pk = PkFollowAnchorDialogFragment.newInstance();
        pk.show(home.getSupportFragmentManager(), "pk");
        idleUntil(() -> pk.getView() != null && texts(pk.requireView()).contains("Anchor 1003"));
        com.zalveren.miaolive.net.BaseSocket.getInstance().onDefaultMessage(20635, new byte[0], 0); // the room server: join a random PK
        idleUntil(() -> ShadowToast.showedToast(string(R.string.pk_invite_send_success)));
        assertTrue(ShadowToast.showedToast(string(R.string.pk_invite_send_success)));
    }

    @Test
    public void myOwnLiveRoomIsListedAndOpensToGoLive() throws Exception {
        LiveRoomManagerActivity rooms = Robolectric.buildActivity(LiveRoomManagerActivity.class).setup().get();
        RecyclerView list = rooms.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(texts(list).contains(string(R.string.my_live_room)));
        list.getChildAt(1).findViewById(R.id.enter_my_room).performClick();
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(room.getBooleanExtra("open_live", false));
        assertEquals(User.get().getIdx(), ((Anchor) room.getParcelableExtra("enter_room")).getRoomId());
        assertFalse(rooms.isFinishing());
    }
}
