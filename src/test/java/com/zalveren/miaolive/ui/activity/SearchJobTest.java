/*
 * Drives SearchActivity against ApiServer. Queries go in through the SearchView with submit set,
 * and results are read from RecyclerView adapters once MainLooper.await sees them arrive. Three
 * cases are covered: a name matching several users, a name matching none, and the city tab, where
 * a hot-city chip searches that city. find walks the view tree to reach the TabLayout, which the
 * test does not look up by id.
 */
package com.zalveren.miaolive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

/** Search: a query typed in SearchActivity goes to the API stand-in and the users it finds are listed. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Test
    public void aQueryListsTheUsersTheServerFinds() throws Exception {
        ApiServer.start();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The second argument true submits the query, which fires the search at once instead of
        // only filling the box.
        activity.getSearchView().setQuery("Anchor", true);
        RecyclerView list = activity.findViewById(R.id.user_list);
        // Waits for the adapter to fill, since the list is still empty until the server's answer
        // is posted back.
        MainLooper.await(() -> list.getAdapter().getItemCount() > 0);
        // the stand-in holds six anchors and one viewer: only the anchors match
        assertEquals(6, list.getAdapter().getItemCount());
        // The activity was not made visible, so the list is measured with unspecified specs and
        // laid out at 1080×1920 by hand; without this, getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The name is read from the row's city_text view, and only its "Anchor " prefix is
        // checked.
        TextView name = list.getChildAt(0).findViewById(R.id.city_text);
        assertTrue(name.getText().toString().startsWith("Anchor "));
    }

    @Test
    public void aQueryMatchingNobodyShowsTheNoResultPanel() throws Exception {
        ApiServer.start();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.getSearchView().setQuery("Nobody by this name", true);
        View list = activity.findViewById(R.id.user_list);
        // The wait is on the user list turning GONE, after which the no-result panel must be
        // shown.
        MainLooper.await(() -> list.getVisibility() == View.GONE);
        assertTrue(activity.findViewById(R.id.no_result_layout).isShown());
    }

    @Test
    public void aHotCityListsTheAnchorsOfThatCity() throws Exception {
        ApiServer.start();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TabLayout tabs = find(activity.getWindow().getDecorView(), TabLayout.class);
        // Tab index 1 is clicked through its view so the tab's own click handling switches the
        // page.
        tabs.getTabAt(1).view.performClick();
        MainLooper.await(() -> false);
        // the city page's hot cities come from the server as chips; a tap on one searches it
        ViewGroup hot = activity.findViewById(R.id.ll_content_city);
        MainLooper.await(() -> hot.getChildCount() > 0 && hot.isShown());
        View shanghai = null;
        // Matches a chip by its text using contentEquals, because getText returns a CharSequence;
        // if no chip reads Shanghai, the variable stays null and the click below fails.
        for (int i = 0; i < hot.getChildCount(); i++) if ("Shanghai".contentEquals(((TextView) hot.getChildAt(i)).getText())) shanghai = hot.getChildAt(i);
        shanghai.performClick();
        RecyclerView results = activity.findViewById(R.id.result_list);
        MainLooper.await(() -> results.getAdapter().getItemCount() > 0);
        // the stand-in's anchors 1002 and 1005 live in Shanghai
        assertEquals(2, results.getAdapter().getItemCount());
        // Once city results arrive, the city list is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.city_list).getVisibility());
        // a city with no anchor shows the no-result panel
        activity.getSearchView().setQuery("Nowhere", true);
        MainLooper.await(() -> activity.findViewById(R.id.ll_no_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match in child order, or null if none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
