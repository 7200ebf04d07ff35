package com.zalveren.miaolive.ui.fragment.roomGame;

import static com.zalveren.miaolive.MainLooper.await;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.live.LiveRoomJobsTest;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.VoiceMoreDialogFragment;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

/** Room games (J30): the voice room's "more" lists the games; a game started over the room server opens for its starter. */
@RunWith(RobolectricTestRunner.class)
public class RoomGamesJobTest {

    private static RecyclerView laidOut(View root, int id) throws InterruptedException {
        RecyclerView list = root.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aGameFromTheVoiceRoomsMoreStartsAndOpensForItsStarter() throws Exception {
        ApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = StartApp.logIn("game-player", "pw123");
        try {
            RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                    RoomActivity.getVoiceIntent(host, 6201, 1, "Talk", "", 6201)).setup().get();
            await(() -> room.findViewById(R.id.iv_voice_more) != null);
            room.findViewById(R.id.iv_voice_more).performClick();
            await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceMoreDialogFragment.class) != null);
            View more = LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceMoreDialogFragment.class).requireView();
            laidOut(more, R.id.recycler_view).getChildAt(0).performClick(); // the game entry

            await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceGameListDF.class) != null);
            View list = LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceGameListDF.class).requireView();
            RecyclerView games = laidOut(list, R.id.rv_game);
            assertTrue(StartApp.shownTexts(games).toString(), StartApp.shownTexts(games).contains("Dice"));
            games.getChildAt(0).performClick(); // Dice, a voice-room game: asked of the room server (31031)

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
}
