/*
 * Binds a list to RecyclerView rows that all inflate one layout, and leaves bindView to
 * subclasses. Each new holder first gets the onViewHolderCreated hook. It then gets click and
 * long-click handlers, which look up the row's adapter position when the event fires and hand the
 * matching item to the registered listener. The adapter keeps the list by reference, so callers
 * change it in place and then notify the adapter.
 */
package com.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用adapter
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

	protected FragmentActivity activity;
	private ItemClickListener<T> clickListener;
	private OnItemLongClickListener<T> longClickListener;
	protected int layoutId;
	protected List<T> items;

	public CommonAdapter(FragmentActivity activity, int layoutId, List<T> items) {
		this.activity = activity;
		LayoutInflater.from(activity);
		this.layoutId = layoutId;
		this.items = items;
	}

	protected int getViewHolderPosition(RecyclerView.ViewHolder holder) {
		return holder.getAdapterPosition();
	}

	/**
	 * A position past the end returns null instead of throwing; for example, position 3 in a
	 * 3-item list gives null.
	 */
	public T getItem(int position) {
		return position >= items.size() ? null : items.get(position);
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		holder.onBind(position);
		bindView(holder, getItem(position), position);
	}

	@Override
	public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		ViewHolder holder = ViewHolder.obtain(activity, null, parent, layoutId, -1);
		onViewHolderCreated(holder);
		// Handlers are set once per holder, not on each bind, so they must read the position when
		// the event fires.
		setupClickListeners(parent, holder, viewType);
		return holder;
	}

	protected void setupClickListeners(final ViewGroup parent, final ViewHolder holder, int viewType) {
		if (!isItemClickable(viewType)) {
			return;
		}
		// Only a listener registered before holders are created gets wired up; rows built earlier
		// get no click handler.
		if (clickListener != null) {
			holder.getItemView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clickListener != null) {
						int position = getViewHolderPosition(holder);
						// -1 is RecyclerView.NO_POSITION, for example a row that is being removed,
						// so the click is dropped.
						if (position == -1) {
							return;
						}
						clickListener.onItemClick(parent, v, getItem(position), position);
					}
				}
			});
		}
		if (longClickListener != null) {
			holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (longClickListener != null) {
						int position = getViewHolderPosition(holder);
						if (position == -1) {
							return true;
						}
						return longClickListener.onItemLongClick(parent, v, getItem(position), position);
					}
					return false;
				}
			});
		}
	}

	public void setOnItemClickListener(ItemClickListener<T> listener) {
		this.clickListener = listener;
	}

	public void onViewHolderCreated(ViewHolder holder) {

	}

	public abstract void bindView(ViewHolder holder, T item, int position);

	protected boolean isItemClickable(int viewType) {
		return true;
	}
}
