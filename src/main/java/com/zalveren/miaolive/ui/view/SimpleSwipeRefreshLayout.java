package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.OnLoadMoreListener;

public class SimpleSwipeRefreshLayout extends SwipeRefreshLayout {

    private int page = 1;

    private int total = 1;

    private RecyclerView recycleView;

    private FetchDataListener fetchListener;

    public SimpleSwipeRefreshLayout(@NonNull Context context) {
        super(context);
        initLayout(context);
    }

    public SimpleSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(Context context) {
        setupRefresh();
    }

    private void addScrollListener() {
        if(recycleView == null){
            return;
        }
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                boolean enable = false;
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    // 检查第一个可见的item是否为第0项
                    boolean firstItemVisible = ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition() == 0;
                    // 检查第一个item的顶部是否已经到达了RecyclerView的顶部
                    boolean topOfFirstItemVisible = recyclerView.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                setEnabled(enable);
            }
        });
    }

    private void setupLoadMore() {
        if (recycleView == null) {
            return;
        }
        if (recycleView instanceof LoadMoreRecyclerView) {
            LoadMoreRecyclerView rv = (LoadMoreRecyclerView) recycleView;
            rv.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public boolean onLoadMore() {
                    if (page > total) {
                        return false;
                    }
                    if (fetchListener != null) {
                        fetchListener.fetchData(page);
                    }
                    return true;
                }
            });
        }
    }

    private void setupRefresh() {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                if (fetchListener != null) {
                    fetchListener.fetchData(page);
                }
            }
        });
    }

    public int getPage() {
        return page;
    }

    public RecyclerView getRecycleView() {
        return recycleView;
    }

    public int getTotal() {
        return total;
    }


    public void setOnFetchData(FetchDataListener listener) {
        this.fetchListener = listener;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRecycleView(RecyclerView recycleView) {
        this.recycleView = recycleView;
        addScrollListener();
        setupLoadMore();
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public interface FetchDataListener {

        void fetchData(int page);
    }
}
