package com.zalveren.miaolive.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.ui.view.StickyLayout;

import com.hudong.qianmeng.R;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.ui.adapter.PrivateChatRecyclerAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules of the room swipe, the paged list, the login input and the game panels that the room, search and login screens rest on. */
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

    @Test
    public void roomSwipeGoesToTheNextOrPreviousRoomAroundTheList() {
        assertEquals(2, RoomSlideLayout.targetIndex(1, 3, true));
        assertEquals(0, RoomSlideLayout.targetIndex(2, 3, true));
        assertEquals(2, RoomSlideLayout.targetIndex(0, 3, false));
        assertEquals(0, RoomSlideLayout.targetIndex(-1, 3, true));
        assertEquals(2, RoomSlideLayout.targetIndex(-1, 3, false));
        assertEquals(-1, RoomSlideLayout.targetIndex(0, 1, true));
        assertEquals(-1, RoomSlideLayout.targetIndex(-1, 0, true));

        // The room screen's container is the slide layout, with the room fragments inside it.
        View room = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.activity_slide_room, null);
        RoomSlideLayout layout = room.findViewById(R.id.room_root);
        assertNotNull(layout.findViewById(R.id.main_container));
        ArrayList<Anchor> anchors = new ArrayList<>();
        anchors.add(new Anchor());
        anchors.add(new Anchor());
        layout.setAnchors(anchors);
        layout.setAnchorIndex(0);
        List<Integer> opened = new ArrayList<>();
        layout.setOnSlideListener(new RoomSlideLayout.OnSlideListener() {
            @Override
            public void onSlideChanged(int index) {
                opened.add(index);
            }

            @Override
            public boolean canSlide() {
                return true;
            }
        });
        layout.slide(true);
        layout.slide(true);
        layout.slide(false);
        assertEquals(List.of(1, 0, 1), opened);
    }

    @Test
    public void gamePanelBlanksItsPageOnceItHasSlidOut() {
        FrameLayout parent = new FrameLayout(context);
        CatHouseGameWebView panel = new CatHouseGameWebView(context);
        parent.addView(panel, new FrameLayout.LayoutParams(100, 100));
        WebView page = new WebView(context);
        page.loadUrl("https://game.example/cat");
        panel.hide(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the 200 ms slide out
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void miaoGamePanelTellsItsNewPageOfTheShowAndTheRoomOnceThePageHasLoaded() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> loads = new ArrayList<>();
        WebView page = new WebView(activity) {
            @Override
            public void loadUrl(String url) {
                loads.add(url);
                super.loadUrl(url);
            }
        };
        page.setId(R.id.webView);
        MiaoGameWebView panel = new MiaoGameWebView(activity);
        panel.addView(page, new RelativeLayout.LayoutParams(100, 100));
        new FrameLayout(activity).addView(panel, new FrameLayout.LayoutParams(100, 100));
        panel.onFinishInflate(); // as when inflated with its page
        panel.show("https://game.example/miao", activity, 42);
        loads.clear();
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://game.example/miao");
        assertEquals(List.of("javascript:OnShowGame(1)", "javascript:SetRoomId(42)"), loads);
    }

    @Test
    public void privateChatListShowsItsUsersAndATapOpensTheChat() {
        RoomUser user = new RoomUser("Ann", 7);
        PrivateChatRecyclerAdapter adapter = new PrivateChatRecyclerAdapter(context, List.of(user), null);
        List<RoomUser> opened = new ArrayList<>();
        adapter.setOnChatActionListener(new PrivateChatRecyclerAdapter.OnChatActionListener() {
            @Override
            public void onDelete(RoomUser roomUser) {
            }

            @Override
            public void onChatClick(View v, RoomUser roomUser) {
                opened.add(roomUser);
            }
        });
        assertEquals(1, adapter.getItemCount());
        PrivateChatRecyclerAdapter.ViewHolder row = adapter.createViewHolder(new FrameLayout(new ContextThemeWrapper(context, R.style.AppTheme)), 0);
        adapter.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.cl_content).performClick();
        assertEquals(List.of(user), opened);
    }

    @Test
    public void stickyHeaderHandsTheScrollToTheShownPageAfterPagesWereMadeAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the user centre's sticky layout, its pager with three pages of 50 rows each
        View screen = LayoutInflater.from(new ContextThemeWrapper(activity, R.style.AppTheme)).inflate(R.layout.user_center_activity, null);
        activity.setContentView(screen);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        StickyLayout sticky = (StickyLayout) pager.getParent();
        List<RecyclerView> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View row = new View(parent.getContext());
                    row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                    return new RecyclerView.ViewHolder(row) { };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    return 50;
                }
            });
            pages.add(list);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // to the third page and back to the second: the first page is let go, then made again
        for (int page : new int[]{1, 2, 1}) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        sticky.scrollBy(0, 5000); // the header scrolls away
        sticky.scrollBy(0, 300); // then the shown page's list
        assertEquals(300, pages.get(1).computeVerticalScrollOffset());
        assertEquals(0, pages.get(2).computeVerticalScrollOffset());
    }
}
