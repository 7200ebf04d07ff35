/*
 * Gives each cell left and right insets that split the spacing by column, the full top spacing on
 * the first row only and the full bottom spacing on every row, so the gaps between rows and
 * between columns are equal.
 */
package com.zalveren.album.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing of spacingDp dp around and between the cells of a grid of spanCount columns:
 * every column gets the same width, and the outer edges get the full spacing too.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public GridSpacingItemDecoration(Context context, int spanCount, int spacingDp) {
        this.spanCount = spanCount;
        // Converted once from dp to pixels: 2 dp at density 2.75 rounds 5.5 up to 6 px.
        this.spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views that no longer have an adapter position get no offsets.
        if (position == RecyclerView.NO_POSITION) return;
        int column = position % spanCount;
        // Left plus right is spacing + spacing / spanCount for every column: with 3 columns and 6
        // px, column 0 gets 6 and 2, column 1 gets 4 and 4, and column 2 gets 2 and 6, so each
        // inner gap is 6.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
