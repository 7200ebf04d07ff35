/*
 * Abstract base for list screens that have a header above a vertical list, all inside a sticky
 * layout with pull-to-refresh. onCreate inflates the layout through
 * ToolBarActivity.setContentView, so it sits under the toolbar. It then lets the subclass fill the
 * header and builds an adapter over mDataList whose binding calls onBindView. The activity itself
 * is the item-click, load-more and refresh listener, and all three handlers are no-ops by default.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hudong.qianmeng.R;

import com.app.ui.adapter.CommonAdapter;
import com.app.ui.adapter.ItemClickListener;
import com.app.ui.adapter.ViewHolder;
import com.app.ui.view.OnLoadMoreListener;
import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用自定义的stickyLayout，使头部位于recyclerView上方，
 * 并支持下拉刷新和加载更多。
 */
public abstract class HeaderRecyclerActivity<T> extends ToolBarActivity
        implements OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        ItemClickListener<T> {

    protected CommonAdapter<T> mAdapter;
    /**
     * This list is handed to the adapter in createAdapter; subclasses change its contents and then
     * notify mAdapter.
     */
    protected List<T> mDataList = new ArrayList<>();

    private CommonAdapter<T> createAdapter() {

        // getItemLayout is called during onCreate, so it must not depend on state that a subclass
        // sets later.
        CommonAdapter<T> adapter = new CommonAdapter<T>(this, getItemLayout(), mDataList) {
            @Override
            public void bindView(ViewHolder holder, T s, int position) {
                HeaderRecyclerActivity.this.onBindView(holder, s, position);
            }
        };
        return adapter;
    }

    private StickyLayout stickyLayout;

    protected abstract void initHeaderView(ViewGroup layout);

    public void addScrollListener(StickyLayout.StickyScrollListener listener) {
        stickyLayout.addOnScrollListener(listener);
    }

    protected abstract int getItemLayout();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_recycler_activity);

        ViewGroup headerView = (ViewGroup) findViewById(R.id.headerView);

        // stickyLayout is assigned only further down, so addScrollListener must not be called from
        // initHeaderView.
        initHeaderView(headerView);

        StickyRecyclerView recyclerView = (StickyRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = createAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        stickyLayout = (StickyLayout) findViewById(R.id.stickyLayout);

        // The list reports reaching its end to onLoadMore here; the return value's meaning depends
        // on StickyRecyclerView.
        recyclerView.setOnLoadMoreListener(this);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
    }


    /**
     * 子类要重写这个事件。列表项的绘制
     *
     * @param viewHolder
     * @param item
     * @param position
     */
    protected abstract void onBindView(ViewHolder viewHolder, T item, int position);

    /**
     * 如要加载更多就重写这个方法。
     */
    @Override
    public boolean onLoadMore() {
        return false;
    }

    @Override
    public void onItemClick(ViewGroup boucher, View itemView, T item, int position) {

    }

    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onRefresh() {

    }

    /**
     * Needs onCreate to have run, because swipeRefreshLayout is assigned there.
     */
    protected void setRefreshing(boolean b) {
        swipeRefreshLayout.setRefreshing(b);
    }
}
