/*
 * Receives a clicked row's parent, its view, its item and its adapter position.
 */
package com.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface ItemClickListener<T> {

	void onItemClick(ViewGroup parent, View itemView, T item, int position);
}
