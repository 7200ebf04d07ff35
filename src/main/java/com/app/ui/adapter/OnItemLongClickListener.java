/*
 * Long-press callback; returning true marks the press as consumed.
 */
package com.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemLongClickListener<T> {

	boolean onItemLongClick(ViewGroup parent, View itemView, T item, int position);
}
