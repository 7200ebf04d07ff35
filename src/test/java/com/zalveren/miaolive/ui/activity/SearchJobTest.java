package com.zalveren.miaolive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

/** The search job: a query typed in SearchActivity goes to the API stand-in and the users it finds are listed. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Test
    public void aQueryListsTheUsersTheServerFinds() throws Exception {
        ApiServer.start();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.getSearchView().setQuery("Anchor", true);
        RecyclerView list = activity.findViewById(R.id.user_list);
        MainLooper.await(() -> list.getAdapter().getItemCount() > 0);
        // the stand-in holds six anchors and one viewer: only the anchors match
        assertEquals(6, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.getChildAt(0).findViewById(R.id.city_text);
        assertTrue(name.getText().toString().startsWith("Anchor "));
    }
}
