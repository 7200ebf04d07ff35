/*
 * Extends OnItemClickAdapter. onCreateViewHolder inflates layoutId with data binding and wires row
 * taps through setupItemClick, and onBindViewHolder passes the binding, the item and the position
 * down the bindItem chain. The data list is shared with the caller, and setData swaps it without
 * notifying, so callers must call a notify method themselves.
 */
package com.zalveren.miaolive.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.ui.adapter.ItemClickListener;
import com.zalveren.album.OnItemClickAdapter;

import java.util.List;

/**
 * List adapter over one data-binding row layout. Subclasses fill a row in bindItem, convertItem,
 * onBindItem or convert (each passes on to the next until one is overridden). Row taps go to the
 * ItemClickListener; clicks on views inside a row go through the binding to onItemClickListener.
 */
public abstract class BaseAdapter<T, VB extends ViewDataBinding> extends OnItemClickAdapter<T, BindingViewHolder<VB>> {

    /**
     * The list is kept by reference, not copied; items and dataList are the same list.
     */
    protected List<T> items;
    protected List<T> dataList;
    /**
     * One layout serves every row; getItemViewType is not overridden here.
     */
    protected final int layoutId;
    protected OnItemClickListener onItemClickListener;

    public BaseAdapter(List<T> data, int layoutId) {
        this.layoutId = layoutId;
        setData(data);
    }

    public List<T> getData() {
        return items;
    }

    public void setData(List<T> data) {
        this.items = data;
        this.dataList = data;
    }

    @Override
    public T getItem(int position) {
        // Null for a null list or for a position outside it, so convert may receive a null item.
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public BindingViewHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here, because the RecyclerView adds the row itself. The root
        // is read from the binding, so the layout must be a data-binding layout.
        VB binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        BindingViewHolder<VB> holder = new BindingViewHolder<>(binding.getRoot(), binding);
        setupItemClick(parent, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<VB> holder, int position) {
        bindItem(holder.getBinding(), getItem(position), position);
    }

    protected void bindItem(@NonNull VB binding, T item, int position) {
        convertItem(binding, item, position);
    }

    protected void convertItem(@NonNull VB binding, T item, int position) {
        onBindItem(binding, item, position);
    }

    protected void onBindItem(@NonNull VB binding, T item, int position) {
        convert(binding, item, position);
    }

    protected void convert(@NonNull VB binding, T item, int position) {
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        // Resolves to the inherited setter that takes an ItemClickListener, not to the one below
        // that takes an OnItemClickListener.
        setOnItemClickListener(listener);
    }

    /**
     * This setter and the next two write the same field, so whichever is called last wins.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnViewClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
