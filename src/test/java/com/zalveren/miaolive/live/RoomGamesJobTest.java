package com.zalveren.miaolive.live;

import static com.zalveren.miaolive.MainLooper.await;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.RoomFunctionMoreDialogFragment;
import com.zalveren.miaolive.ui.fragment.VoiceMoreDialogFragment;
import com.zalveren.miaolive.ui.fragment.roomGame.VoiceGameDF;
import com.zalveren.miaolive.ui.fragment.roomGame.VoiceGameListDF;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.ApiServer;

/** Room games: the rooms' "more" sheets list the games; a voice-room game started over the room server opens for its starter, a room game in the room; the live room's cat house opens its game. */
@RunWith(RobolectricTestRunner.class)
public class RoomGamesJobTest {

    /** A list's entry showing that word, once its window has laid it out. */
    private static View entry(View root, int listId, String word) throws InterruptedException {
        RecyclerView list = root.findViewById(listId);
        await(() -> shown(list, word) != null);
        return shown(list, word);
    }

    private static View shown(RecyclerView list, String word) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartApp.shownTexts(list.getChildAt(i)).contains(word)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aGameFromTheVoiceRoomsMoreStartsAndOpensForItsStarter() throws Exception {
        ApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = StartApp.logIn("game-player", "pw123");
        try {
            RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                    RoomActivity.getVoiceIntent(host, 6201, 1, "Talk", "", 6201)).setup().get();
            // the app enters the room 400 ms after its screen opens; the room's nine seats show once it is in
            RecyclerView seats = room.findViewById(R.id.rv_seat);
            await(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 9);
            room.findViewById(R.id.iv_voice_more).performClick();
            await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceMoreDialogFragment.class) != null);
            View more = LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceMoreDialogFragment.class).requireView();
            entry(more, R.id.recycler_view, room.getString(R.string.miao_xia_game)).performClick();

            await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceGameListDF.class) != null);
            View list = LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceGameListDF.class).requireView();
            entry(list, R.id.rv_game, "Dice").performClick(); // a voice-room game: asked of the room server (31031)

            await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceGameDF.class) != null);
            VoiceGameDF game = LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceGameDF.class);
            assertNotNull("the started game opens for its starter", game);
            String url = shadowOf((WebView) game.requireView().findViewById(R.id.web)).getLastLoadedUrl();
            assertTrue(url, url.contains("/H5/Game/dice.html") && url.contains("useridx=" + User.get().getIdx()) && url.contains("roles=1"));
            RoomViewModel model = new ViewModelProvider(room).get(RoomViewModel.class);
            assertTrue(model.getRoomRunningGame() != null && model.getRoomRunningGame().getGame_id() == 1);
        } finally {
            StartApp.logOut(host);
        }
    }

    @Test
    public void aRoomGameFromTheLiveRoomsMoreOpensInTheRoom() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1004);
        TopLayerFragment top = LiveRoomJobsTest.find(room.getSupportFragmentManager(), TopLayerFragment.class);
        top.requireView().findViewById(R.id.iv_room_more).performClick();
        await(() -> LiveRoomJobsTest.find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class) != null);
        View more = LiveRoomJobsTest.find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).requireView();
        View games = entry(more, R.id.recycler_view, room.getString(R.string.miao_xia_game)); // the entries follow the room's switches as they load
        assertNotNull(StartApp.shownTexts(more).toString(), games);
        games.performClick();

        await(() -> LiveRoomJobsTest.find(top.getChildFragmentManager(), VoiceGameListDF.class) != null);
        View list = LiveRoomJobsTest.find(top.getChildFragmentManager(), VoiceGameListDF.class).requireView();
        View racing = entry(list, R.id.rv_game, "Racing");
        // the live room lists only the games played in the room
        assertTrue(StartApp.shownTexts(list).toString(), StartApp.shownTexts(list).equals(java.util.List.of("Games", "Racing")));
        racing.performClick();
        await(() -> room.getSupportFragmentManager().findFragmentByTag("GameFragment") != null);
        assertNotNull(room.getSupportFragmentManager().findFragmentByTag("GameFragment"));
    }

    /** A tap on one of the cat house's pictures where it shows in the window: down and up, as a finger makes it. */
    private static void tapCat(View cat, int pictureId) {
        ShadowLooper.idleMainLooper();
        View picture = cat.findViewById(pictureId);
        int[] at = new int[2], base = new int[2];
        picture.getLocationInWindow(at);
        cat.getLocationInWindow(base);
        float x = at[0] - base[0] + picture.getWidth() / 2f, y = at[1] - base[1] + picture.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        cat.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        cat.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The cat house of a live room opens its game (its centre folds the house in and out, its main picture enters), and the game page finds the app's bridge. */
    @Test
    public void theCatHouseGameOpensWithTheAppsBridgeForItsPage() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1004);
        MainDialogFragment main = LiveRoomJobsTest.find(room.getSupportFragmentManager(), MainDialogFragment.class);
        View cat = main.requireView().findViewById(R.id.layout_cat_house);
        tapCat(cat, R.id.pv_cat_house_center); // folds in
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        tapCat(cat, R.id.pv_cat_house_center); // folds out: the main picture takes taps
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        tapCat(cat, R.id.iv_cat_house_main); // enters the game
        WebView game = main.getGameView();
        String url = shadowOf(game).getLastLoadedUrl();
        assertTrue(url, url != null && url.contains("loadType=enter"));
        assertTrue(shadowOf(game).getJavascriptInterface("android") instanceof com.zalveren.miaolive.ui.JsInjection);
    }

    @Test
    public void theGamesListIsShownAgainWhenItsScreenIsMadeAnew() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        VoiceGameListDF.newInstance(true).show(host.get().getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        host.recreate(); // as when the phone turns: the screen and its dialogs are made anew
        assertNotNull(LiveRoomJobsTest.find(host.get().getSupportFragmentManager(), VoiceGameListDF.class));
    }
}
