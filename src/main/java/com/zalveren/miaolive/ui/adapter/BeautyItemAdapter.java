/*
 * Shows a row of beauty adjustment items, each with a description, its value as text and an icon,
 * and highlights the item at selectedPosition. Selection is driven from outside the adapter. One
 * click listener, set through setItemClickListener, serves all rows and finds the clicked position
 * in the view's tag. setSelectedPosition only stores the index, so the highlight moves when rows
 * are rebound.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;

import java.util.List;

import beauty.effects.ui.view.model.BeautyItem;

public class BeautyItemAdapter extends RecyclerView.Adapter<BeautyItemAdapter.BeautyItemViewHolder> {
    List<BeautyItem> items;
    private View.OnClickListener itemClickListener;
    /**
     * Index of the highlighted item, which starts at the first item.
     */
    private int selectedPosition = 0;

    public BeautyItemAdapter(Context context, List<BeautyItem> beautyItems) {
        this.items = beautyItems;
    }


    @Override
    public void onBindViewHolder(BeautyItemViewHolder beautyOptionViewHolder, int i) {
        // Every row is first painted in the unselected style (white text and the normal icon), so
        // a recycled row that was once selected loses its highlight.
        beautyOptionViewHolder.descriptionView.setText(items.get(i).getDescription());
        // Concatenating with an empty string turns the value into its text form for the
        // subscription view.
        beautyOptionViewHolder.subscriptionView.setText(items.get(i).getValue() + "");
        beautyOptionViewHolder.descriptionView.setTextColor(Color.parseColor("#ffffff"));
        beautyOptionViewHolder.subscriptionView.setTextColor(Color.parseColor("#ffffff"));
        beautyOptionViewHolder.imageView.setImageBitmap(items.get(i).getIcon());
        beautyOptionViewHolder.itemView.setSelected(selectedPosition == i);
        // The selected row overrides those defaults with the purple text color and the item's
        // selected icon.
        if (selectedPosition == i) {
            beautyOptionViewHolder.subscriptionView.setTextColor(Color.parseColor("#bc47ff"));
            beautyOptionViewHolder.descriptionView.setTextColor(Color.parseColor("#bc47ff"));
            beautyOptionViewHolder.imageView.setImageBitmap(items.get(i).getSelectedIcon());
        }
        // The position is stored as the view tag because one shared listener serves every row and
        // needs the tag to tell which item was clicked.
        if (itemClickListener != null) {
            beautyOptionViewHolder.itemView.setTag(i);
            beautyOptionViewHolder.itemView.setOnClickListener(itemClickListener);
            beautyOptionViewHolder.itemView.setSelected(selectedPosition == i);
        }
    }

    @NonNull
    @Override
    public BeautyItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout parameters on the XML root are not applied
        // to the row.
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.beauty_item, null);
        return new BeautyItemViewHolder(root);
    }

    static class BeautyItemViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView descriptionView;
        TextView subscriptionView;
        ImageView imageView;

        public BeautyItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            descriptionView = itemView.findViewById(R.id.beauty_item_description);
            subscriptionView = itemView.findViewById(R.id.beauty_item_subscription);
            imageView = itemView.findViewById(R.id.beauty_item_iv);
        }
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only stores the index; rows show the new highlight after they are rebound, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
