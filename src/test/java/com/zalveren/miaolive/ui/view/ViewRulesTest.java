package com.zalveren.miaolive.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the paged list and the login input that the search, fans and login screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void listAsksForTheNextPageNearTheEndAndOnlyOnceWhileLoading() {
        assertFalse(LoadMoreRecyclerView.shouldLoadMore(5, 20));
        assertTrue(LoadMoreRecyclerView.shouldLoadMore(16, 20));
        assertFalse(LoadMoreRecyclerView.shouldLoadMore(-1, 20));
        assertFalse(LoadMoreRecyclerView.shouldLoadMore(0, 0));

        LoadMoreRecyclerView list = new LoadMoreRecyclerView(context);
        int[] requests = {0};
        list.setOnLoadMoreListener(() -> ++requests[0] > 0);
        list.loadMore();
        list.loadMore();
        assertEquals(1, requests[0]);
        list.setLoading(false);
        list.loadMore();
        assertEquals(2, requests[0]);
    }

    @Test
    public void passwordEyeTogglesAndDeleteClearsTheBox() {
        LoginEditView view = new LoginEditView(context);
        List<Boolean> shown = new ArrayList<>();
        view.setListener(shown::add);
        view.loginImg2.performClick();
        view.loginImg2.performClick();
        assertEquals(List.of(true, false), shown);

        view.editText.setText("abc");
        view.delete.performClick();
        assertEquals("", view.editText.getText().toString());
    }
}
