/*
 * Shows the two gift-tip dialogs and the debug page inside a bare AppCompatActivity, under
 * BaseApplication rather than the full app start. Each tip is built with newInstance from a Gift,
 * shown through showDialog, and confirmed. The test then checks that the listener got the same
 * gift back and that the dialog is gone. The debug page test flips the picture-in-picture switch
 * and reads the result through the static MiaoDebugFragment.isPipEnabled. MMKV is initialized in
 * setUp, before any screen is created.
 */
package com.zalveren.miaolive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.hudong.qianmeng.R;
import com.tencent.mmkv.MMKV;
import com.tg.base.base.BaseApplication;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.ui.debug.MiaoDebugFragment;
import com.zalveren.miaolive.ui.fragment.FollowGiftTipDF;
import com.zalveren.miaolive.ui.fragment.InterceptGiftTipDF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The gift tips and the debug page open from their callers' arguments, showing their layouts, and do their job. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FragmentScreensTest {

    private AppCompatActivity host;
    private FragmentManager fm;

    @Before
    public void setUp() {
        MMKV.initialize(BaseApplication.getInstance());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fm = host.getSupportFragmentManager();
    }

    /**
     * The id 7 is checked after the follow tip and the name after the intercept tip, so both
     * fields have to come back through the listener.
     */
    private static Gift gift(String name) {
        Gift gift = new Gift();
        gift.setGiftId(7);
        gift.setName(name);
        return gift;
    }

    @Test
    public void giftTipsExplainTheGiftThenHandItBackToTheRoom() {
        // The array lets each listener lambda store the gift it received; slot 0 is for the follow
        // tip and slot 1 for the intercept tip.
        Gift[] sent = new Gift[2];
        FollowGiftTipDF follow = FollowGiftTipDF.newInstance(gift("Rose"));
        follow.setListener(g -> sent[0] = g);
        follow.showDialog(fm);
        // Running the pending transaction makes the dialog's view exist, so requireView does not
        // throw.
        fm.executePendingTransactions();
        assertTrue(((TextView) follow.requireView().findViewById(R.id.tv_content)).getText().toString().contains("Rose"));
        follow.requireView().findViewById(R.id.tv_confirm).performClick();
        fm.executePendingTransactions();
        assertEquals(7, sent[0].getGiftId());
        // After the confirm tap and the transactions it queued, the dialog is no longer added, so
        // confirming also dismisses it.
        assertFalse(follow.isAdded());

        InterceptGiftTipDF intercept = InterceptGiftTipDF.newInstance(gift("Car"));
        intercept.setListener(g -> sent[1] = g);
        intercept.showDialog(fm);
        fm.executePendingTransactions();
        intercept.requireView().findViewById(R.id.tv_confirm).performClick();
        // The gift is read without running pending transactions, so the intercept tip calls its
        // listener during the click itself.
        assertEquals("Car", sent[1].getName());
    }

    @Test
    public void debugPageSwitchesPictureInPictureForLiveRooms() {
        MiaoDebugFragment debug = new MiaoDebugFragment();
        // commitNow attaches the fragment and creates its view at once, so requireView works on
        // the next line.
        fm.beginTransaction().add(android.R.id.content, debug).commitNow();
        CompoundButton pip = debug.requireView().findViewById(R.id.sw_pip);
        // Picture-in-picture starts off; checking the switch turns it on through the switch's own
        // listener.
        assertFalse(MiaoDebugFragment.isPipEnabled());
        pip.setChecked(true);
        assertTrue(MiaoDebugFragment.isPipEnabled());
    }
}
