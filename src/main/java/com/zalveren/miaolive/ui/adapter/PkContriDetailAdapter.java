/*
 * Lays out one row per rank of a PK contribution list. The left side shows one side's contributor
 * and the right side shows the opponent's; both are filled from the same item, using the plain and
 * the o-prefixed getters. The row position sets the rank number and decides whether it is drawn on
 * a badge or as plain text. Each side's have-data flag chooses between the contributor details and
 * an empty placeholder.
 */
package com.zalveren.miaolive.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemPkContriBinding;
import com.zalveren.miaolive.model.PkContributionAllUser;
import com.zalveren.miaolive.util.NumberFormatUtil;

import java.util.List;

/**
 * Desc: pk贡献明细  adapter
 */

public class PkContriDetailAdapter extends BaseAdapter<PkContributionAllUser, ItemPkContriBinding> {
    private Activity activity;

    public PkContriDetailAdapter(Activity activity, List<PkContributionAllUser> list) {
        super(list, R.layout.item_pk_contri);
        this.activity = activity;
    }

    @Override
    protected void convertItem(@NonNull ItemPkContriBinding binding, PkContributionAllUser item, int position) {
        // A null entry leaves the recycled row as it was.
        if (item == null) return;
        // the first three ranks are shown on a badge, the rest as plain text
        int normalData = position < 3 ? View.VISIBLE : View.GONE;
        // For example, position 1 shows the badge with text "2", while position 4 hides the badge
        // and shows plain text "5".
        int pkingData = position < 3 ? View.GONE : View.VISIBLE;
        // A side without data hides its name, contribution and level and shows its empty view. Its
        // avatar and rank are still set below.
        int nomalNumBg = item.isHaveData() ? View.VISIBLE : View.GONE;
        int pkingBg = item.isoHaveData() ? View.VISIBLE : View.GONE;

        binding.leftRankBadgeText.setVisibility(normalData);
        binding.leftRankBadge.setVisibility(normalData);
        binding.leftRankText.setVisibility(pkingData);
        binding.rightRankBadgeText.setVisibility(normalData);
        binding.rightRankBadge.setVisibility(normalData);
        binding.rightRankText.setVisibility(pkingData);
        binding.leftNameText.setVisibility(nomalNumBg);
        binding.leftContributionText.setVisibility(nomalNumBg);
        binding.leftLevelView.setVisibility(nomalNumBg);
        binding.leftEmptyView.setVisibility(item.isHaveData() ? View.GONE : View.VISIBLE);
        binding.rightNameText.setVisibility(pkingBg);
        binding.rightContributionText.setVisibility(pkingBg);
        binding.rightLevelView.setVisibility(pkingBg);
        binding.rightEmptyView.setVisibility(item.isoHaveData() ? View.GONE : View.VISIBLE);

        // Positions 0 and 2 get the pk_contri_first background and every other position gets
        // pk_contri_second. The right side repeats this rule.
        int normalImg = position == 0 || position == 2 ? R.drawable.pk_contri_first : R.drawable.pk_contri_second;
        binding.leftRankBadge.setBackgroundResource(normalImg);

        binding.leftRankBadgeText.setText(String.valueOf(position + 1));
        binding.leftRankText.setText(String.valueOf(position + 1));
        binding.leftAvatar.setImage(item.getSmallPic());
        binding.leftNameText.setText(item.getName());
        // The total is formatted by NumberFormatUtil.formatCount and then placed into
        // pk_contribution_mb.
        binding.leftContributionText.setText(activity.getString(R.string.pk_contribution_mb, NumberFormatUtil.formatCount(activity, item.getTotal())));
        binding.leftLevelView.initLevelRes(item.getLevel(), item.getGrade());

        int pkingImg = position == 0 || position == 2 ? R.drawable.pk_contri_first : R.drawable.pk_contri_second;
        binding.rightRankBadge.setBackgroundResource(pkingImg);

        binding.rightRankBadgeText.setText(String.valueOf(position + 1));
        binding.rightRankText.setText(String.valueOf(position + 1));
        binding.rightAvatar.setImage(item.getoSmallPic());
        binding.rightNameText.setText(item.getoName());
        binding.rightContributionText.setText(activity.getString(R.string.pk_contribution_mb, NumberFormatUtil.formatCount(activity, item.getoTotal())));
        binding.rightLevelView.initLevelRes(item.getoLevel(), item.getoGrade());



    }
}
