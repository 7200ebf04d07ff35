/*
 * Gives every RecyclerView item the same fixed margin on all four sides through the item offsets
 * that the list asks for during layout.
 */
package com.zalveren.miaolive.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space (px) on every side of each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With equal offsets on every side, two neighbouring items end up 2 × space apart, while
        // the outer items sit space from the list's edge.
        outRect.set(space, space, space, space);
    }
}
