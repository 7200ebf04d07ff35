/*
 * DrawerLayout whose onInterceptTouchEvent always returns false, so the drawer never takes touches
 * from its children during dispatch and only sees events they leave unhandled. It also offers
 * helpers to find the topmost child under a point and to classify children as content or drawer by
 * their layout gravity.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class TouchDrawerLayout extends DrawerLayout {
    public TouchDrawerLayout(@NonNull Context context) {
        super(context);
    }

    public TouchDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scans from the last child to the first, because later children draw on top, and returns the
     * first child whose bounds hold the point in this layout's coordinates. Right and bottom edges
     * are exclusive; no hit returns null.
     */
    public View findTopChildUnder(int x, int y) {
        int childCount = getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            final View child = getChildAt(i);

            if (x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    boolean isContentView(View child) {
        // A child counts as content only when its DrawerLayout gravity is NO_GRAVITY.
        return ((LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY;
    }

    boolean isDrawerView(View child) {
        // START/END are resolved against the child's layout direction first, so START in a
        // right-to-left layout becomes RIGHT and still counts as a drawer.
        final int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        final int absGravity = GravityCompat.getAbsoluteGravity(gravity,
                ViewCompat.getLayoutDirection(child));
        return (absGravity & Gravity.LEFT) != 0 || (absGravity & Gravity.RIGHT) != 0;
    }


}
