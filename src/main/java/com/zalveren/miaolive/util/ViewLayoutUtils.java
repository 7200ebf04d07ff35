/*
 * Two view measurements for screens. One pads a view by the status bar height, read from the
 * platform's status_bar_height dimension; the other reads a view's vertical position on screen.
 */
package com.zalveren.miaolive.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Placement helpers for views drawn under a translucent status bar.
 */
public class ViewLayoutUtils {

    /**
     * Moves the view's content below the status bar: the status bar height is added to its top
     * padding, and to its height when that is fixed.
     */
    public static void addStatusBarHeight(View view, Activity activity) {
        if (view == null || activity == null) return;
        int statusBar = 0;
        // getIdentifier returns 0 when the dimension is not found, which leaves the shift at 0 and
        // the view unchanged.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) statusBar = activity.getResources().getDimensionPixelSize(id);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed height grows, because MATCH_PARENT (-1) and WRAP_CONTENT (-2) fail the > 0
        // test. Each call adds the status bar again: a 100 px bar with a 24 px status bar becomes
        // 124 px, then 148 px on a second call.
        if (params != null && params.height > 0) {
            params.height += statusBar;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBar, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * The view's top edge in screen coordinates.
     */
    public static int getViewScreenY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }
}
