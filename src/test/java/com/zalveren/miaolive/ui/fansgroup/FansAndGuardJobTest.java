/*
 * Starts the API server and the app, sets up HomeActivity, then drives guard and fans group flows
 * through the room socket and dialogs. The results are checked through the texts shown on
 * MeGuardActivity and FansGuardActivity. guardEnded feeds an encoded notice to BaseSocket, waits
 * for the remind dialog on home and clicks its open button. texts flattens a view tree's text,
 * laying lists out first so their rows exist. idleUntil pairs MainLooper.await with a final idle
 * and follows every asynchronous step.
 */
package com.zalveren.miaolive.ui.fansgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.activity.HomeActivity;
import com.zalveren.miaolive.ui.activity.MeGuardActivity;
import com.zalveren.miaolive.ui.fragment.guard.GuardRemindDialogFragment;
import com.zalveren.miaolive.ui.fragment.guard.WebGuardDialogFragment;
import com.zalveren.miaolive.live.LiveRoomJobsTest;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.struct.FixedString;
import com.zalveren.struct.StructCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Joining an anchor's fans group, then finding it among my groups; renewing a guard from the balance, then finding it among my guards. */
@RunWith(RobolectricTestRunner.class)
public class FansAndGuardJobTest {

    /**
     * Waits for the condition, then runs what is still queued on the main looper, so work posted
     * alongside the condition has also run.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        MainLooper.await(done);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a screen shows, its lists laid out. */
    public static String texts(View view) {
        // A RecyclerView has no row views until it is laid out, so it is measured and laid out at
        // exactly 1080 by 1920 pixels before its children are read; this also leaves the list at
        // that size afterwards.
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        // Each TextView adds its text and a bar, and children follow in order, so a TextView
        // showing "A" contributes "A|"; callers only search the result with contains.
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The texts of a screen once its list shows an anchor. */
    static String shown(Class<? extends Activity> screen) throws Exception {
        // "Anchor 100" also matches "Anchor 1002" through "Anchor 1009", so this returns as soon
        // as any such anchor is listed.
        View root = Robolectric.buildActivity(screen).setup().get().getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("Anchor 100"));
        return texts(root);
    }

    /** The room server tells the user that the guard of an anchor ran out; home offers to renew it. */
    private static void guardEnded(HomeActivity home, int anchor, int days) throws Exception {
        // Delegates with level 1.
        guardEnded(home, anchor, 1, days);
    }

    /** The same for a guard of a level (1 silver, 2 gold). */
    private static void guardEnded(HomeActivity home, int anchor, int level, int days) throws Exception {
        // Values are packed in this order by StructCodec.encodeValues, and the three strings are
        // fixed-width fields of 64, 128 and 128.
        byte[] notice = StructCodec.encodeValues(User.get().getIdx(), anchor, level, 0, 100, days, 7,
                new FixedString("Anchor " + anchor, 64), new FixedString("", 128), new FixedString("Your guard ended", 128));
        // Delivered to the socket's default message handler as type 1039, together with the
        // notice's full byte length.
        BaseSocket.getInstance().onDefaultMessage(1039, notice, notice.length);
        GuardRemindDialogFragment[] remind = new GuardRemindDialogFragment[1];
        // Only a remind dialog that already has a view counts, so the click below can find its
        // button; if several match, the last one found is used.
        idleUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof GuardRemindDialogFragment && f.getView() != null) remind[0] = (GuardRemindDialogFragment) f;
            }
            return remind[0] != null;
        });
        remind[0].requireView().findViewById(R.id.tv_open_guard).performClick();
    }

    /**
     * Each test starts the server and the app afresh before building the home screen that the
     * notices go to.
     */
    private static HomeActivity home() throws Exception {
        standin.ApiServer.start();
        StartApp.run();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** A guard row's Renew and Contact, on a phone's screen beside the row's texts. */
    private static void assertButtonsOnScreen(View row, int screenWidth) {
        // Each button must be shown and wholly visible, with its visible rect equal to its size
        // and its right edge within the screen width; a clipped button, or one pushed past the
        // edge, fails.
        for (int id : new int[]{R.id.charge_action, R.id.tv_weixin_btn}) {
            View button = row.findViewById(id);
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(button.isShown() && button.getGlobalVisibleRect(shown) && shown.width() == button.getWidth()
                    && shown.height() == button.getHeight() && shown.right <= screenWidth);
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anEndedGuardIsRenewedFromTheBalanceUnlessItIsTooLow() throws Exception {
        HomeActivity home = home();
        guardEnded(home, 1002, 1); // 100 coins a day, paid from the balance the room server keeps
        idleUntil(() -> false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the renew button's click throttle
        guardEnded(home, 1003, 30); // 3000 coins: more than the balance, refused
        MainLooper.awaitToast("balance too low");

        // Made visible, unlike the other screens here, because the button check reads on-screen
        // rectangles.
        MeGuardActivity me = Robolectric.buildActivity(MeGuardActivity.class).setup().visible().get();
        View root = me.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("Anchor 100"));
        String guards = texts(root);
        assertTrue(guards, guards.contains("Anchor 1002"));
        assertFalse(guards, guards.contains("Anchor 1003"));
        RecyclerView list = root.findViewById(R.id.recycler_view);
        list.requestLayout(); // laid out on the screen again (texts laid the list out wide)
        shadowOf(Looper.getMainLooper()).idle();
        // Writes a picture of the screen under target; nothing asserts on the file.
        StartApp.writePng(root, new java.io.File("target/my-guards.png"));
        assertTrue(texts(list.getChildAt(0)).contains("Anchor 1002")); // the guard, with its remain time
        assertButtonsOnScreen(list.getChildAt(0), root.getWidth());

        // findViewById returns the first charge_action in the tree, which belongs to the first
        // row, the one just checked.
        root.findViewById(R.id.charge_action).performClick(); // the guard row's renew opens the guard purchase page
        idleUntil(() -> LiveRoomJobsTest.find(me.getSupportFragmentManager(), WebGuardDialogFragment.class) != null);
        assertNotNull(LiveRoomJobsTest.find(me.getSupportFragmentManager(), WebGuardDialogFragment.class));
    }

    @Test
    public void myGuardsShowTheLevelBoughtAndTheDaysLeft() throws Exception {
        HomeActivity home = home();
        long cash = User.get().getCash();
        // Level 2 for 3 days costs 600, which is 200 a day, against 100 a day for level 1.
        guardEnded(home, 1003, 2, 3); // a gold guard for three days: 600 coins
        // Waits on the balance itself, because the deduction arrives asynchronously after the
        // click.
        idleUntil(() -> User.get().getCash() == cash - 600);
        MeGuardActivity me = Robolectric.buildActivity(MeGuardActivity.class).setup().get();
        View root = me.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("Anchor 1003"));
        String row = texts(root);
        assertTrue(row, row.contains("Gold guard"));
        // The remain text is the title string followed directly by the day string formatted with
        // 3.
        assertTrue(row, row.contains(me.getString(R.string.guard_remain_title) + me.getString(R.string.guard_remain_simple_day, 3)));
    }

    @Test
    public void aViewerJoinsTheAnchorsFansGroupOnceAndSeesItAmongTheirGroups() throws Exception {
        home();
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Anchor anchor = new Anchor();
        anchor.setUserIdx(1003);
        anchor.setRoomId(1003);
        anchor.setServerId(1);
        new ViewModelProvider(room).get(RoomViewModel.class).setAnchor(anchor);
        // The same join runs twice against one anchor: the first click joins, and the second finds
        // the user already in the group.
        for (String expected : new String[]{"joined", "in this fans group already"}) {
            JoinFansGroupDF join = JoinFansGroupDF.newAnchorInstance(1003);
            join.show(room.getSupportFragmentManager());
            // Waits until the dialog has its view and the group name is filled in, so the click
            // goes to a loaded dialog.
            idleUntil(() -> join.getView() != null && ((TextView) join.requireView().findViewById(R.id.tv_group_name)).length() > 0);
            assertEquals("Anchor 1003", ((TextView) join.requireView().findViewById(R.id.tv_group_name)).getText().toString());
            // Resetting before each click makes the wait below see only this round's toast, not
            // the previous one.
            ShadowToast.reset();
            join.requireView().findViewById(R.id.tv_join).performClick();
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
        AppCompatActivity room2 = Robolectric.buildActivity(AppCompatActivity.class).setup().get(); // a second group: both are listed
        Anchor anchor2 = new Anchor();
        anchor2.setUserIdx(1004);
        anchor2.setRoomId(1004);
        anchor2.setServerId(1);
        new ViewModelProvider(room2).get(RoomViewModel.class).setAnchor(anchor2);
        JoinFansGroupDF second = JoinFansGroupDF.newAnchorInstance(1004);
        second.show(room2.getSupportFragmentManager());
        idleUntil(() -> second.getView() != null && ((TextView) second.requireView().findViewById(R.id.tv_group_name)).length() > 0);
        second.requireView().findViewById(R.id.tv_join).performClick();
        MainLooper.awaitToast("joined");
        // Either anchor's name contains "Anchor 100", so shown can return once either is listed;
        // the assertion then requires both.
        String groups = shown(FansGuardActivity.class);
        assertTrue(groups, groups.contains("Anchor 1003") && groups.contains("Anchor 1004"));
    }
}
