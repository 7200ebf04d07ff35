/*
 * Robolectric checks that layout resources inflate into the view types and tags other code relies
 * on. inflate wraps the application context in AppTheme so that theme attributes in the layouts
 * resolve. One test reads the root and child tags of a binding layout; one switches locale
 * qualifiers to see which layout folder is picked; one compares resource ids with constants held
 * in other classes; and one lays out a mic-request row inside a real RecyclerView to click its two
 * buttons.
 */
package com.hudong.qianmeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.ui.multiplayervideo.adapter.UpperWheatListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The layouts inflate with the tags the binding classes check and the view classes the code casts to. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    private static View inflate(int layout) {
        // Without a theme, layouts that refer to theme attributes fail to inflate, so the app
        // theme is applied here.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        // A null parent means the root's own layout_ parameters are not applied; the tests look
        // only at types, tags and ids.
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

    @Test
    public void bindingLayoutHasTheRootTagTaggedViewsAndIdsOfItsImpl() {
        View root = inflate(R.layout.item_theme_selector);
        assertTrue(root instanceof ConstraintLayout);
        // The root tag carries the resource folder and the layout name, so a wrong layout variant
        // shows up here. The views tagged binding_1 and binding_2 must stay ImageViews.
        assertEquals("layout/item_theme_selector_0", root.getTag());
        assertTrue(root.findViewWithTag("binding_1") instanceof ImageView);
        assertTrue(root.findViewWithTag("binding_2") instanceof ImageView);
        assertTrue(root.findViewById(R.id.iv_framework_switch_room_theme) instanceof ImageView);
        assertTrue(root.findViewById(R.id.tv_room_theme) instanceof TextView);
    }

    @Test
    public void handInflatedListLayoutHasTheViewsRecyclerFragmentLooksUp() {
        View root = inflate(R.layout.recycler_activity);
        // These three ids must exist with these types in recycler_activity, or the lookups that
        // cast them fail.
        assertTrue(root.findViewById(R.id.recyclerView) instanceof RecyclerView);
        assertTrue(root.findViewById(R.id.emptyLayout) instanceof LinearLayout);
        assertTrue(root.findViewById(R.id.swipeRefreshLayout) instanceof SwipeRefreshLayout);
    }

    @Test
    public void loginModuleLayoutComesInTheLanguageVariants() {
        // Robolectric's default locale is en-rUS
        assertEquals("layout-en/login_module_layout_0", inflate(R.layout.login_module_layout).getTag());
        // setQualifiers changes the configuration for later inflation, so each inflate picks the
        // folder for the new locale. "fr" has no folder of its own and falls back to the plain
        // layout folder.
        RuntimeEnvironment.setQualifiers("zh-rTW");
        assertEquals("layout-zh-rTW/login_module_layout_0", inflate(R.layout.login_module_layout).getTag());
        RuntimeEnvironment.setQualifiers("fr");
        assertEquals("layout/login_module_layout_0", inflate(R.layout.login_module_layout).getTag());
    }

    @Test
    public void resourcesKeepTheNumbersTheHolderClassesHold() {
        // The holder classes keep resource numbers as constants; if the resources are renumbered
        // and the constants are not, these equalities fail.
        assertEquals(com.app.base.DrawableIds.default_head, R.drawable.default_head);
        assertEquals(com.app.base.DrawableIds.vip_title_39, R.drawable.vip_title_39);
        assertEquals(app.resources.Id.recyclerView, R.id.recyclerView);
        assertEquals(app.resources.Id.toolbar_title, R.id.toolbar_title);
        assertEquals(app.res.drawable.StringRes.all_videos, R.string.all_videos);
    }

    @Test
    public void micRequestRowButtonsCarryTheIdsTheManagerDialogTellsApart() {
        // UpMicManagerDialog agrees (30015) on R.id.bt_agree and refuses (30017) on R.id.bt_noagree
        UpperWheatListAdapter adapter = new UpperWheatListAdapter(java.util.Collections.singletonList(new RoomUser()));
        java.util.List<Integer> clicked = new java.util.ArrayList<>();
        // The listener records the id of each clicked view, so the list shows which buttons were
        // pressed and in what order.
        adapter.setOnItemClickListener((view, position) -> clicked.add(view.getId()));
        // A real activity window is needed so that the list can be measured and laid out.
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // laid out; the row's bindings run on the next frame
        View row = list.getChildAt(0);
        Button agree = row.findViewById(R.id.bt_agree), refuse = row.findViewById(R.id.bt_noagree);
        // A zero width would mean a button was hidden or not laid out, and clicking it would then
        // say nothing about a usable row.
        assertTrue(agree.getWidth() > 0 && refuse.getWidth() > 0);
        agree.performClick();
        refuse.performClick();
        // Two entries in this order show that both buttons report through the same listener, each
        // with its own id.
        assertEquals(java.util.Arrays.asList(R.id.bt_agree, R.id.bt_noagree), clicked);
    }
}
