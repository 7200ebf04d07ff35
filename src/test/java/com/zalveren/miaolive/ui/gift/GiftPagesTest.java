/*
 * Checks the gift grid's paging arithmetic: pageItemCount(total, page) gives how many gifts a page
 * holds, and an adapter built for a page shows that slice of the full list.
 */
package com.zalveren.miaolive.ui.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.test.core.app.ApplicationProvider;

import com.zalveren.miaolive.model.Gift;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gift panel's pages: eight gifts a page, the last page holding the rest. */
@RunWith(RobolectricTestRunner.class)
public class GiftPagesTest {

    @Test
    public void eachPageShowsItsEightGiftsOfTheTabList() {
        // With 17 gifts, page 0 is full with 8 and page 2 starts at index 16, holding the one
        // left. With 16 gifts, page 2 starts past the end and holds 0.
        assertEquals(8, GiftGridViewAdapter.pageItemCount(17, 0));
        assertEquals(1, GiftGridViewAdapter.pageItemCount(17, 2));
        assertEquals(0, GiftGridViewAdapter.pageItemCount(16, 2));

        List<Gift> gifts = new ArrayList<>();
        for (int i = 0; i < 17; i++) {
            gifts.add(new Gift());
        }
        // The adapter for page 2 gets the whole list and maps its position 0 to index 2 × 8 + 0 =
        // 16, the same object.
        GiftGridViewAdapter lastPage = new GiftGridViewAdapter(ApplicationProvider.getApplicationContext(), gifts, 2);
        assertEquals(1, lastPage.getItemCount());
        assertSame(gifts.get(16), lastPage.getItem(0));
    }
}
