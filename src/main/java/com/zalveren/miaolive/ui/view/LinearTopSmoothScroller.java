/*
 * Overrides only the vertical snap preference. A scroll to a target position ends with that item
 * at the list's top edge, not at the edge the scroll direction would pick.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that stops with the target item at the top of the list.
 */
public class LinearTopSmoothScroller extends LinearSmoothScroller {

    public LinearTopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
