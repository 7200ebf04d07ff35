/*
 * Renders the ranking menu as rows of icon and title, with one selected row highlighted. The host
 * stores the selected index through setSelectedPosition. Each bind compares its position with that
 * index to pick the text color and the background shape.
 */
package com.zalveren.miaolive.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.RankSlideItemBinding;
import com.zalveren.miaolive.model.RankingMenu;

import java.util.List;

public class RankSlideAdapter extends BaseAdapter<RankingMenu, RankSlideItemBinding> {

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until the host
     * sets another.
     */
    private int selectedPosition;
    private List<RankingMenu> menus;

    public RankSlideAdapter(List<RankingMenu> data) {
        super(data, R.layout.rank_slide_item);
        this.menus = data;
    }

    @Override
    protected void bindItem(@NonNull RankSlideItemBinding binding, RankingMenu item, int position) {
        binding.rankTitle.setText(item.getTitle());
        binding.rankIcon.setImage(item.getIcon());

        // A selected first row gets top-right rounded corners and a selected last row gets
        // bottom-right ones, while middle rows get a flat fill. In a one-item list, position 0
        // matches the first branch.
        if (position == selectedPosition) {
            if (position == 0) {
                binding.rankLayout.setBackgroundResource(R.drawable.shape_color_ffb0a5_radius_right_top_5);
            } else if (position == menus.size() - 1) {
                binding.rankLayout.setBackgroundResource(R.drawable.shape_color_ffb0a5_radius_right_bottom_5);
            } else {
                binding.rankLayout.setBackgroundResource(R.color.color_ffb0a5);
            }

            binding.rankTitle.setTextColor(Color.WHITE);
        } else {
            binding.rankLayout.setBackgroundColor(Color.TRANSPARENT);
            binding.rankTitle.setTextColor(Color.BLACK);
        }
    }

    /**
     * Only stores the index and makes no notify call, so the caller must refresh the rows to see
     * the change.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
