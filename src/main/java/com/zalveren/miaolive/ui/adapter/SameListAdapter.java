/*
 * Shows a list of Anchor rows with a single item type whose layout depends on the app build:
 * grape_hot_anchor_list_item for the grape and multi-water variants, same_item_list otherwise.
 * bindItem picks a binder from the generated binding's class. For same_item_list, listType also
 * decides: 99 uses the card part of the row, and any other value uses the nested hot-anchor part.
 * Each binder toggles views by the anchor's game id, icon, label, level, family name, area or
 * distance and nation flag, and formats the viewer count through NumberFormatUtil.
 */
package com.zalveren.miaolive.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.base.MultiItemAdapter;
import com.zalveren.miaolive.databinding.GrapeHotAnchorListItemBinding;
import com.zalveren.miaolive.databinding.SameItemListBinding;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.ServerUrls;

import java.util.ArrayList;

public class SameListAdapter extends MultiItemAdapter<Anchor> {

    /**
     * Cover decode size, 120dp converted to pixels once when the class loads.
     */
    private static final int IMAGE_SIZE = DeviceUtils.dp2px(120.0F);

    private final FragmentActivity activity;
    /**
     * Chooses the row style and some per-field rules: 99 selects the card style and 2 enables the
     * distance display.
     */
    private final int listType;

    public SameListAdapter(FragmentActivity activity, ArrayList<Anchor> anchors, int listType) {
        super(anchors);
        this.activity = activity;
        this.listType = listType;

        // Only view type 0 is registered, so every anchor uses the layout chosen here.
        if (AppPackageUtils.isGrapeApp() || AppPackageUtils.isMultiWaterApp()) {
            addItemType(0, R.layout.grape_hot_anchor_list_item);
        } else {
            addItemType(0, R.layout.same_item_list);
        }
    }

    @Override
    protected void bindItem(@NonNull ViewDataBinding binding, Anchor item, int position) {
        // Dispatch goes by the generated binding class, so the layout registered in the
        // constructor decides which binder runs. A binding of any other class is left unbound.
        if (binding instanceof SameItemListBinding) {
            if (listType == 99) {
                bindRankItem((SameItemListBinding) binding, item, position);
            } else {
                bindDefaultItem((SameItemListBinding) binding, item, position);
            }
        } else if (binding instanceof GrapeHotAnchorListItemBinding) {
            bindGrapeItem((GrapeHotAnchorListItemBinding) binding, item);
        }
    }

    /**
     * listType 为 99 时使用卡片样式显示
     */
    private void bindRankItem(SameItemListBinding binding, Anchor item, int position) {
        // Hides the nested hot-anchor level view and shows the card, so only the card style is
        // visible.
        binding.hotAnchorItem.anchorLevelView.setVisibility(View.GONE);
        binding.cardView.setVisibility(View.VISIBLE);

        // A nonzero game id shows an icon loaded from the string getResUrl returns for /pic/game/,
        // followed by the id and .png, so id 12 ends in 12.png. An id of 0 hides the icon.
        if (item.getGameid() != 0) {
            binding.gameIconView.setVisibility(View.VISIBLE);
            binding.gameIconView.setImage(ServerUrls.getResUrl("/pic/game/") + item.getGameid() + ".png");
        } else {
            binding.gameIconView.setVisibility(View.GONE);
        }

        // The cover is requested at IMAGE_SIZE in both dimensions.
        binding.anchorCover.setImage(item.getBigPic(), IMAGE_SIZE, IMAGE_SIZE);

        if (item.getLabelVo() != null) {
            binding.anchorLabelView.setVisibility(View.VISIBLE);
            binding.anchorLabelView.setImage(item.getLabelVo().getLabelUrl());
        } else {
            binding.anchorLabelView.setVisibility(View.GONE);
        }

        binding.anchorLevelView.setVisibility(View.GONE);

        // Nickname width: anchors with a level get 9 ems, or 7 when the screen density is exactly
        // 1.5. Anchors without a level and unsigned get 5, and signed ones keep whatever limit the
        // view already has.
        if (item.getAnchorLevel() > 0) {
            int maxEms = 9;
            maxEms = DeviceUtils.getDensity(activity) == 1.5 ? 7 : maxEms;
            binding.nicknameText.setMaxEms(maxEms);
        } else if (item.getIsSign() == 0) {
            binding.nicknameText.setMaxEms(5);
        }
        binding.nicknameText.setText(item.getAnchorName());

        String familyName = item.getFamilyName();

        if (listType == 99) {
            binding.familyText.setVisibility(View.GONE);
            // The new badge shows only when newFlag equals 1.
            binding.newBadge.setVisibility(item.getNewFlag() == 1 ? View.VISIBLE : View.GONE);
        } else {
            if (TextUtils.isEmpty(familyName)) {
                binding.familyText.setVisibility(View.GONE);
            } else {
                binding.familyText.setVisibility(View.VISIBLE);
                // Spaces are stripped from the family name, so "Cat Club" shows as "CatClub".
                binding.familyText.setText(familyName.replace(" ", ""));
            }
        }

        // The distance text appears only for listType 2 with a distance under 10, and the raw
        // value is passed to distance_km in its string form.
        if (listType == 2 && item.getDistance() < 10) {
            binding.areaText.setVisibility(View.GONE);
            binding.distanceText.setVisibility(View.VISIBLE);

            String distance = activity.getString(R.string.distance_km, String.valueOf(item.getDistance()));
            binding.distanceText.setText(distance);

        } else {
            binding.areaText.setVisibility(View.GONE);
        }

        // The nation flag is touched only when AppPackageUtils.isOverseasOrMoreIn is true;
        // otherwise the flag view keeps its state.
        if (AppPackageUtils.isOverseasOrMoreIn() && listType != 99) {
            if (!TextUtils.isEmpty(item.getNationFlag())) {
                binding.overseasImage.setVisibility(View.VISIBLE);
                binding.overseasImage.setImage(item.getNationFlag());
            } else {
                binding.overseasImage.setVisibility(View.GONE);
            }
        }

        // The viewer count is formatted from getTotalNum using the activity as context.
        binding.viewNumText.setText(NumberFormatUtil.formatNumber(activity, item.getTotalNum()));
    }

    @SuppressLint("SetTextI18n")
    private void bindDefaultItem(SameItemListBinding binding, Anchor item, int position) {
        // Reverses the card style: shows the nested hot-anchor level view and hides the card.
        binding.hotAnchorItem.anchorLevelView.setVisibility(View.VISIBLE);
        binding.cardView.setVisibility(View.GONE);

        if (item.getGameid() != 0) {
            binding.hotAnchorItem.gameIconView.setVisibility(View.VISIBLE);
            binding.hotAnchorItem.gameIconView.setImage(ServerUrls.getResUrl("/pic/game/") + item.getGameid() + ".png");
        } else {
            binding.hotAnchorItem.gameIconView.setVisibility(View.GONE);
        }

        // The head icon shows only when CommonUtils.isNotEmpty accepts getIcon.
        if (CommonUtils.isNotEmpty(item.getIcon())) {
            binding.hotAnchorItem.headView.setVisibility(View.VISIBLE);
            binding.hotAnchorItem.headView.setImage(item.getIcon());
        } else {
            binding.hotAnchorItem.headView.setVisibility(View.GONE);
        }

        // The context comes from the row's root view, not from the activity field.
        Context context = binding.getRoot().getContext();
        binding.hotAnchorItem.coverView.setImage(item.getBigPic(), IMAGE_SIZE, IMAGE_SIZE);
        binding.hotAnchorItem.coverView.setImage(item.getBigPic(), IMAGE_SIZE, IMAGE_SIZE);

        if (item.getLabelVo() != null) {
            binding.hotAnchorItem.anchorLabelView.setVisibility(View.VISIBLE);
            binding.hotAnchorItem.anchorLabelView.setImage(item.getLabelVo().getLabelUrl());
        } else {
            binding.hotAnchorItem.anchorLabelView.setVisibility(View.GONE);
        }

        // Same width rules as the card style, with the density read from the row context.
        if (item.getAnchorLevel() > 0) {
            int maxEms = 9;
            maxEms = DeviceUtils.getDensity(context) == 1.5 ? 7 : maxEms;
            binding.hotAnchorItem.nicknameText.setMaxEms(maxEms);
        } else if (item.getIsSign() == 0) {
            binding.hotAnchorItem.nicknameText.setMaxEms(5);
        }

        binding.hotAnchorItem.nicknameText.setText(item.getAnchorName());
        String familyName = item.getFamilyName();
        if (TextUtils.isEmpty(familyName)) {
            binding.hotAnchorItem.familyText.setVisibility(View.GONE);
        } else {
            binding.hotAnchorItem.familyText.setVisibility(View.VISIBLE);
            binding.hotAnchorItem.familyText.setText(familyName.replace(" ", ""));
        }

        if (TextUtils.isEmpty(item.getArea()) ||
                context.getString(R.string.default_location).equals(item.getArea())) {
            binding.hotAnchorItem.areaIcon.setVisibility(View.GONE);
        } else {
            binding.hotAnchorItem.areaIcon.setVisibility(View.GONE);
            binding.hotAnchorItem.areaText.setText(item.getArea());
        }

        binding.hotAnchorItem.viewNumText.setText(NumberFormatUtil.formatNumber(context, item.getTotalNum()));

        // When that check passes, the nation flag shows if one is set and is hidden if not.
        if (AppPackageUtils.isOverseasOrMoreIn()) {
            if (!TextUtils.isEmpty(item.getNationFlag())) {
                binding.hotAnchorItem.nationFlagView.setVisibility(View.VISIBLE);
                binding.hotAnchorItem.nationFlagView.setImage(item.getNationFlag());
            } else {
                binding.hotAnchorItem.nationFlagView.setVisibility(View.GONE);
            }
        }

        // The lock icon shows only for rooms where isHasPwd is true.
        if (item.isHasPwd()) {
            binding.hotAnchorItem.passwordIcon.setVisibility(View.VISIBLE);
        } else {
            binding.hotAnchorItem.passwordIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The grape layout has no card variant, so listType has no effect on it.
     */
    private void bindGrapeItem(GrapeHotAnchorListItemBinding binding, Anchor item) {
        if (item.getGameid() != 0) {
            binding.gameIconView.setVisibility(View.VISIBLE);
            binding.gameIconView.setImage(ServerUrls.getResUrl("/pic/game/") + item.getGameid() + ".png");
        } else {
            binding.gameIconView.setVisibility(View.GONE);
        }

        if (CommonUtils.isNotEmpty(item.getIcon())) {
            binding.headView.setVisibility(View.VISIBLE);
            binding.headView.setImage(item.getIcon());
        } else {
            binding.headView.setVisibility(View.GONE);
        }

        Context context = binding.getRoot().getContext();
        binding.coverView.setImage(item.getBigPic(), IMAGE_SIZE, IMAGE_SIZE);

        if (item.getStarLevel() > 0) {
            binding.levelView.setVisibility(View.VISIBLE);
            binding.levelView.initLevelRes(item.getAnchorLevel());
        } else {
            binding.levelView.setVisibility(View.GONE);
        }

        if (item.getAnchorLevel() > 0) {
            int maxEms = 9;
            maxEms = DeviceUtils.getDensity(context) == 1.5 ? 7 : maxEms;
            binding.nicknameText.setMaxEms(maxEms);
        } else if (item.getIsSign() == 0) {
            binding.nicknameText.setMaxEms(5);
        }

        binding.nicknameText.setText(item.getAnchorName());
        String familyName = item.getFamilyName();
        if (TextUtils.isEmpty(familyName)) {
            binding.familyText.setVisibility(View.GONE);
        } else {
            binding.familyText.setVisibility(View.VISIBLE);
            binding.familyText.setText(familyName.replace(" ", ""));
        }

        // An empty area shows the default_location string instead.
        binding.areaText.setText(TextUtils.isEmpty(item.getArea()) ?
                context.getString(R.string.default_location) : item.getArea());

        binding.viewNumText.setText(NumberFormatUtil.formatNumber(context, item.getTotalNum()));
    }
}
