/*
 * Lists beauty option categories by name and marks the one at selectedPosition with a visible flag
 * and purple text. Clicks go to one shared listener that reads the row position from the view tag.
 * The selected index is set from outside and shows on the next bind.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;

import java.util.ArrayList;

import beauty.effects.ui.view.model.BeautyOption;

public class BeautyOptionsAdapter extends RecyclerView.Adapter {
    ArrayList<BeautyOption> items;
    private View.OnClickListener clickListener;
    private int selectedPosition = 0;

    public BeautyOptionsAdapter(ArrayList<BeautyOption> data, Context context) {
        this.items = data;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder builds only BeautyOptionsViewHolder instances.
        BeautyOptionsViewHolder beautyOptionViewHolder = (BeautyOptionsViewHolder) viewHolder;
        beautyOptionViewHolder.nameView.setText(items.get(i).name);
        // The defaults, white text and a hidden flag, are set on every bind so that a recycled
        // selected row is reset.
        beautyOptionViewHolder.nameView.setTextColor(Color.parseColor("#ffffff"));
        // INVISIBLE keeps the flag's space in the layout, so the row's layout does not shift when
        // the selection moves.
        beautyOptionViewHolder.flagView.setVisibility(View.INVISIBLE);
        viewHolder.itemView.setSelected(selectedPosition == i);
        if (selectedPosition == i) {
            beautyOptionViewHolder.flagView.setVisibility(View.VISIBLE);
            beautyOptionViewHolder.nameView.setTextColor(Color.parseColor("#bc47ff"));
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
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.beauty_options_item, null);
        return new BeautyOptionsViewHolder(root);
    }

    static class BeautyOptionsViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView nameView;
        ImageView flagView;

        public BeautyOptionsViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameView = itemView.findViewById(R.id.iv_beauty_options);
            flagView = itemView.findViewById(R.id.iv_select_flag);
        }
    }
}
