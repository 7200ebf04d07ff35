/*
 * Exercises WebActivity's JavaScript bridge and the recharge screens it opens, against one API
 * server started for the whole class. Every page URL is built on that server's base address.
 * openPage builds a WebActivity for a URL, and bridge fetches the object registered under
 * "android" on its WebView. Each test calls bridge methods as a page script would, then checks the
 * queued started-activity intents, the toasts and the user's coin balance. Started intents queue
 * on the application shadow, so each test reads them in the order they were started.
 */
package com.zalveren.miaolive.ui.activity;

import static com.zalveren.miaolive.MainLooper.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.hudong.qianmeng.R;
import com.zalveren.googlepay.GooglePayManager;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.googleRecharge.GoogleRechargeActivity;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.JsInjection;
import com.zalveren.miaolive.ui.fragment.TouristBindDialogFragment;
import com.zalveren.miaolive.ui.view.WordImageView;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.WebNavigator;
import com.zalveren.miaolive.wxapi.WXPayEntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.ApiServer;

/** Web pages with the JS bridge, and the recharge pages it opens: Google Play and H5 pay. */
@RunWith(RobolectricTestRunner.class)
public class WebPayJobsTest {

    /**
     * Base URL returned by ApiServer.start, set once in startApi before any test runs and shared
     * by all tests.
     */
    private static String base;

    @BeforeClass
    public static void startApi() throws Exception {
        base = ApiServer.start();
    }

    /**
     * Runs the activity through setup with the address in the web_url extra; the first test reads
     * that address back as the last loaded URL.
     */
    private static WebActivity openPage(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_url", url);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static JsInjection bridge(WebActivity activity) {
        // Reads the registered bridge from Robolectric's WebView shadow, which gives null when
        // nothing is registered under that name.
        return (JsInjection) shadowOf((WebView) activity.findViewById(R.id.web)).getJavascriptInterface("android");
    }

    @Test
    public void aPageLoadsAndItsBridgeOpensARoom() {
        Application app = RuntimeEnvironment.getApplication();
        WebActivity activity = openPage(base + "/H5/Active/week.html");
        WebView web = activity.findViewById(R.id.web);
        assertEquals(base + "/H5/Active/week.html", shadowOf(web).getLastLoadedUrl());

        // Idling the main looper afterwards lets any work the call posted run before the started
        // intent is read.
        bridge(activity).enterRoom(1001, 1, 1001);
        shadowOf(Looper.getMainLooper()).idle();
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());

        // a scheme no installed app takes falls back to its web page
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/chat"));
        assertEquals("https://weixin.qq.com", shadowOf(app).getNextStartedActivity().getDataString());

        // a link to the privacy page loads it with the app's parameters, in place of the bare link
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, WebNavigator.getPrivacyUrl()));
        // The loaded URL must end with the menu type and the app id from AppPackageUtils, in that
        // order.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("?menuType=0&appid=" + AppPackageUtils.getCurrentState()));
    }

    @Test
    public void googlePlayRechargeListsTheItemsButGrantsNothingWithoutAVerifiedPurchase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent of the activity that the bridge call starts is reused to build that activity,
        // so it carries the same extras.
        bridge(openPage(base + "/H5/User/recharge.html")).goGoogleRecharge();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GoogleRechargeActivity.class.getName(), intent.getComponent().getClassName());
        GoogleRechargeActivity activity = Robolectric.buildActivity(GoogleRechargeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_recharge);
        // Items arrive from the server asynchronously; exactly two are expected once the list is
        // filled.
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out at phone size creates the row views that getChildAt reads;
        // before layout the list has no children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("600 coins", ((TextView) list.getChildAt(0).findViewById(R.id.coin_money)).getText().toString());

        // there is no Play store here: the item has no Play price and a click starts no purchase
        long cash = User.get().getCash();
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // a purchase the server can't verify is refused: no coins
        Field field = GoogleRechargeActivity.class.getDeclaredField("payManager");
        field.setAccessible(true);
        GooglePayManager payManager = (GooglePayManager) field.get(activity);
        // A purchase built from JSON and a signature; the refusal toast is awaited and the balance
        // compared with the value read before the click.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"coins_600\",\"purchaseToken\":\"t1\",\"purchaseState\":1}", "sig");
        payManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), List.of(purchase));
        MainLooper.awaitToast("purchase not verified");
        assertEquals(cash, User.get().getCash());
    }

    @Test
    public void h5RechargeOpensTheSignedPayPageAndAnUnpaidAlipayOrderFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebActivity page = openPage(base + "/H5/User/VipIndex");
        // The tourist flag is set after the page opens and reset in finally, so a failing
        // assertion cannot leave later tests with a tourist user.
        User.get().setTourist(true);
        try {
            bridge(page).goRecharge();
            shadowOf(Looper.getMainLooper()).idle();
            // As a tourist, goRecharge shows the bind dialog and does not start the recharge page.
            assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TouristBindDialogFragment));
            ArrayList<View> close = new ArrayList<>(); // the dialog's shown "Close" button closes it
            // The search covers content descriptions as well as text, because the close control is
            // an image view; hidden matches are dropped, so exactly one shown button must remain.
            page.getSupportFragmentManager().findFragmentByTag("TouristBindDialogFragment").requireView()
                    .findViewsWithText(close, page.getString(R.string.word_close), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            close.removeIf(view -> !view.isShown());
            assertTrue(close.size() == 1 && close.get(0) instanceof WordImageView);
            close.get(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(page.getSupportFragmentManager().findFragmentByTag("TouristBindDialogFragment"));
        } finally {
            User.get().setTourist(false);
        }
        // With the tourist flag cleared, the same bridge call now starts RechargeH5Activity.
        bridge(page).goRecharge();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RechargeH5Activity.class.getName(), intent.getComponent().getClassName());
        // The URL must point to one of the two .aspx pay paths and carry a chk parameter.
        assertTrue(intent.getStringExtra("url").matches(".*/pay/(PayIn_v2|payin)\\.aspx\\?.*chk=.*"));
        RechargeH5Activity recharge = Robolectric.buildActivity(RechargeH5Activity.class, intent).setup().get();

        // the page orders item 1 by Alipay: the order is made on the server; the Alipay SDK stand-in pays nothing,
        // so the page stays open until it closes itself
        bridge(recharge).onPay("alipay", "1");
        String failed = recharge.getString(R.string.pay_fail);
        MainLooper.awaitToast(failed);
        // The failure toast alone does not finish the page; only the page's closeview call does,
        // as the next lines check.
        assertFalse(recharge.isFinishing());
        bridge(recharge).closeview(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void aWeChatPayOfARechargeStaysUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        bridge(openPage(base + "/H5/User/VipIndex")).goRecharge();
        // The recharge page is built from the intent that goRecharge queued, so it gets the signed
        // URL.
        RechargeH5Activity recharge = Robolectric.buildActivity(RechargeH5Activity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        long cash = User.get().getCash();
        // the page orders item 1 by WeChat Pay: the order is made on the server and WeChat's answer (cancelled: nothing
        // pays here) reaches the app's pay entry activity, which tells the page; it stays open, the coins unchanged
        bridge(recharge).onPay("weixin", "1");
        // A one-element array lets the polling lambda store the intent it finds, because lambdas
        // capture only effectively final locals.
        Intent[] answer = new Intent[1];
        await(() -> (answer[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(WXPayEntryActivity.class.getName(), answer[0].getComponent().getClassName());
        // The pay entry activity has finished by the end of setup, after handling the answer.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).setup().get().isFinishing());
        MainLooper.awaitToast(recharge.getString(R.string.pay_cancel));
        assertFalse(recharge.isFinishing());
        assertEquals(cash, User.get().getCash());
    }
}
