/*
 * Shows filter choices as thumbnails with names and marks the one at selectedPosition with a
 * selected frame, a highlight overlay and white text. Drawables are loaded through the Context
 * passed to the constructor. Clicks go to one listener that reads the row index from the view tag.
 * The caller sets the selection with setSelectedPosition, and rebinding applies it.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.view.RoundImageView;

import java.util.List;

import beauty.effects.ui.view.model.FilterItem;

public class FilterAdapter extends RecyclerView.Adapter {
    List<FilterItem> filters;
    Context context;
    private View.OnClickListener clickListener;
    /**
     * Index of the highlighted filter, which starts at the first filter.
     */
    private int selectedPosition = 0;

    public FilterAdapter(List<FilterItem> data, Context context) {
        this.filters = data;
        this.context = context;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) viewHolder;
        filterViewHolder.imageView.setImageBitmap(filters.get(i).icon);
        filterViewHolder.titleView.setText(filters.get(i).name);
        // Defaults are reset on every bind, namely black text, a transparent overlay and the
        // unselected frame, so a recycled row keeps no highlight from before.
        filterViewHolder.titleView.setTextColor(Color.parseColor("#000000"));
        // An alpha of 0 hides the overlay without removing its background drawable.
        filterViewHolder.alphaView.getBackground().setAlpha(0);
        filterViewHolder.filterLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_filter_view_unselected));
        viewHolder.itemView.setSelected(selectedPosition == i);
        if (selectedPosition == i) {
            // The selected row gets the selected overlay drawable, white text and the selected
            // frame in place of the defaults.
            filterViewHolder.alphaView.setBackground(context.getResources().getDrawable(R.drawable.bg_filter_alpha_selected));
            filterViewHolder.titleView.setText(filters.get(i).name);
            filterViewHolder.titleView.setTextColor(Color.parseColor("#ffffff"));
            filterViewHolder.filterLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_filter_view_selected));
        }

        if (clickListener != null) {
            // The tag carries the row position for the shared click listener.
            viewHolder.itemView.setTag(i);
            viewHolder.itemView.setOnClickListener(clickListener);
            viewHolder.itemView.setSelected(selectedPosition == i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A null parent means the XML root's layout parameters are not applied.
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_item, null);
        return new FilterViewHolder(root);
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        RoundImageView imageView;
        TextView titleView;
        ImageView alphaView;
        LinearLayout filterLayout;

        public FilterViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            imageView = itemView.findViewById(R.id.iv_filter_image);
            titleView = itemView.findViewById(R.id.filter_text);
            alphaView = itemView.findViewById(R.id.iv_alpha_view);
            filterLayout = itemView.findViewById(R.id.ll_filter_image);
        }
    }
}
