package com.zalveren.miaolive.live;

import static com.zalveren.miaolive.MainLooper.await;
import static com.zalveren.miaolive.live.LiveRoomJobsTest.find;
import static com.zalveren.miaolive.live.RoomBarJobTest.findText;
import static com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.MeGuardActivity;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fansgroup.RoomFansGroupGuardDF;
import com.zalveren.miaolive.ui.fragment.RoomFunctionMoreDialogFragment;
import com.zalveren.miaolive.ui.fragment.WebRechargeDialogFragment;
import com.zalveren.miaolive.ui.fragment.seat.WebHoursTopDialogFragment;
import com.zalveren.miaolive.ui.JsInjection;
import com.zalveren.miaolive.ui.fragment.UpLevelRewardDf;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.ApiServer;
import standin.ShadowBaseJNISocket;

/** What a viewer finds in the live room: the gift panel's backpack with a level-up's box, then its gift once opened, world messages and wormholes from the input, a firework's portal to another room, a firework's sender and a firecracker's countdown. */
@RunWith(RobolectricTestRunner.class)
public class RoomWatchJobsTest {

    private static void tap(View view) {
        ShadowLooper.idleMainLooper(); // a view just shown is laid out
        assertTrue(view.isShown() && view.getWidth() > 0);
        view.performClick();
    }

    /** Picks a gift of the bar's panel by its name and sends it once. */
    private static void sendGift(TopLayerFragment top, String name) throws InterruptedException {
        tap(top.requireView().findViewById(R.id.iv_gift));
        await(() -> findText(top.giftPanel, name) != null);
        View gift = findText(top.giftPanel, name);
        while (!gift.isClickable()) gift = (View) gift.getParent(); // the grid cell the name sits in
        tap(gift);
        long cash = User.get().getCash();
        tap(top.giftPanel.findViewById(R.id.btn_send));
        await(() -> User.get().getCash() < cash);
        top.hideGiftPanel();
    }

    @Test
    public void theGiftBoxOfALevelUpIsOpenedInTheNextRoomAndItsGiftIsInTheBackpack() throws Exception {
        ApiServer.start();
        StartApp.run();
        Anchor anchor = new Anchor();
        anchor.setUserIdx(1003);
        anchor.setRoomId(1003);
        anchor.setServerId(1);
        ActivityController<RoomActivity> first = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.getIntent(RuntimeEnvironment.getApplication(), anchor)).setup();
        await(() -> new ViewModelProvider(first.get()).get(RoomViewModel.class).findRoomUserById(1003) != null);
        TopLayerFragment firstTop = find(first.get().getSupportFragmentManager(), TopLayerFragment.class);
        sendGift(firstTop, "Rocket"); // 100 coins: grade 2, a gift box kept
        tap(firstTop.requireView().findViewById(R.id.iv_gift));
        tap(firstTop.giftPanel.findViewById(R.id.tv_package));
        View box = firstTop.giftPanel.findViewById(R.id.package_viewpager);
        await(() -> findText(box, "Gift box") != null && findText(box, "Gift box").isShown()); // the box waits unopened in the backpack
        assertTrue(findText(box, "Gift box").isShown());
        first.pause().stop().destroy(); // the viewer leaves that room
        RoomActivity room = LiveRoomJobsTest.enter(1005); // the room's users come: the box is opened
        await(() -> find(room.getSupportFragmentManager(), UpLevelRewardDf.class) != null
                && find(room.getSupportFragmentManager(), UpLevelRewardDf.class).getView() != null);
        View rewardClose = find(room.getSupportFragmentManager(), UpLevelRewardDf.class).requireView().findViewById(R.id.iv_close);
        assertEquals(room.getString(R.string.word_close), LiveRoomJobsTest.word(rewardClose));
        tap(rewardClose);

        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        tap(top.requireView().findViewById(R.id.iv_gift));
        tap(top.giftPanel.findViewById(R.id.tv_package));
        View backpack = top.giftPanel.findViewById(R.id.package_viewpager);
        await(() -> findText(backpack, "Rose") != null && findText(backpack, "Rose").isShown());
        assertTrue(findText(backpack, "Rose").isShown());
        assertEquals("x1", ((android.widget.TextView) ((View) findText(backpack, "Rose").getParent())
                .findViewById(R.id.grid_item_price)).getText().toString());
        assertEquals(null, findText(backpack, "Gift box")); // opened
    }

    /** Types a line into the room's input with the barrage switch on and the horn tapped (1: world message, 2: wormhole), and sends it. */
    private static View sendFromInput(int horns, String line) throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        View bar = find(room.getSupportFragmentManager(), TopLayerFragment.class).requireView();
        tap(bar.findViewById(R.id.iv_public_chat));
        tap(bar.findViewById(R.id.ss_switch));
        for (int i = 0; i < horns; i++) tap(bar.findViewById(R.id.bt_room_horn));
        ((android.widget.EditText) bar.findViewById(R.id.edit_input)).setText(line);
        tap(bar.findViewById(R.id.bt_send));
        return bar;
    }

    /** The texts of the room's flying barrages (none before the first). */
    private static String barrages(View view) {
        if (view instanceof com.zalveren.miaolive.ui.view.BarrageControlLayout) return texts(view);
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(barrages(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The line flies over the room (in the looper's time, which await lets run out) and its price is paid. */
    private static void fliesAndIsPaid(View bar, String line, long price) throws Exception {
        RoomPacketsJobTest.step(() -> barrages(bar).contains(line));
        assertTrue(barrages(bar).contains(line));
        await(() -> User.get().getCash() == ShadowBaseJNISocket.START_CASH - price);
        assertEquals(ShadowBaseJNISocket.START_CASH - price, User.get().getCash());
    }

    /** A world message from the input is paid at the config's price and flies over the room. */
    @Test
    public void aWorldMessageFromTheInputIsPaidAndFliesOverTheRoom() throws Exception {
        fliesAndIsPaid(sendFromInput(1, "hello world"), "hello world", ApiServer.WORLD_PRICE);
    }

    /** A wormhole from the input is paid at the config's price and flies over the room. */
    @Test
    public void aWormholeFromTheInputIsPaidAndFliesOverTheRoom() throws Exception {
        fliesAndIsPaid(sendFromInput(2, "through the hole"), "through the hole", ApiServer.WORMHOLE_PRICE);
    }

    /** A firework's portal (40000) from a sender to an anchor's room: sender, target anchor and name, room, server, type 0 (a live room). */
    private static byte[] portal(int toIdx, String toName, int roomId) {
        return com.zalveren.struct.StructCodec.encodeValues(7, new com.zalveren.struct.FixedString("Sender", 64), new com.zalveren.struct.FixedString("", 256), 1, 1, 0,
                toIdx, new com.zalveren.struct.FixedString(toName, 64), new com.zalveren.struct.FixedString("", 256), 1, 1, 0, roomId, 1, 0);
    }

    /** The portal a firework opens to another room stays that room's when a portal to the watched room comes after it: tapping it offers the way there. */
    @Test
    public void aFireworksPortalLeadsToItsOwnRoom() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        byte[] other = portal(1005, "Anchor 1005", 1005), watched = portal(1003, "Anchor 1003", 1003);
        com.zalveren.miaolive.net.BaseSocket.getInstance().onNotifyRecvFireworkWormhole(other, other.length);
        com.zalveren.miaolive.net.BaseSocket.getInstance().onNotifyRecvFireworkWormhole(watched, watched.length);
        View top = find(room.getSupportFragmentManager(), TopLayerFragment.class).requireView();
        await(() -> top.findViewById(R.id.rl_firework_transfer) != null);
        tap(top.findViewById(R.id.rl_firework_transfer));
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.widget.TextView message = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(room.getString(R.string.transport_msg, "Anchor 1005"), message.getText().toString());
    }

    /** A firework (40003) let off in the room, after its portal: its sender's head, name and level show. */
    @Test
    public void aFireworkShowsItsSender() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        byte[] other = portal(1005, "Anchor 1005", 1005);
        byte[] firework = com.zalveren.struct.StructCodec.encodeValues(7, 0, 0, 1, new com.zalveren.struct.FixedString("Sender", 64),
                new com.zalveren.struct.FixedString("", 256), new com.zalveren.struct.FixedString("Anchor 1003", 64));
        com.zalveren.miaolive.net.BaseSocket.getInstance().onNotifyRecvFireworkWormhole(other, other.length);
        com.zalveren.miaolive.net.BaseSocket.getInstance().onNotifyRecvFirework(firework, firework.length);
        View top = find(room.getSupportFragmentManager(), TopLayerFragment.class).requireView();
        await(() -> top.findViewById(R.id.from_name) != null && top.findViewById(R.id.from_name).isShown());
        android.widget.TextView name = top.findViewById(R.id.from_name);
        assertTrue(name.isShown());
        assertEquals("Sender", name.getText().toString());
        assertTrue(top.findViewById(R.id.from_head).isShown() && top.findViewById(R.id.from_user_level).isShown());
    }

    /** A firecracker's countdown (40002) in the room, after its portal: its sender and time show over a burning fuse. */
    @Test
    public void aFirecrackersCountdownShowsOverItsBurningFuse() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        byte[] other = portal(1005, "Anchor 1005", 1005);
        byte[] firecracker = com.zalveren.struct.StructCodec.encodeValues(7, new com.zalveren.struct.FixedString("Sender", 64), 1, 1, 0, 10);
        com.zalveren.miaolive.net.BaseSocket.getInstance().onNotifyRecvFireworkWormhole(other, other.length);
        com.zalveren.miaolive.net.BaseSocket.getInstance().onNotifyRecvFireworkBroadcast(firecracker, firecracker.length);
        View top = find(room.getSupportFragmentManager(), TopLayerFragment.class).requireView();
        await(() -> top.findViewById(R.id.tv_firecracker_desc1) != null && top.findViewById(R.id.tv_firecracker_desc1).isShown());
        android.widget.TextView desc = top.findViewById(R.id.tv_firecracker_desc1);
        assertTrue(desc.isShown());
        assertTrue(desc.getText().toString(), desc.getText().toString().contains("Sender") && desc.getText().toString().contains("10"));
        android.widget.ImageView burn = top.findViewById(R.id.iv_firecracker_burn);
        assertTrue(burn.isShown() && ((android.graphics.drawable.AnimationDrawable) burn.getDrawable()).isRunning());
    }

    /** A viewer's "more" in a star anchor's live room offers its fans and guard sheet, where the guard is bought; My guards lists it. */
    @Test
    public void aViewersMoreOpensTheStarAnchorsFansAndGuardSheet() throws Exception {
        ApiServer.start();
        ShadowBaseJNISocket.cash(StartApp.ACCOUNT, 5000); // a silver guard for 30 days is 3,000 coins
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        tap(top.requireView().findViewById(R.id.iv_room_more));
        await(() -> find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class) != null
                && find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).getView() != null);
        View grid = find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).requireView().findViewById(R.id.recycler_view);
        String label = room.getString(R.string.fans_and_guard);
        await(() -> findText(grid, label) != null);
        View entry = findText(grid, label);
        assertTrue(texts(grid), entry != null);
        while (!entry.isClickable()) entry = (View) entry.getParent(); // the grid cell the label sits in
        tap(entry);
        await(() -> find(top.getChildFragmentManager(), RoomFansGroupGuardDF.class) != null
                && find(top.getChildFragmentManager(), RoomFansGroupGuardDF.class).getView() != null);
        android.webkit.WebView web = find(top.getChildFragmentManager(), RoomFansGroupGuardDF.class).requireView().findViewById(R.id.webView);
        String sheet = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl(), offer = served(sheet);
        java.util.regex.Matcher silver = java.util.regex.Pattern.compile("href=\"(/H5/Guard/Buy\\?[^\"]*buylevel=1[^\"]*)\"").matcher(offer);
        assertTrue(offer, silver.find());
        String buy = new java.net.URL(new java.net.URL(sheet), silver.group(1)).toString(); // the link as the sheet's page resolves it
        assertTrue(!org.robolectric.Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, buy)); // the web view loads it
        web.loadUrl(buy);
        assertTrue(served(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl()).contains("Guard opened"));
        View guards = Robolectric.buildActivity(MeGuardActivity.class).setup().get().getWindow().getDecorView();
        await(() -> texts(guards).contains("Anchor 1003"));
        assertTrue(texts(guards), texts(guards).contains("Silver guard"));
    }

    /** The page the server answers at this address. */
    public static String served(String url) throws Exception {
        return new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The call a button of a served page makes to the app's bridge for this pay type: its second argument. */
    private static String payCall(String url, String type) throws Exception {
        String page = served(url);
        java.util.regex.Matcher call = java.util.regex.Pattern.compile("android\\.onPay\\('" + type + "','([^']*)'\\)").matcher(page);
        assertTrue(page, call.find());
        return call.group(1).replace("&quot;", "\"");
    }

    /** The hourly ranking page over a room asks to send a gift: its listener hears it and the page closes. */
    @Test
    public void theHourlyRankingsSendGiftReachesItsListenerAndClosesIt() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        WebHoursTopDialogFragment rank = new WebHoursTopDialogFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("idx", 1003);
        rank.setArguments(args);
        boolean[] heard = new boolean[1];
        rank.setOnDismissListener(() -> heard[0] = true);
        rank.show(top.getChildFragmentManager(), "rank");
        await(() -> rank.getView() != null);
        android.webkit.WebView web = rank.requireView().findViewById(R.id.webView);
        ((JsInjection) org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("android")).openSendGift(); // the page's "send a gift"
        await(() -> !rank.isAdded());
        assertTrue(heard[0]);
        assertFalse(rank.isAdded());
    }

    /** The gift panel's recharge opens the pay page in the room's dialog; the page's WeChat orders reach the dialog, whose mini programs come back from WeChat unpaid. */
    @Test
    public void theGiftPanelsRechargeDialogTakesThePayPagesOrdersUnpaid() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        tap(top.requireView().findViewById(R.id.iv_gift));
        await(() -> top.giftPanel.findViewById(R.id.tv_recharge).getWidth() > 0);
        tap(top.giftPanel.findViewById(R.id.tv_recharge));
        await(() -> find(top.getChildFragmentManager(), WebRechargeDialogFragment.class) != null
                && find(top.getChildFragmentManager(), WebRechargeDialogFragment.class).getView() != null);
        WebRechargeDialogFragment recharge = find(top.getChildFragmentManager(), WebRechargeDialogFragment.class);
        android.webkit.WebView web = recharge.requireView().findViewById(R.id.webView);
        JsInjection bridge = (JsInjection) org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("android");
        long cash = User.get().getCash();
        for (String type : new String[]{"hcpay", "ulopay"}) { // each button of the page, as the dialog's bridge gets it
            bridge.onPay(type, payCall(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl(), type));
            // the order's mini program comes back to the app's WeChat entry without a payment, which stays unpaid
            android.content.Intent[] answer = new android.content.Intent[1];
            await(() -> (answer[0] = org.robolectric.Shadows.shadowOf(room.getApplication()).getNextStartedActivity()) != null);
            assertEquals(WXEntryActivity.class.getName(), answer[0].getComponent().getClassName());
            Robolectric.buildActivity(WXEntryActivity.class, answer[0]).setup();
        }
        assertEquals(cash, User.get().getCash());
        assertTrue(recharge.isAdded()); // the page stays open, nothing paid
    }
}
