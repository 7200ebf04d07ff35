/*
 * Inflates three layouts under the app theme and wraps them in their binding implementations. It
 * checks that each bound field holds a view of the widget class it is typed as. It also checks
 * that variables set on a binding reach the views once pending bindings execute. The three cases
 * are a plain layout with a click listener, a merge layout bound from the views it added to a
 * parent, and an item layout whose listener receives the bound position.
 */
package com.zalveren.miaolive.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.hudong.qianmeng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The generated bindings find their layout's views, of the classes they cast to, and bind their variables. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Every inflation goes through this wrapper, so theme attributes in the layouts resolve
     * against AppTheme.
     */
    private final Context context =
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);

    private View inflate(int layout) {
        // With no parent and attachToRoot false, the layout's own root view comes back, and the
        // binding constructor takes that view as its root.
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

    @Test
    public void plainLayoutBindsItsViewsAndWiresTheClickListenerToTheViewsTheHandlerChecks() {
        ActivityMessageContentBinding binding =
                new ActivityMessageContentBindingImpl(null, inflate(R.layout.activity_message_content));
        assertTrue(binding.listView instanceof ListView);
        assertTrue(binding.swipeRefresh instanceof SwipeRefreshLayout);
        assertTrue(binding.inputEdit instanceof EditText);

        // A one-element array lets the lambda record the clicked view, because a lambda can only
        // capture effectively final locals.
        View[] clicked = new View[1];
        binding.setClickListener(v -> clicked[0] = v);
        // Variables reach the views only when pending bindings execute; without this call the send
        // button would have no listener yet.
        binding.executePendingBindings();
        View send = binding.getRoot().findViewById(R.id.bt_send);
        send.performClick();
        assertSame(send, clicked[0]);
    }

    @Test
    public void mergeLayoutBindsFromItsRootViews() {
        FrameLayout parent = new FrameLayout(context);
        LayoutInflater.from(context).inflate(R.layout.chat_room_anchor_view, parent, true);
        // A merge layout has no root element, so inflating it with attachToRoot true adds its
        // top-level views straight to the FrameLayout; they are collected here in child order.
        View[] roots = new View[parent.getChildCount()];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = parent.getChildAt(i);
        }
        ChatRoomAnchorViewBinding binding = new ChatRoomAnchorViewBindingImpl(null, roots);
        assertTrue(binding.recyclerView instanceof RecyclerView);
        assertTrue(binding.tvTime instanceof TextView);
        // Of the roots passed in, the binding reports the first one as its root.
        assertSame(roots[0], binding.getRoot());
    }

    @Test
    public void itemListenerGetsTheBoundPositionWhenItsViewIsClicked() {
        ItemThemeSelectorBinding binding =
                new ItemThemeSelectorBindingImpl(null, inflate(R.layout.item_theme_selector));
        // -1 marks that no callback has run; the click must overwrite it with the bound position
        // 3.
        int[] got = {-1};
        binding.setListener((view, position) -> got[0] = position);
        binding.setPosition(3);
        binding.executePendingBindings();
        binding.selectedIcon.performClick();
        assertEquals(3, got[0]);
    }
}
