/*
 * Shows a single-layout list under pull-to-refresh and swaps in an empty-state panel when there
 * are no items. Subclasses supply the row layout, the binding and the empty view; they change
 * items and then call updateView, and setRefreshing drives the spinner. When scrolling stops at
 * the bottom of a list that fills the view, loadMore is called. Clicks and refreshes reach this
 * fragment's overridable methods.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hudong.qianmeng.R;

import com.app.ui.adapter.CommonAdapter;
import com.app.ui.adapter.ItemClickListener;
import com.app.ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler
 */
public abstract class RecyclerFragment<T> extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ItemClickListener<T> {

	/**
	 * The adapter shares this list by reference, so mutate it in place rather than reassigning it.
	 */
	protected List<T> items = new ArrayList<>();
	protected CommonAdapter<T> adapter;
	protected RecyclerView recyclerView;
	protected SwipeRefreshLayout swipeRefreshLayout;
	private LinearLayout emptyLayout;

	protected abstract int getItemLayoutId();

	protected abstract void bindItem(ViewHolder holder, T item, int position);

	public void loadMore() {

	}

	private CommonAdapter<T> createAdapter() {
		return new CommonAdapter<T>(getActivity(), getItemLayoutId(), items) {
			@Override
			public void bindView(ViewHolder holder, T item, int position) {
				bindItem(holder, item, position);
			}
		};
	}


	@Override
	public void onItemClick(ViewGroup parent, View itemView, T item, int position) {

	}

	@Override
	public void onRefresh() {

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.recycler_activity, container, false);
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
		emptyLayout = (LinearLayout) view.findViewById(R.id.emptyLayout);
		// getSpanCount defaults to 1, which makes a one-column grid that acts as a plain list.
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getSpanCount()));
		adapter = createAdapter();
		recyclerView.setAdapter(adapter);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
		swipeRefreshLayout.setColorSchemeColors(0xFFFF6099);
		swipeRefreshLayout.setOnRefreshListener(this);
		adapter.setOnItemClickListener(this);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				switch (newState) {
					case RecyclerView.SCROLL_STATE_IDLE:
						// Content shorter than the view, for example an extent of 600 against a
						// height of 1000, can never scroll; without this check every idle state
						// would call loadMore.
						if (RecyclerFragment.this.recyclerView.computeVerticalScrollExtent() < RecyclerFragment.this.recyclerView.getMeasuredHeight())//内容不满一页
							return;
						// Direction 1 means downward, so false means the list is at its end.
						if (!ViewCompat.canScrollVertically(RecyclerFragment.this.recyclerView, 1)) {
							loadMore();
						}
						break;
				}
			}
		});
		return view;
	}

	public int getSpanCount() {
		return 1;
	}

	/**
	 * Requires onCreateView to have run, because recyclerView and emptyLayout are used without
	 * null checks.
	 */
	protected void updateView() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		if (items.size() == 0) {
			showEmptyView();
		} else {
			// Visibility only changes when coming back from the empty state.
			if (recyclerView.getVisibility() != View.VISIBLE) {
				emptyLayout.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);
			}
		}
	}

	protected abstract View createEmptyView();

	protected void setRefreshing(boolean refresh) {
		swipeRefreshLayout.setRefreshing(refresh);
	}


	protected void showEmptyView() {
		// The empty view is built only while the panel has no children, so it is created once and
		// then reused; a null result leaves the panel blank.
		if (emptyLayout.getChildCount() == 0) {
			View view = createEmptyView();
			if (view != null) {
				emptyLayout.addView(view);
			}
		}
		recyclerView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
	}

}
