/*
 * Leaves binding to subclasses and only wires taps: setupItemClick puts a click handler on each
 * holder's root view, which asks getItem for the row's current item and passes it on with the
 * position and the parent.
 */
package com.zalveren.album;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.adapter.ItemClickListener;

/**
 * RecyclerView adapter whose rows report taps to an ItemClickListener with the row's item and its
 * position at tap time.
 */
public abstract class OnItemClickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Null until set; taps made while it is null are dropped.
     */
    private ItemClickListener<T> itemClickListener;

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Called with the tapped row's current adapter position, never NO_POSITION.
     */
    public abstract T getItem(int position);

    /**
     * Subclasses call this once per holder from onCreateViewHolder. The listener and the position
     * are read at tap time, so a listener set later still receives taps; a holder that has left
     * the list is ignored.
     */
    protected void setupItemClick(final ViewGroup parent, final VH holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (itemClickListener == null || position == RecyclerView.NO_POSITION) return;
            itemClickListener.onItemClick(parent, v, getItem(position), position);
        });
    }
}
