/*
 * Abstract base for a plain vertical list screen with pull-to-refresh, laid out under the toolbar
 * by ToolBarActivity.setContentView. The adapter is built over mDataList and sends binding to
 * onBindView. The activity listens for item clicks and refreshes, and it detects load-more itself
 * through a scroll listener. Subclasses override onBindView and getItemLayout, then update
 * mDataList and notify mAdapter; onLoadMore, onRefresh and onItemClick do nothing unless
 * overridden.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hudong.qianmeng.R;

import com.app.ui.adapter.CommonAdapter;
import com.app.ui.adapter.ItemClickListener;
import com.app.ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerActivity<T> extends ToolBarActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        ItemClickListener<T> {

    protected CommonAdapter<T> mAdapter;
    /**
     * Passed to the adapter in createAdapter; subclasses fill this list and then notify mAdapter.
     */
    protected List<T> mDataList = new ArrayList<>();

    private CommonAdapter<T> createAdapter() {

        CommonAdapter<T> adapter = new CommonAdapter<T>(this, getItemLayout(), mDataList) {
            @Override
            public void bindView(ViewHolder holder, T s, int position) {
                RecyclerActivity.this.onBindView(holder, s, position);
            }
        };
        return adapter;
    }

    protected abstract int getItemLayout();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_activity);
        // The scroll listener below reads this field rather than its own parameter, so it must be
        // set before any scrolling happens.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = createAdapter();
        recyclerView.setAdapter(mAdapter);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        mAdapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // onLoadMore fires when scrolling settles, the visible extent is at least the
                // view's height, and the list cannot move further down. A list too short to fill
                // the view never triggers it. Each time the list comes to rest at the bottom it
                // fires again, so an override should ignore calls while a load is running.
                if (   //滚动停止
                        newState == RecyclerView.SCROLL_STATE_IDLE &&
                                //可视范围已填满列表高度
                                RecyclerActivity.this.recyclerView.computeVerticalScrollExtent() >= RecyclerActivity.this.recyclerView.getMeasuredHeight() &&
                                //if View.canScrollVertically(1)=false 说明到底了
                                !RecyclerActivity.this.recyclerView.canScrollVertically(1)) {
                    onLoadMore();
                }
            }

        });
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
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(ViewGroup boucher, View itemView, T item, int position) {

    }


    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onRefresh() {

    }

    /**
     * Valid only after onCreate, which assigns swipeRefreshLayout.
     */
    protected void setRefreshing(boolean b) {
        swipeRefreshLayout.setRefreshing(b);
    }
}
