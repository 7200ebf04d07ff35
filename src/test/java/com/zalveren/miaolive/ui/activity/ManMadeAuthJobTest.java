/*
 * Runs the manual real-name flow from start to finish. ApiServer and StartApp.run prepare the app,
 * and RealNameActivity opens on its choice page. On that page the agreement box and the manual
 * entry are tapped, which swaps in the ManMadeAuthFragment form. The form is filled and submitted.
 * The test then reads the intent that the submit started and checks that it targets
 * ManMadeAuthFinishActivity with the typed name and phone, nation 1 and an empty ID number.
 */
package com.zalveren.miaolive.ui.activity;

import static com.zalveren.miaolive.ui.activity.AccountJobsTest.idle;
import static com.zalveren.miaolive.ui.activity.AccountJobsTest.open;
import static com.zalveren.miaolive.ui.activity.AccountJobsTest.page;
import static com.zalveren.miaolive.ui.activity.AccountJobsTest.tap;
import static com.zalveren.miaolive.ui.activity.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.ui.fragment.ManMadeAuthFragment;
import com.zalveren.miaolive.ui.fragment.RealNameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

/** Real-name verification by hand: the choice page's manual entry opens the form, whose fields go on to the photo page. */
@RunWith(RobolectricTestRunner.class)
public class ManMadeAuthJobTest {

    @Test
    public void theManualFormHandsNameAndPhoneToThePhotoPage() throws Exception {
        ApiServer.start();
        StartApp.run();
        RealNameActivity realName = open(new Intent(RuntimeEnvironment.getApplication(), RealNameActivity.class));
        View choice = page(realName, RealNameFragment.class);
        // Clears Robolectric's queue of started activities so that the intent read after the
        // submit is the one it started, not one queued during start-up.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(choice, R.id.cb_agree);
        tap(choice, R.id.man_made_authentication);
        View form = page(realName, ManMadeAuthFragment.class);
        // this build starts on "abroad", which asks no ID card
        assertEquals(View.GONE, form.findViewById(R.id.rl_idcard).getVisibility());
        // Each field the abroad form needs must be shown and also laid out with a nonzero width,
        // because isShown alone passes a view collapsed to zero.
        for (int id : new int[]{R.id.rl_country, R.id.edit_realName, R.id.edit_phone, R.id.nextStep}) {
            assertTrue(form.findViewById(id).isShown() && form.findViewById(id).getWidth() > 0);
        }
        type(form, R.id.edit_realName, "Han Meimei");
        type(form, R.id.edit_phone, "13800138000");
        tap(form, R.id.nextStep);
        // The returned Intent is treated as the activity the Next tap launched, and its extras are
        // the hand-off being checked.
        Intent photos = idle();
        assertEquals(ManMadeAuthFinishActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("Han Meimei", photos.getStringExtra("realName"));
        // Nation 1 matches the abroad default that the hidden ID-card row showed above.
        assertEquals(1, photos.getIntExtra("nation", -1));
        // The ID row was hidden, so the extra is still put, as the empty string rather than
        // absent.
        assertEquals("", photos.getStringExtra("idCardNum"));
        assertEquals("13800138000", photos.getStringExtra("phoneNum"));
    }
}
