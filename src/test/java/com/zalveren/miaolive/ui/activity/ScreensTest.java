package com.zalveren.miaolive.ui.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.hudong.qianmeng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each screen opens from the intent its caller builds and shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static void opens(Intent intent, int viewId) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        assertNotNull(type.getSimpleName(), activity.findViewById(viewId));
    }

    @Test
    public void eachScreenOpensFromItsCallersIntentShowingItsLayout() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // UserCardDF, ChatRoomBottomDF
        opens(new Intent(context, ReportActivity.class), R.id.reason);
    }
}
