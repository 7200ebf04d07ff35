/*
 * Positions here are local to one page. getItemCount asks GiftGridViewAdapter.pageItemCount how
 * many gifts fall on this page, and getItem shifts each position by pageIndex * PAGE_SIZE, so
 * bindItem receives the gift at its index in the whole list. updateGifts replaces that list and
 * redraws every row, and the optional SelectListener is told about the selected gift's row each
 * time it is bound.
 */
package com.zalveren.miaolive.ui.gift;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.model.Gift;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the package (owned gifts) grid: the gifts of page pageIndex of the whole list, each
 * with its icon, name and the number owned. A gift marked for auto-select is tapped once when
 * shown; the selected gift's row is reported to the SelectListener each time it is bound, so the
 * owner keeps hold of its current view.
 */
public class GiftPackageGridViewAdapter extends BaseAdapter<Gift, ViewDataBinding> {

    private final int pageIndex;
    private SelectListener selectListener;

    public GiftPackageGridViewAdapter(Context context, List<Gift> gifts, int pageIndex) {
        super(gifts, R.layout.item_gift_package);
        this.pageIndex = pageIndex;
    }

    public void updateGifts(ArrayList<Gift> gifts) {
        setData(gifts);
        notifyDataSetChanged();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a page bound before any data arrives shows no rows
        // instead of failing.
        return GiftGridViewAdapter.pageItemCount(items == null ? 0 : items.size(), pageIndex);
    }

    @Override
    public Gift getItem(int position) {
        // For example, position 3 on page 2 reads whole-list index 2 * PAGE_SIZE + 3.
        return super.getItem(pageIndex * GiftGridViewAdapter.PAGE_SIZE + position);
    }

    @Override
    protected void bindItem(@NonNull ViewDataBinding binding, Gift gift, int position) {
        View root = binding.getRoot();
        ((PhotoView) root.findViewById(R.id.grid_item_img)).setImage(gift.isSelect() ? gift.getWebpIcon() : gift.getHotIcon());
        ((TextView) root.findViewById(R.id.tv_gift_name)).setText(gift.getName());
        ((TextView) root.findViewById(R.id.grid_item_price)).setText("x" + gift.getNum());
        root.findViewById(R.id.iv_select).setVisibility(gift.isSelect() ? View.VISIBLE : View.INVISIBLE);
        // The selection count badge is always hidden in this grid.
        root.findViewById(R.id.tv_giftNum).setVisibility(View.INVISIBLE);
        // The click listener gets the page-local position, not the whole-list index that getItem
        // uses.
        root.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(v, position);
            }
        });
        // The flag is cleared before the click is posted, so a later rebind of this row does not
        // tap it a second time. The post runs the click after binding has finished.
        if (gift.isAutoSelect()) {
            gift.setAutoSelect(false);
            root.post(root::performClick);
        } else if (gift.isSelect() && selectListener != null) {
            selectListener.onSelect(root);
        }
    }

    public interface SelectListener {
        void onSelect(View view);
    }
}
