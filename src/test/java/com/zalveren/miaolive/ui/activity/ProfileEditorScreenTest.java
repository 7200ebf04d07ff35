/*
 * Checks EditProfileActivity at a 360×640 dp phone configuration. Each test starts ApiServer, logs
 * in through StartApp and logs out in a finally block, so the signed-in User never carries into
 * the next test. The first test reads every visible text from the window and checks the labels and
 * the current nickname, then the size of each clickable row. The second opens the sex dialog,
 * picks Female and confirms. It then checks the User model and the row text, and that a second tap
 * on the row only brings a tip toast.
 */
package com.zalveren.miaolive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.fragment.ModifySexDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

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
            // Passing texts.toString() as the failure message prints everything the screen showed
            // when a label is missing.
            List<String> texts = StartApp.shownTexts(edit.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("Nickname") && texts.contains(User.get().getNickname())
                    && texts.contains("Sex") && texts.contains("Avatar"));
            // Width and height must both be above zero, which catches a row that is visible but
            // squeezed to nothing at this screen size.
            for (int id : new int[]{R.id.head, R.id.nickname_layout, R.id.sex_layout, R.id.sign_layout, R.id.phone_layout}) {
                View row = edit.findViewById(id);
                assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
            }
        } finally {
            StartApp.logOut(edit);
        }
    }

    /** The sex row opens the gender dialog: Female picked and OK changes the gender on the room server, once. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSexRowChangesTheGenderOnce() throws Exception {
        ApiServer.start();
        // Uses its own account rather than StartApp.ACCOUNT, and that account's sex reads 1 before
        // the change.
        StartApp.logIn("gender-changer", "sex123");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().visible().get();
        try {
            // Female is stored as 0, as checked after OK, so a starting value of 1 means the pick
            // really changes something.
            assertEquals(1, User.get().getSex());
            edit.findViewById(R.id.sex_layout).performClick();
            // The dialog is added by tag after the click, so the test waits until the fragment
            // manager holds it; looking it up at once could return null.
            MainLooper.await(() -> edit.getSupportFragmentManager().findFragmentByTag(ModifySexDialogFragment.class.getSimpleName()) != null);
            ModifySexDialogFragment dialog = (ModifySexDialogFragment) edit.getSupportFragmentManager()
                    .findFragmentByTag(ModifySexDialogFragment.class.getSimpleName());
            View view = dialog.requireView();
            // NATIVE graphics mode lets the dialog's root view be drawn into a real PNG under
            // target for inspection.
            StartApp.writePng(view.getRootView(), new File("target/sex-dialog.png"));
            for (int id : new int[]{R.id.female_radio, R.id.male_radio, R.id.ok, R.id.cancel}) {
                View shown = view.findViewById(id);
                assertTrue(shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0);
            }
            // The ok and cancel words come from string resources, so the check follows the locale
            // the resources resolve to.
            assertTrue(StartApp.shownTexts(view).containsAll(java.util.List.of("Female", "Male", edit.getString(R.string.ok), edit.getString(R.string.cancel))));
            view.findViewById(R.id.female_radio).performClick();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // past the fast-tap guard
            view.findViewById(R.id.ok).performClick();
            // Waiting on the modify_success toast keeps the model and row assertions until after
            // the server answered.
            MainLooper.awaitToast(edit.getString(R.string.modify_success));
            assertEquals(0, User.get().getSex());
            // The row text is the R.string.girl resource, not the dialog's literal "Female".
            assertEquals(edit.getString(R.string.girl), ((TextView) edit.findViewById(R.id.sex_text)).getText().toString());

            // Moves the main looper's clock forward two seconds again, so the second tap is not
            // dropped as too fast and reaches the one-change rule.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            edit.findViewById(R.id.sex_layout).performClick(); // the one change is made
            // The modify_sex_tip toast is how the test sees that the second tap was refused rather
            // than reopening the change.
            MainLooper.awaitToast(edit.getString(R.string.modify_sex_tip));
        } finally {
            StartApp.logOut(edit);
        }
    }
}
