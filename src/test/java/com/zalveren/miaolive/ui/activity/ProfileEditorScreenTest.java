package com.zalveren.miaolive.ui.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.ApiServer;

/** The profile editor at phone size: its rows carry a word and the user's values, and the rows the click binding names are shown and sized. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProfileEditorScreenTest {

    @Test
    public void profileRowsShowTheirLabelsAndValues() throws Exception {
        ApiServer.start();
        StartApp.logIn(StartApp.ACCOUNT, StartApp.PASSWORD);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().visible().get();
        try {
            List<String> texts = StartApp.shownTexts(edit.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("Nickname") && texts.contains(User.get().getNickname())
                    && texts.contains("Sex") && texts.contains("Avatar"));
            for (int id : new int[]{R.id.head, R.id.nickname_layout, R.id.sex_layout, R.id.sign_layout, R.id.phone_layout}) {
                View row = edit.findViewById(id);
                assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
            }
        } finally {
            StartApp.logOut(edit);
        }
    }
}
