/*
 * RecyclerView that asks its parent to stop intercepting touches whenever a down event reaches its
 * own intercept check, so a scroll that starts inside this list stays with the list instead of
 * being taken over by a scrolling parent.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class AnchorRecyclerView extends RecyclerView {

    public AnchorRecyclerView(Context context) {
        this(context, null);
    }

    public AnchorRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Only the down event needs this, because the framework clears the disallow flag at the
        // start of each new gesture, so setting it once per down covers the whole gesture.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(e);
    }
}
