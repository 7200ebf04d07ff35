package com.zalveren.miaolive.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.hudong.qianmeng.R;
import com.zalveren.album.PhotoListActivity;
import com.zalveren.album.entity.Crop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each screen opens from the intent its caller builds and shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void eachScreenOpensFromItsCallersIntentShowingItsLayout() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // UserCardDF, ChatRoomBottomDF
        assertNotNull(open(new Intent(context, ReportActivity.class)).findViewById(R.id.reason));
        // EditProfileFragment (photo slots)
        ViewGroup content = open(PhotoListActivity.getIntent(context, new Crop(720))).findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof RecyclerView);
    }
}
