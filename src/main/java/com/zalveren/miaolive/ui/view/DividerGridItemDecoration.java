/*
 * The divider drawable is read once from the theme's listDivider. getItemOffsets reserves a strip
 * on each cell's right and bottom, and onDraw paints the divider into those strips. The strip is
 * as thick as the drawable's intrinsic height, but at least 1 pixel. When the theme has no
 * divider, nothing is reserved or drawn.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid divider: draws the theme's list divider below and to the right of every cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        // The TypedArray has to be recycled once the drawable has been read.
        a.recycle();
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Drawables with no intrinsic size report -1 here, so the max gives them a 1 pixel line.
        int size = Math.max(divider.getIntrinsicHeight(), 1);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The bottom line runs size pixels past the right edge so that it fills the corner
            // where the right strip meets it. For example, with size 2, a cell from 0 to 100 gets
            // a line from 0 to 102.
            int right = child.getRight() + params.rightMargin + size;
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + size);
            divider.draw(c);
            int vTop = child.getTop() - params.topMargin;
            int vLeft = child.getRight() + params.rightMargin;
            // The right-hand line spans from the cell's top to its bottom, including the margins.
            divider.setBounds(vLeft, vTop, vLeft + size, child.getBottom() + params.bottomMargin);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int size = divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1);
        outRect.set(0, 0, size, size);
    }
}
