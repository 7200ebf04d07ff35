/*
 * Gives every RecyclerView item the same horizontal gap. getItemOffsets sets the left and right
 * offsets to the padding fixed at construction and leaves top and bottom as the superclass sets
 * them.
 */
package com.zalveren.miaolive.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BeautyItemDecoration extends RecyclerView.ItemDecoration {

    private int padding;

    public BeautyItemDecoration(int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = padding;
        outRect.right = padding;
    }
}
