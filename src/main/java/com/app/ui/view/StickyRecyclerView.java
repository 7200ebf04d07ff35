/*
 * A RecyclerView that never intercepts touch events and can ask a listener for more data near the
 * end of its list. Loading starts either from its own scroll listener, when scrolling down brings
 * one of the last six positions into view, or from an enclosing StickyLayout calling onLoadMore.
 * The listener's return value becomes the loading flag, which blocks further requests until
 * setLoading(false) is called.
 */
package com.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyRecyclerView extends RecyclerView {
    /**
     * Set from the listener's result and cleared only through setLoading.
     */
    private boolean loading;
    OnLoadMoreListener mOnLoadMoreListener;

    public StickyRecyclerView(Context context) {
        super(context);
    }

    public StickyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 屏蔽该部分Touch事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener){
        setOnLoadMoreListener(listener, true);
    }

    /**
     * Each call with shouldListenScroll set to true adds another scroll listener, so repeated
     * calls stack them.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener, boolean shouldListenScroll) {
        mOnLoadMoreListener = listener;

        if (shouldListenScroll) {
            addOnScrollListener(new OnLoadMoreScrollListener());
        }
    }

    void onLoadMore() {
        if (mOnLoadMoreListener != null && !loading) {
            this.loading = mOnLoadMoreListener.onLoadMore();
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public class OnLoadMoreScrollListener extends OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                StickyRecyclerView rv = (StickyRecyclerView) recyclerView;
                LinearLayoutManager llm = (LinearLayoutManager) rv.getLayoutManager();
                int totalItemCount = llm.getItemCount();

                int lastVisibleItem = llm.findLastVisibleItemPosition();

                if (lastVisibleItem == -1) { return; }

                if (totalItemCount <= 0) { return; }

                // Triggers when the last visible position is among the final six. Example: with 20
                // items, position 14 triggers, because 20 > 19, while position 13 does not.
                // Requires a LinearLayoutManager.
                if ((lastVisibleItem + 6) > (totalItemCount - 1)) {
                    if (!loading) {
                        onLoadMore();
                    }
                }
            }
        }
    }
}
