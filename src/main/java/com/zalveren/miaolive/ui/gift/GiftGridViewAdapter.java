/*
 * Shows one page of a gift grid from the tab's whole list. The item count and getItem turn page
 * positions into whole-list indexes, so every page's adapter can share the same list. bindItem
 * fills each cell and hands clicks to the shared listener with the slot on the page. It also
 * performs a one-time click for a gift flagged for auto-select.
 */
package com.zalveren.miaolive.ui.gift;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemGiftBinding;
import com.zalveren.miaolive.model.Gift;

import java.util.List;

/**
 * One page of the gift grid: the gifts of page pageIndex (PAGE_SIZE a page) of the tab's whole
 * list, each with its icon, name and price. Taps report the slot on the page. A gift marked for
 * auto-select is tapped once when it is first shown.
 */
public class GiftGridViewAdapter extends BaseAdapter<Gift, ItemGiftBinding> {

    static final int PAGE_SIZE = 8;

    private final int pageIndex;

    public GiftGridViewAdapter(Context context, List<Gift> gifts, int pageIndex) {
        super(gifts, R.layout.item_gift);
        this.pageIndex = pageIndex;
    }

    /**
     * How many of total items fall on page page: PAGE_SIZE, fewer on the last page, 0 past it.
     */
    static int pageItemCount(int total, int page) {
        // For example, with 20 gifts, page 2 holds 20 - 16 = 4 and page 3 gives -4, which is
        // raised to 0.
        return Math.max(0, Math.min(PAGE_SIZE, total - page * PAGE_SIZE));
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 items.
        return pageItemCount(items == null ? 0 : items.size(), pageIndex);
    }

    @Override
    public Gift getItem(int position) {
        // Turns a page slot into a whole-list index; for example, page 1, slot 3 is item 11.
        return super.getItem(pageIndex * PAGE_SIZE + position);
    }

    @Override
    protected void bindItem(@NonNull ItemGiftBinding binding, Gift gift, int position) {
        View root = binding.getRoot();
        binding.gridItemImg.setImage(gift.getHotIcon());
        binding.ivSelect.setVisibility(View.INVISIBLE);
        binding.tvGiftPrice.setText(String.valueOf(gift.getPrice()));
        ((TextView) root.findViewById(R.id.tv_gift_name)).setText(gift.getName());
        root.findViewById(R.id.tv_giftNum).setVisibility(View.INVISIBLE);
        root.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Reports the slot on the page; getItem turns it back into the gift.
                onItemClickListener.onClick(v, position);
            }
        });
        if (gift.isAutoSelect()) {
            // The flag is cleared before posting, so binding the cell again does not click twice.
            // post waits until binding is finished before clicking.
            gift.setAutoSelect(false);
            root.post(root::performClick);
        }
    }
}
