package com.zalveren.miaolive.ui.fragment;

import static com.zalveren.miaolive.MainLooper.await;
import static com.zalveren.miaolive.MainLooper.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.tg.base.model.Anchor;
import com.tg.base.model.HomeTab;
import com.zalveren.miaolive.chat.ChatMessageFactory;
import com.zalveren.miaolive.im.activity.MessageContentActivity;
import com.zalveren.miaolive.majia.base.AppHomeActivity;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.activity.EditProfileActivity;
import com.zalveren.miaolive.ui.activity.LivePushSettingActivity;
import com.zalveren.miaolive.ui.activity.MeFansActivity;
import com.zalveren.miaolive.ui.activity.MeFollowActivity;
import com.zalveren.miaolive.ui.activity.MessageActivity;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.SameListActivity;
import com.zalveren.miaolive.ui.voiceroom.fragment.VoiceListFragment;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.ui.activity.WebRankingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Date;

import standin.ApiServer;

/** The home screen's tabs after a login: the hot list, the follow tab and the discovery tab, with the data the API serves. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static AppHomeActivity home() throws Exception {
        ApiServer.start();
        return (AppHomeActivity) StartApp.run();
    }

    /** Whether the view, shown, or one of its shown descendants is a text view with this text. */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof RecyclerView) {
            view.measure(0, 0);
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static Fragment tab(AppHomeActivity home, String name) {
        home.toggleTab(name);
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentByTag(name);
    }

    private static Fragment child(Fragment parent, Class<?> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    @Test
    public void hotTabListsTheServedTabsAndAnchors() throws Exception {
        AppHomeActivity home = home();
        Fragment homePage = home.getSupportFragmentManager().findFragmentByTag("home");
        await(() -> child(homePage, HotAnchorFragment.class) != null
                && child(homePage, HotAnchorFragment.class).requireView().findViewById(R.id.card_1).getTag() != null);
        TabLayout tabs = homePage.requireView().findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Hot", tabs.getTabAt(0).getText().toString());
        assertEquals("Family", tabs.getTabAt(2).getText().toString());
        assertEquals("Voice", tabs.getTabAt(3).getText().toString());
        // the first page's first two anchors fill card_2 and card_3, the voice tab served at position 2 fills card_1
        View page = child(homePage, HotAnchorFragment.class).requireView();
        assertEquals(View.VISIBLE, ((View) page.findViewById(R.id.card_1).getParent()).getVisibility());
        assertEquals(1001, ((Anchor) page.findViewById(R.id.card_2).getTag()).getUserIdx());
        assertEquals(1002, ((Anchor) page.findViewById(R.id.card_3).getTag()).getUserIdx());
        assertTrue(shows(page.findViewById(R.id.card_1), "Voice"));
        // the two live previews and the banner show; the rest of the page is the list below the cards
        assertEquals(View.VISIBLE, ((View) page.findViewById(R.id.ll_video1).getParent()).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ad_bannerViewPage).getVisibility());
        assertEquals(4, ((RecyclerView) page.findViewById(R.id.anchor_recycler_view)).getAdapter().getItemCount());
        // a card opens the room of the anchor it shows (a moment after the last tap: the app drops fast repeats)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        page.findViewById(R.id.card_2).performClick();
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1001, ((Anchor) room.getParcelableExtra("enter_room")).getUserIdx());
        // the tab card opens its tab's list
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        page.findViewById(R.id.card_1).performClick();
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SameListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(102, ((HomeTab) list.getParcelableExtra(HomeTab.class.getSimpleName())).getTabid());
        // its page is the voice tab's own: the voice anchors with their rooms, not the hot list's video anchors
        SameListActivity voice = Robolectric.buildActivity(SameListActivity.class, list).setup().get();
        View content = voice.findViewById(android.R.id.content);
        await(() -> shows(content, "Voice 6001"));
        assertTrue(shows(content, "Voice 6001"));
        assertFalse(shows(content, "Anchor 1001"));
        // home's top buttons and its messages icon each write their word over their image; a tap on the screen at Rankings opens the ranking page
        for (int id : new int[]{R.id.iv_home_top_live, R.id.iv_home_top_search, R.id.iv_lottery, R.id.iv_ranking_list, R.id.iv_message}) {
            View button = homePage.requireView().findViewById(id);
            assertTrue(button instanceof com.zalveren.miaolive.ui.view.WordImageView && button.getContentDescription().length() > 0);
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        com.zalveren.miaolive.ui.voiceroom.VoiceRoomJobTest.tapOnScreen(home, homePage.requireView().findViewById(R.id.iv_ranking_list));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the click a touch posts
        assertEquals(WebRankingActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The Voice tab lists the voice anchors, each with its room; a tap on one enters that voice room; each rank shortcut opens its ranking. */
    @Test
    public void voiceTabRowEntersItsVoiceRoom() throws Exception {
        View page = homeTab(home(), 3, VoiceListFragment.class, "Voice 6001");
        // the four rank shortcuts above the list each say which rank they open
        int[][] ranks = {{R.id.layout_rich, R.string.voice_rank_rich}, {R.id.layout_anchor, R.string.voice_rank_anchor},
                {R.id.layout_voice, R.string.voice_rank_voice}, {R.id.layout_fans, R.string.voice_rank_fans}};
        for (int[] rank : ranks) assertTrue(shows(page.findViewById(rank[0]), page.getContext().getString(rank[1])));
        RecyclerView list = page.findViewById(R.id.rv_list);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the app drops fast repeats
        list.getChildAt(0).performClick();
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(2, room.getIntExtra("room_type", 0));
        assertEquals(6001, ((Anchor) room.getParcelableExtra("enter_room")).getVoiceItem().getRoomId());
        assertEquals(1, ((Anchor) room.getParcelableExtra("enter_room")).getVoiceItem().getServerId());
        int[] shortcuts = {R.id.layout_rich, R.id.layout_anchor, R.id.layout_voice, R.id.layout_fans};
        String[] headings = {"Rich ranking", "Anchor ranking", "Voice room ranking", "Fans ranking"};
        for (int i = 0; i < shortcuts.length; i++) {
            View shortcut = page.findViewById(shortcuts[i]);
            assertTrue(shortcut.isShown());
            Intent[] opened = new Intent[1];
            await(() -> { // a tap opens nothing until the rankings are served
                shortcut.performClick();
                return (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
            });
            assertEquals(WebActivity.class.getName(), opened[0].getComponent().getClassName());
            String ranking = com.zalveren.miaolive.AppStartTest.shownPage(opened[0]);
            assertTrue(ranking, ranking.contains("<h1>" + headings[i] + "</h1>"));
            if (shortcuts[i] == R.id.layout_voice) assertTrue(ranking, ranking.contains("Voice 6001 of Anchor 1003"));
        }
    }

    /** Opens the home tab at index (its page made by HomeTabFragmentFactory) and waits until it shows text. */
    private static View homeTab(AppHomeActivity home, int index, Class<?> type, String text) throws Exception {
        Fragment homePage = home.getSupportFragmentManager().findFragmentByTag("home");
        await(() -> child(homePage, type) != null);
        ((androidx.viewpager.widget.ViewPager) homePage.requireView().findViewById(R.id.view_pager)).setCurrentItem(index);
        View page = child(homePage, type).requireView();
        await(() -> shows(page, text));
        return page;
    }

    @Test
    public void nearbyTabListsTheAnchorsAroundTheDevice() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        shadowOf(manager).simulateLocation(here);
        View page = homeTab(home(), 1, LocationListFragment.class, "Anchor 1001");
        assertTrue(shows(page, "Anchor 1001"));
        assertEquals(View.GONE, page.findViewById(R.id.no_location_layout).getVisibility());
        // nearest first: the Beijing anchors, then Shanghai's, then Chengdu's
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertTrue(shows(list.getChildAt(0), "Beijing"));
        assertTrue(shows(list.getChildAt(list.getChildCount() - 1), "Chengdu"));
    }

    /** Location permitted, the network provider off and the GPS on: indoors, where the GPS gives no fix. */
    private static android.location.LocationManager gpsOnly() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        return manager;
    }

    @Test
    public void nearbyTabWithoutAFixShowsTheLocationPromptAndStopsUpdates() throws Exception {
        android.location.LocationManager manager = gpsOnly();
        String off = RuntimeEnvironment.getApplication().getString(R.string.home_location_off);
        View page = homeTab(home(), 1, LocationListFragment.class, off);
        // no fix comes: after the wait the prompt shows and the GPS is let go
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
        assertTrue(shows(page, off));
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void nearbyTabTurnedWhileWaitingForAFixLetsTheGpsGo() throws Exception {
        android.location.LocationManager manager = gpsOnly();
        AppHomeActivity home = home();
        homeTab(home, 1, LocationListFragment.class, RuntimeEnvironment.getApplication().getString(R.string.home_location_off));
        home.recreate(); // the phone is turned before the wait ends
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void familyTabListsTheFamiliesAndTheirAnchors() throws Exception {
        View page = homeTab(home(), 2, FamilyAnchorFragment.class, "Star family");
        assertTrue(shows(page, "Star family"));
        // a family's header takes the whole row of the two-column grid
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
    }

    @Test
    public void followTabListsTheAnchorsFollowedAndDropsUnfollowed() throws Exception {
        AppHomeActivity home = home();
        first(LiveApi.followUser(1003, 1));
        try {
            Fragment follow = tab(home, "follow");
            await(() -> follow.getView() != null && shows(follow.getView(), "Anchor 1003"));
            assertTrue(shows(follow.requireView(), "Anchor 1003"));
        } finally {
            first(LiveApi.followUser(1003, 2));
        }
        FollowFragment follow = (FollowFragment) home.getSupportFragmentManager().findFragmentByTag("follow");
        follow.initAndRefresh();
        await(() -> !shows(follow.requireView(), "Anchor 1003"));
        assertFalse(shows(follow.requireView(), "Anchor 1003"));
    }

    @Test
    public void followTabWithNobodyFollowedSaysSo() throws Exception {
        AppHomeActivity home = home();
        home.findViewById(R.id.tab_follow).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        Fragment follow = home.getSupportFragmentManager().findFragmentByTag("follow");
        await(() -> follow.getView() != null && shows(follow.getView(), home.getString(R.string.me_follow_empty)));
        assertTrue(shows(follow.requireView(), home.getString(R.string.me_follow_empty)));
    }

    @Test
    public void discoveryListsActivitiesAndOpensRankings() throws Exception {
        AppHomeActivity home = home();
        Fragment discover = tab(home, "discover");
        await(() -> discover.getView() != null && shows(discover.getView(), "Weekly star"));
        assertTrue(shows(discover.requireView(), "On now"));
        // an activity opens its page
        RecyclerView actives = discover.requireView().findViewById(R.id.recycler_view);
        actives.getChildAt(0).performClick();
        Intent activePage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(activePage.getStringExtra("web_url").endsWith("/H5/Active/weeklystar.html"));
        // the first rank tile opens the star ranking page
        RecyclerView ranks = discover.requireView().findViewById(R.id.rv_rank);
        ranks.getChildAt(0).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("/H5/Ranking/StarRank"));
        // the ranking page lists the served rank menu in its drawer
        Activity ranking = Robolectric.buildActivity(WebRankingActivity.class).setup().get();
        RecyclerView menu = ranking.findViewById(R.id.rcv_rank);
        await(() -> menu.getAdapter() != null);
        assertTrue(shows(menu, "Stars"));
        // the selected entry's title sits on its highlight, where its white word can be read
        View row = menu.getChildAt(0), title = row.findViewById(R.id.rank_title), highlight = row.findViewById(R.id.rank_layout);
        android.graphics.Rect titleRect = new android.graphics.Rect(0, 0, title.getWidth(), title.getHeight());
        android.graphics.Rect highlightRect = new android.graphics.Rect(0, 0, highlight.getWidth(), highlight.getHeight());
        ((ViewGroup) row).offsetDescendantRectToMyCoords(title, titleRect);
        ((ViewGroup) row).offsetDescendantRectToMyCoords(highlight, highlightRect);
        assertTrue(titleRect + " on " + highlightRect, !titleRect.isEmpty() && highlightRect.contains(titleRect));
    }

    @Test
    public void aReceivedPrivateMessageIsListedUnderMessages() throws Exception {
        AppHomeActivity home = home();
        Chat chat = new Chat();
        chat.setFromUserIdx(1002);
        chat.setToUserIdx(User.get().getIdx());
        chat.setContent("Hi there");
        chat.setTime(new Date());
        ChatMessageFactory.getInstance().receiveMessage(chat);
        View messagesButton = home.getSupportFragmentManager().findFragmentByTag("home").requireView().findViewById(R.id.rl_message);
        assertTrue(messagesButton.isShown() && messagesButton.getWidth() > 0); // a user can tap it
        messagesButton.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        // the sender's profile comes from the API before the chat is stored
        Activity messages = null;
        for (int i = 0; i < 50 && (messages == null || !shows(messages.findViewById(R.id.rc_list_message), "Hi there")); i++) {
            await(() -> false);
            messages = Robolectric.buildActivity(MessageActivity.class, next).setup().get();
        }
        RecyclerView list = messages.findViewById(R.id.rc_list_message);
        assertTrue(shows(list, "Hi there"));
        list.getChildAt(0).findViewById(R.id.cl_content).performClick();
        assertEquals(MessageContentActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mePageShowsTheUserAndEditsTheNickname() throws Exception {
        AppHomeActivity home = home();
        String nick = User.get().getNickname();
        Fragment me = tab(home, "me");
        await(() -> me.getView() != null && me.requireView().findViewById(R.id.tv_edit_profile).hasOnClickListeners());
        assertTrue(shows(me.requireView(), "IDX:" + User.get().getIdx()));
        // a second visit loads the guards: all three guard avatars slide in
        home.findViewById(R.id.tab_home).performClick();
        home.findViewById(R.id.tab_me).performClick();
        View lastGuard = me.requireView().findViewById(R.id.iv_guard3);
        await(() -> lastGuard.getAnimation() != null);
        assertTrue(lastGuard.getAnimation() != null);
        View store = me.requireView().findViewById(R.id.iv_shopping_store);
        assertTrue(store.isShown());
        assertEquals(home.getString(R.string.me_props_store), com.zalveren.miaolive.live.LiveRoomJobsTest.word(store)); // it writes its word
        await(store::hasOnClickListeners); // the binding hands it the listener on its first frame
        assertTrue(store.performClick());
        assertEquals("web_props_store", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("web_type"));
        me.requireView().findViewById(R.id.tv_edit_profile).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        Activity edit = Robolectric.buildActivity(EditProfileActivity.class, next).setup().get();
        try {
            edit.findViewById(R.id.nickname_layout).performClick();
            await(() -> false);
            Fragment nickPage = ((EditProfileActivity) edit).getSupportFragmentManager().findFragmentByTag("EditNickFragment");
            ((TextView) nickPage.requireView().findViewById(R.id.nick_editor)).setText("New name");
            nickPage.onOptionsItemSelected(new RoboMenuItem(R.id.save));
            await(() -> "New name".equals(User.get().getNickname()));
            assertTrue(shows(edit.findViewById(R.id.edit_content_layout), "New name"));
        } finally {
            BaseSocket.getInstance().modifyNickName(nick.getBytes());
            await(() -> nick.equals(User.get().getNickname()));
        }
    }

    /** A message that comes in while the me page is open lights its unread dot. */
    @Test
    public void aNewMessageLightsTheMePagesUnreadDot() throws Exception {
        AppHomeActivity home = home();
        Fragment me = tab(home, "me");
        await(() -> me.getView() != null);
        ChatMessageFactory.getInstance().getUnreadState().setUnreadCount(0);
        standin.ShadowBaseJNISocket.notice(User.get().getIdx(), "Notice", "Hello", 0);
        View dot = me.requireView().findViewById(R.id.unread_dot);
        await(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void mePageCountsTheAnchorsFollowedAtTheNextLogin() throws Exception {
        AppHomeActivity home = home();
        for (int anchor : new int[]{1001, 1002, 1003, 1004}) first(LiveApi.followUser(anchor, 1));
        StartApp.logOut(home);
        StartApp.logIn(StartApp.ACCOUNT, StartApp.PASSWORD); // the login record carries the follows the server keeps
        Fragment me = tab(Robolectric.buildActivity(com.zalveren.miaolive.ui.activity.HomeActivity.class).setup().get(), "me");
        await(() -> me.getView() != null && ((TextView) me.requireView().findViewById(R.id.tv_user_follow)).length() > 0);
        assertEquals("4\n关注", ((TextView) me.requireView().findViewById(R.id.tv_user_follow)).getText().toString());
    }

    @Test
    public void myFollowsRowButtonUnfollows() throws Exception {
        AppHomeActivity home = home();
        first(LiveApi.followUser(1003, 1));
        Fragment me = tab(home, "me");
        await(() -> me.getView() != null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        me.requireView().findViewById(R.id.tv_user_follow).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MeFollowActivity.class.getName(), next.getComponent().getClassName());
        Activity follows = Robolectric.buildActivity(MeFollowActivity.class, next).setup().get();
        RecyclerView list = follows.findViewById(R.id.follow_recycler_view);
        await(() -> shows(list, "Anchor 1003"));
        View row = list.getChildAt(0);
        assertTrue(row.findViewById(R.id.follow_button) instanceof com.zalveren.miaolive.ui.view.WordImageView); // it writes its word:
        assertEquals(follows.getString(R.string.me_follow_unfollow), row.findViewById(R.id.follow_button).getContentDescription().toString());
        row.findViewById(R.id.follow_button).performClick();
        await(() -> LiveApi.getFansList().blockingFirst().getList().isEmpty());
        assertTrue(LiveApi.getFansList().blockingFirst().getList().isEmpty());
    }

    @Test
    public void myFansRowListsTheFans() throws Exception {
        AppHomeActivity home = home();
        first(LiveApi.followUser(1003, 1)); // the stand-in serves the same list as fans
        Fragment me = tab(home, "me");
        await(() -> me.getView() != null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        me.requireView().findViewById(R.id.tv_user_fans).performClick();
        Activity fans = Robolectric.buildActivity(MeFansActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View page = fans.findViewById(android.R.id.content);
        await(() -> shows(page, "Anchor 1003"));
        assertTrue(shows(page, "Anchor 1003"));
        assertFalse(shows(page, fans.getString(R.string.l2_no_fans)));
    }

    @Test
    public void livePushSettingsTurnOneAnchorsNotificationsOff() throws Exception {
        home();
        first(LiveApi.followUser(1003, 1));
        try {
            Activity settings = Robolectric.buildActivity(LivePushSettingActivity.class).setup().get();
            RecyclerView list = settings.findViewById(R.id.anchor_list);
            await(() -> shows(list, "Anchor 1003"));
            android.widget.CompoundButton toggle = list.getChildAt(0).findViewById(R.id.switch_person);
            assertTrue(toggle.isEnabled() && toggle.isChecked());
            toggle.performClick();
            await(() -> LiveApi.getFollowPushList(1).blockingFirst().getResult().get(0).getBroadCastStatus() == 0);
            assertEquals(0, LiveApi.getFollowPushList(1).blockingFirst().getResult().get(0).getBroadCastStatus());
        } finally {
            first(LiveApi.followUser(1003, 2));
        }
    }
}
