/*
 * Holds two screen checks and the helpers that the other screen tests import. started() reads the
 * intent an app starter handed to Robolectric. assertShows opens an activity through
 * AccountJobsTest.open, drains the main looper and then requires a view. The first test runs
 * without ApiServer or a login. The second starts both, then walks account, profile, web, message,
 * recharge and debug pages, each from its caller's intent.
 */
package com.zalveren.miaolive.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.tg.base.model.HomeTab;
import com.zalveren.album.PhotoListActivity;
import com.zalveren.album.entity.Crop;
import com.zalveren.miaolive.googleRecharge.GoogleRechargeActivity;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.debug.MiaoDebugActivity;
import com.zalveren.miaolive.util.ServerUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

/** Each screen opens from the intent its caller builds and shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void eachScreenOpensFromItsCallersIntentShowingItsLayout() throws Exception {
        // No ApiServer or login is set up here, so these two pages must open from a plain
        // application context.
        Context context = ApplicationProvider.getApplicationContext();
        // UserCardDF, ChatRoomBottomDF
        assertNotNull(AccountJobsTest.<Activity>open(new Intent(context, ReportActivity.class)).findViewById(R.id.reason));
        // EditProfileFragment (photo slots)
        ViewGroup content = AccountJobsTest.<Activity>open(PhotoListActivity.getIntent(context, new Crop(720))).findViewById(android.R.id.content);
        // The photo list has no id to look up, so the first child of the content root must itself
        // be the RecyclerView.
        assertTrue(content.getChildAt(0) instanceof RecyclerView);
    }

    /** The starter's intent: started through the app, it is the next one Robolectric saw. */
    static Intent started() {
        // Each call consumes one queued intent and returns null when none is pending, so callers
        // clear the queue before calling the starter.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    /** Opens the screen from its caller's intent and lets its requests answer; the view must be on screen. */
    static void assertShows(Intent intent, int viewId) throws Exception {
        Activity activity = AccountJobsTest.open(intent);
        // Thirty rounds of idling plus a 10 ms sleep give work answered on other threads about 300
        // ms to reach the main looper and run before the view is checked.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The short class name is the failure message, so a missing view names the screen that
        // lacked it.
        assertNotNull(intent.getComponent().getShortClassName(), activity.findViewById(viewId));
    }

    @Test
    public void afterLoginEachAccountProfileWebAndRechargeScreenShowsItsLayout() throws Exception {
        ApiServer.start();
        FragmentActivity home = (FragmentActivity) StartApp.run();
        // Clears the queue so that each started() below pops the intent of the starter called just
        // before it.
        shadowOf(home.getApplication()).clearNextStartedActivities();
        User user = User.get();
        // DeepLinkHandler (moreinlive://auth)
        assertShows(new Intent(home, AuthLoginActivity.class).setData(Uri.parse("moreinlive://auth?url=" + ServerUrls.getH5Url("/H5/Auth/index.html"))), R.id.web);
        // Login9158Fragment (register)
        assertShows(new Intent(home, PhoneActivity.class).putExtra("phone_action", "register"), R.id.phone_num);
        // JsInjection, BindingPhoneDialogFragment, TopPopupFragment
        PhoneBindActivity.startActivity(home, false);
        assertShows(started(), R.id.btn_bind_phone);
        // PhoneBindFragment, LoginVerifyCodeFragment: the region list
        assertShows(new Intent(home, SelectGloalRoamingActivity.class), R.id.global_name);
        // MeFragment, SettingActivity, AccountSafeFragment
        assertShows(new Intent(home, SettingActivity.class), R.id.setting_account_safe);
        assertShows(new Intent(home, AccountSafeActivity.class), R.id.real_name_layout);
        assertShows(new Intent(home, AccountLogoutActivity.class), R.id.logout_button);
        assertShows(new Intent(home, SwitchAccountActivity.class), R.id.rcv_switch_account);
        // EditProfileFragment: no submission under review
        assertShows(new Intent(home, RealNameActivity.class).putExtra("isAuditFlag", user.getRealNameAuth().getStatus() == 0), R.id.man_made_authentication);
        // ManMadeAuthFragment
        assertShows(new Intent(home, ManMadeAuthFinishActivity.class).putExtra("nation", 0).putExtra("realName", "Name")
                .putExtra("phoneNum", "13800000000").putExtra("idCardNum", "110101199001011234"), R.id.rl_front);
        assertShows(new Intent(home, EditProfileActivity.class), R.id.head);
        // MeFansActivity, WatchEndFragment
        assertShows(UserCenterActivity.getIntent(home, user.getIdx()), R.id.viewPager);
        // HotAnchorFragment.openHomeTabList: a tab with no page of its own (HomeTabFragmentFactory) gets the plain list
        assertShows(new Intent(home, SameListActivity.class).putExtra(HomeTab.class.getSimpleName(), new HomeTab(3, "More")), R.id.swipe_layout);
        // HomeFragment, MeFragment
        assertShows(new Intent(home, MessageActivity.class), R.id.tv_total_read);
        assertShows(new Intent(home, MsgActivity.class), R.id.tv_total_read);
        // UserCardDF (VIP levels), HomeFragment (ranking)
        assertShows(new Intent(home, WebActivity.class).putExtra("web_type", "web_level"), R.id.web);
        assertShows(new Intent(home, WebRankingActivity.class), R.id.rcv_rank);
        // JsInjection, RoomActivity; JsInjection (Google Play)
        assertShows(RechargeH5Activity.getIntent(home), R.id.web);
        assertShows(new Intent(home, GoogleRechargeActivity.class), R.id.rcv_recharge);
        // LoginFragment (five taps on the portrait)
        assertShows(new Intent(home, MiaoDebugActivity.class), R.id.sw_pip);
    }
}
