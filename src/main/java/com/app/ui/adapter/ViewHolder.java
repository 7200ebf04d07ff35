/*
 * Wraps one inflated row and caches its child views by id. obtain either inflates a new row or,
 * for a recycled view, gets back the holder that the constructor stored in the view's tag.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用ViewHolder
 */
public class ViewHolder extends RecyclerView.ViewHolder {

	private SparseArray<View> views;

	public ViewHolder(Context context, View itemView, ViewGroup parent, int position) {
		super(itemView);
		mRootView = itemView;
		views = new SparseArray<View>();
		mRootView.setTag(this);
	}

	private View mRootView;

	public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
			return new ViewHolder(context, itemView, parent, position);
		} else {
			ViewHolder holder = (ViewHolder) convertView.getTag();
			holder.position = position;
			return holder;
		}
	}

	public void onBind(int position) {

	}

	public View getItemView() {
		return mRootView;
	}

	private int position;

	/**
	 * Returns this so calls can be chained; viewId must name a TextView inside the row.
	 */
	public ViewHolder setText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	/**
	 * Looks an id up once and caches the result; a view that is not found is cached as null, so it
	 * is searched for again on the next call.
	 */
	public <T extends View> T getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = mRootView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}
}
