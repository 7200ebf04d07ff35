/*
 * Adds MultiplayerVideoListFragment to a bare FragmentActivity without calling lazyLoad and polls
 * until its adapter holds the rooms from ApiServer. It then lays the list out by hand at 1080×1920
 * so the first row exists, and checks that the row's name is the one room the server sends.
 */
package com.zalveren.miaolive.ui.multiplayervideo.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

/** The multi-person room list loads its rooms from the API and shows them. */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerVideoListFragmentTest {

    @Test
    public void listShowsTheRoomsTheServerSends() throws Exception {
        ApiServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MultiplayerVideoListFragment fragment = new MultiplayerVideoListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        // Polls at most 500 times, idling the main looper and sleeping 10 ms each time, which is
        // about 5 s. It stops at the first item.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        // With no window to draw it, the list must be measured and laid out by hand before
        // getChildAt(0) can return a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_family);
        assertEquals("Party 5001", name.getText().toString());
    }
}
