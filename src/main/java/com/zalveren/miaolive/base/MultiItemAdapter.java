/*
 * Works like BaseAdapter but by item type: getItemViewType reads getItemType from the item, and
 * onCreateViewHolder looks that type up in the map filled by addItemType and inflates the layout,
 * with data binding when the layout supports it. Taps are wired through setupItemClick, and
 * binding runs the bindItem chain down to convertMultiItem. setData only swaps the shared list, so
 * callers notify the adapter themselves.
 */
package com.zalveren.miaolive.base;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.ui.adapter.ItemClickListener;
import com.tg.base.base.ItemTypeProvider;
import com.zalveren.album.OnItemClickAdapter;

import java.util.List;

/**
 * List adapter with one row layout per item type: addItemType maps the type an item reports to a
 * layout. Subclasses fill a row in bindItem, onBindItem, convert or convertMultiItem (each passes
 * on to the next until one is overridden); a layout without data binding gets a null binding.
 */
public abstract class MultiItemAdapter<T extends ItemTypeProvider> extends OnItemClickAdapter<T, BindingViewHolder> {

    /**
     * The list is kept by reference, not copied; items and dataList are the same list.
     */
    protected List<T> items;
    protected List<T> dataList;
    /**
     * Maps an item type to a layout resource id; a missing key reads as 0.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    public MultiItemAdapter(List<T> data) {
        setData(data);
    }

    public List<T> getData() {
        return items;
    }

    public void setData(List<T> data) {
        this.items = data;
        this.dataList = data;
    }

    /**
     * Must be called before rows of that type are created; adding a type again replaces its
     * earlier layout.
     */
    protected void addItemType(int type, int layoutId) {
        layouts.put(type, layoutId);
    }

    @Override
    public T getItem(int position) {
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        // A position with no item reports type 0, which works only if type 0 was added.
        return item == null ? 0 : item.getItemType();
    }

    /**
     * A type that was never added has no layout and fails here.
     */
    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 serves as the missing marker, since Android resource ids are never 0.
        int layoutId = layouts.get(viewType, 0);
        if (layoutId == 0) {
            throw new IllegalStateException("no layout for item type " + viewType);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        // DataBindingUtil gives null for a plain layout, which is then inflated again without
        // binding; the first inflation is discarded.
        View view = binding != null ? binding.getRoot() : inflater.inflate(layoutId, parent, false);
        // The holder is raw-typed because the binding type differs from row to row.
        BindingViewHolder holder = new BindingViewHolder<>(view, binding);
        setupItemClick(parent, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        // The binding passed on is null for plain layouts, so overriders must check it before
        // using it.
        bindItem(holder.getBinding(), getItem(position), position);
    }

    protected void bindItem(ViewDataBinding binding, T item, int position) {
        onBindItem(binding, item, position);
    }

    protected void onBindItem(ViewDataBinding binding, T item, int position) {
        convert(binding, item, position);
    }

    protected void convert(ViewDataBinding binding, T item, int position) {
        convertMultiItem(binding, item, position);
    }

    protected void convertMultiItem(ViewDataBinding binding, T item, int position) {
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        setOnItemClickListener(listener);
    }
}
