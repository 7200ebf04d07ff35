/*
 * Watches scroll events. On each downward scroll with a LinearLayoutManager, it compares the last
 * visible position with the item count. Near the end it calls loadMore, which asks the listener
 * only when not already loading and keeps the listener's boolean as the loading flag. The caller
 * must call setLoading(false) once the page has arrived, or no further pages are requested.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.view.OnLoadMoreListener;

/**
 * RecyclerView that asks its OnLoadMoreListener for the next page when the user scrolls down to
 * within PRELOAD items of the end. The listener's answer sets the loading flag; while it is set no
 * further request is made, until the caller clears it with setLoading(false).
 */
public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * How many items may still lie below the last visible one when the next page is requested.
     */
    static final int PRELOAD = 3;

    private OnLoadMoreListener loadMoreListener;
    private boolean loading;

    public LoadMoreRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll (dy > 0) counts. Upward scrolls and other layout managers
                // are ignored.
                if (dy <= 0 || !(getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                if (shouldLoadMore(manager.findLastVisibleItemPosition(), manager.getItemCount())) {
                    loadMore();
                }
            }
        });
    }

    /**
     * True when the last visible position is within PRELOAD items of the end of a non-empty list.
     */
    static boolean shouldLoadMore(int lastVisible, int itemCount) {
        // Example: with 20 items and PRELOAD 3, this turns true once the last visible position
        // reaches 16. A position of -1 (nothing visible) or an empty list never loads.
        return itemCount > 0 && lastVisible >= 0 && lastVisible >= itemCount - 1 - PRELOAD;
    }

    void loadMore() {
        if (loadMoreListener != null && !loading) {
            // A false answer leaves the flag clear, so the next downward scroll near the end asks
            // again.
            loading = loadMoreListener.onLoadMore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
