/*
 * Builds a screen from a header that the subclass fills, a StickyRecyclerView showing a vertical
 * list, and a SwipeRefreshLayout. Subclasses supply the row layout and the row binding. The
 * fragment registers itself as the click, load-more and refresh listener. Those methods do nothing
 * by default, so subclasses override the ones they need.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
 * 可变头部 recycler
 */
public abstract class HeaderRecyclerFragment<T> extends Fragment implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ItemClickListener<T> {

	/**
	 * The adapter holds this same list, so change it in place and then notify adapter; assigning a
	 * new list leaves the adapter showing the old one.
	 */
	protected List<T> items = new ArrayList<>();
	protected CommonAdapter<T> adapter;
	private SwipeRefreshLayout swipeRefreshLayout;
	private StickyLayout stickyLayout;

	protected abstract void setupHeader(ViewGroup headerView);

	protected abstract int getItemLayoutId();

	protected abstract void bindItem(ViewHolder holder, T item, int position);

	@Override
	public boolean onLoadMore() {
		return false;
	}

	private CommonAdapter<T> createAdapter() {
		return new CommonAdapter<T>(getActivity(), getItemLayoutId(), items) {
			@Override
			public void bindView(ViewHolder holder, T item, int position) {
				bindItem(holder, item, position);
			}
		};
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.header_recycler_activity, container, false);
		ViewGroup headerView = (ViewGroup) view.findViewById(R.id.headerView);
		// Runs before the list is set up, so the header cannot use adapter yet.
		setupHeader(headerView);
		StickyRecyclerView recyclerView = (StickyRecyclerView) view.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = createAdapter();
		recyclerView.setAdapter(adapter);
		// Set before any row exists, because CommonAdapter only attaches click handlers to holders
		// created after a listener is registered.
		adapter.setOnItemClickListener(this);
		stickyLayout = (StickyLayout) view.findViewById(R.id.stickyLayout);
		recyclerView.setOnLoadMoreListener(this);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
		swipeRefreshLayout.setOnRefreshListener(this);
		return view;
	}

	@Override
	public void onItemClick(ViewGroup parent, View itemView, T item, int position) {
	}

	@Override
	public void onRefresh() {
	}
}
