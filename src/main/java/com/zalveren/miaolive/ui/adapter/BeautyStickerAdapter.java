/*
 * Shows a sticker grid in which position 0 is a close option with a bundled icon, while other
 * positions load their picture from picurl through Glide. Each item carries a selected flag and a
 * download state. Binding copies the flag onto the view and switches the normal, downloading and
 * loading overlays to match the state. selectItem moves the selected flag from previousPosition to
 * the new position and refreshes every row. When a selected row is bound, it records its position
 * as previousPosition and fires the shared click listener, so the caller's click handling runs
 * again for that row.
 */
package com.zalveren.miaolive.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.BeautyStickerItem;

import java.util.ArrayList;

public class BeautyStickerAdapter extends RecyclerView.Adapter<BeautyStickerAdapter.StickerViewHolder> {
    ArrayList<BeautyStickerItem> stickers;
    private View.OnClickListener clickListener;
    /**
     * Position whose item was last seen selected: selectItem clears that item's flag, and binding
     * a selected row sets this value to the row's position.
     */
    private int previousPosition = 0;
    /**
     * Stored and returned for callers; neither binding nor selectItem reads it.
     */
    private int selectedPosition;

    public BeautyStickerAdapter(ArrayList<BeautyStickerItem> data, Context context) {
        this.stickers = data;
    }

    /**
     * Each state change touches the views only when they are not already in the target state; for
     * example, a LOADING item whose downloading view is already visible is left as it is.
     */
    private void updateStateViews(BeautyStickerItem item, StickerViewHolder viewHolder, int pos) {
        if (item != null) {
            switch (item.state) {
                case NORMAL_STATE:
                    if (viewHolder.normalStateView.getVisibility() != View.VISIBLE) {
                        viewHolder.normalStateView.setVisibility(View.VISIBLE);
                        viewHolder.downloadingStateView.setVisibility(View.INVISIBLE);
                        viewHolder.downloadingStateView.setActivated(false);
                        viewHolder.loadingStateParent.setVisibility(View.INVISIBLE);
                    }
                    break;

                case DONE_STATE:
                    // DONE hides every overlay, and when the normal and downloading views are both
                    // already invisible, the row is taken to be in that state and nothing changes.
                    if (viewHolder.normalStateView.getVisibility() == View.INVISIBLE && viewHolder.downloadingStateView.getVisibility() == View.INVISIBLE) {
                        break;
                    }
                    viewHolder.normalStateView.setVisibility(View.INVISIBLE);
                    viewHolder.downloadingStateView.setVisibility(View.INVISIBLE);
                    viewHolder.downloadingStateView.setActivated(false);
                    viewHolder.loadingStateParent.setVisibility(View.INVISIBLE);
                    break;

                case LOADING_STATE:
                    if (viewHolder.downloadingStateView.getVisibility() != View.VISIBLE) {
                        viewHolder.normalStateView.setVisibility(View.INVISIBLE);
                        viewHolder.downloadingStateView.setActivated(true);
                        viewHolder.downloadingStateView.setVisibility(View.VISIBLE);
                        viewHolder.loadingStateParent.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * Returns null for positions out of range, such as -1 or getItemCount(), so previousPosition
     * can be looked up without a separate bounds check.
     */
    public BeautyStickerItem getItem(int pos) {
        if (pos < 0 || pos >= getItemCount()) return null;
        return stickers.get(pos);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Returns false and changes nothing when position equals previousPosition; otherwise it moves
     * the selected flag and redraws every row.
     */
    public boolean selectItem(int position) {

        if (previousPosition == position) {
            return false;
        }

        BeautyStickerItem previousItem = getItem(previousPosition);
        if (previousItem != null) {
            previousItem.selected = false;
        }

        BeautyStickerItem selectedItem = getItem(position);
        selectedItem.selected = true;
        // A full refresh rebinds both the old row and the new one, and binding the newly selected
        // row then updates previousPosition.
        notifyDataSetChanged();

        return true;
    }

    @Override
    public void onBindViewHolder(StickerViewHolder stickerViewHolder, @SuppressLint("RecyclerView") final int i) {
        // Position 0 always shows the bundled close icon instead of a picture loaded from its URL.
        if (i == 0) {
            com.bumptech.glide.Glide.with(stickerViewHolder.iconView).load(R.mipmap.ic_close_sticker).into(stickerViewHolder.iconView);
        } else {
            com.bumptech.glide.Glide.with(stickerViewHolder.iconView).load(stickers.get(i).picurl).into(stickerViewHolder.iconView);
        }
        BeautyStickerItem item = getItem(i);
        stickerViewHolder.itemView.setSelected(item.selected);
        updateStateViews(item, stickerViewHolder, i);

        if (clickListener != null) {
            stickerViewHolder.itemView.setTag(i);
            stickerViewHolder.itemView.setOnClickListener(clickListener);
        }
        // performClick runs after the tag and listener are set, so the shared listener reads this
        // row's position; with no listener set, the click does nothing beyond the view's own
        // handling.
        if (item.selected) {
            previousPosition = i;
            stickerViewHolder.itemView.performClick();
        }
    }

    @Override
    public int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_item, null);
        return new StickerViewHolder(root);
    }

    public void setItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        ViewGroup loadingStateParent;
        ImageView downloadingStateView;
        ImageView normalStateView;
        View rootView;

        public StickerViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = itemView.findViewById(R.id.icon);
            normalStateView = itemView.findViewById(R.id.normalState);
            downloadingStateView = itemView.findViewById(R.id.downloadingState);
            loadingStateParent = itemView.findViewById(R.id.loadingStateParent);
        }
    }
}
