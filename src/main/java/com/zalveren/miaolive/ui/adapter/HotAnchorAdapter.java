/*
 * Binds the hot-list feed of Anchor entries to several card layouts. The constructor registers
 * type ids 0 to 4 with layouts that depend on AppPackageUtils build checks; id 7, the hot-game
 * card, is registered only outside the Grape and MultiWater branch. onBindItem picks a binder by
 * the class of the binding it receives, and each binder reads only the part of Anchor its card
 * needs: advertisement, multiplay, voice item, home tab or hot game. Cover and ad images are
 * requested at a fixed 120 dp square.
 */
package com.zalveren.miaolive.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.model.Advertisement;
import com.tg.base.model.Anchor;
import com.tg.base.model.HotListGame;
import com.tg.base.model.Multiplay;
import com.zalveren.miaolive.base.MultiItemAdapter;
import com.zalveren.miaolive.databinding.GrapeHotAnchorListItemBinding;
import com.zalveren.miaolive.databinding.GrapeItemMultiplayerVideoBinding;
import com.zalveren.miaolive.databinding.HotAdListItemBinding;
import com.zalveren.miaolive.databinding.HotAnchorListItemBinding;
import com.zalveren.miaolive.databinding.HotGameListItemBinding;
import com.zalveren.miaolive.databinding.ItemAdAnchorBinding;
import com.zalveren.miaolive.databinding.ItemMultiplayerVideoBinding;
import com.zalveren.miaolive.databinding.ItemVoiceRoomBinding;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.ServerUrls;

import java.util.List;

public class HotAnchorAdapter extends MultiItemAdapter<Anchor> {

    /**
     * 120 dp converted to pixels once, when the class loads; used as both width and height for
     * cover and ad images.
     */
    private static final int imageSize = DeviceUtils.dp2px(120f);

    public HotAnchorAdapter(List<Anchor> list) {
        super(list);

        // The same type ids map to Grape-styled layouts here. This branch registers no type 7.
        if (AppPackageUtils.isGrapeApp() || AppPackageUtils.isMultiWaterApp()) {
            addItemType(0, R.layout.grape_hot_anchor_list_item);
            addItemType(3, R.layout.hot_ad_list_item);
            addItemType(1, R.layout.grape_item_multiplayer_video);
            addItemType(2, R.layout.item_voice_room);
            addItemType(4, R.layout.item_ad_anchor);
        } else {
            addItemType(0, R.layout.hot_anchor_list_item);
            addItemType(3, R.layout.hot_ad_list_item);
            addItemType(1, R.layout.item_multiplayer_video);
            addItemType(2, R.layout.item_voice_room);
            addItemType(4, R.layout.item_ad_anchor);
            addItemType(7, R.layout.hot_game_list_item);
        }
    }

    /**
     * A null game leaves the card's previous image in place.
     */
    private void bindHotGame(HotGameListItemBinding binding, HotListGame hotGame) {
        if (hotGame != null) {
            binding.adLogo.setImage(hotGame.getBigpic());
        }
    }

    /**
     * Requires item.getHomeTab() to be non-null. The banner auto-plays every 3000 ms with an 800
     * ms scroll and no indicator. The same image list also feeds anchorLayout, and the title and
     * count texts add fixed Chinese suffixes to the tab name and online number.
     */
    private void bindAdAnchor(ItemAdAnchorBinding binding, Anchor item, int position) {
        binding.bannerViewPager.setAutoPlay(true)
                .setScrollDuration(800)
                .setPageStyle(0)
                .setIndicatorVisibility(View.GONE)
                .setOrientation(0)
                .setInterval(3000)
                .setAdapter(new HomeAdAdapter())
                .create(item.getHomeTab().getImgList());

        binding.setPosition(position);
        binding.anchorLayout.setData(item.getHomeTab().getImgList());
        binding.titleTextView.setText(item.getHomeTab().getTabName() + "主播");
        binding.numTextView.setText(item.getHomeTab().getOnlineNum() + "人正在直播");
    }

    private void bindAdvertisement(HotAdListItemBinding binding, Advertisement item) {
        binding.adImage.setImage(item.getSmallPic(), imageSize, imageSize);
        binding.adTitleText.setText(item.getAdTitle());
        binding.adContentText.setText(item.getAdContent());
        binding.adTypeText.setText(item.getAdType());
    }

    @SuppressLint("SetTextI18n")
    private void bindHotAnchor(@NonNull HotAnchorListItemBinding binding, Anchor item, int position) {
        if (item.getGameid() != 0) {
            binding.gameIcon.setVisibility(View.VISIBLE);
            binding.gameIcon.setImage(ServerUrls.getResUrl("/pic/game/") + item.getGameid() + ".png");
        } else {
            binding.gameIcon.setVisibility(View.GONE);
        }

        if (CommonUtils.isNotEmpty(item.getIcon())) {
            binding.redPacketIcon.setVisibility(View.VISIBLE);
            binding.redPacketIcon.setImage(item.getIcon());
        } else {
            binding.redPacketIcon.setVisibility(View.GONE);
        }

        Context context = binding.getRoot().getContext();

        // The random picture is used when it is non-null and non-empty; otherwise the big picture.
        String roomImageUrl = item.getRandomPic() != null && !"".equals(item.getRandomPic()) ? item.getRandomPic() : item.getBigPic();
        binding.coverImage.setImage(roomImageUrl, imageSize, imageSize);

        if (item.getLabelVo() != null) {
            binding.labelView.setVisibility(View.GONE);
            binding.labelView.setImage(item.getLabelVo().getLabelUrl());
        } else {
            binding.labelView.setVisibility(View.GONE);
        }

        // Anchors with a level get 7 ems at density 1.5 and 9 otherwise; unsigned anchors without
        // a level get 5; any other case leaves the previous maxEms on a recycled view.
        if (item.getAnchorLevel() > 0) {
            int maxEms;
            if (DeviceUtils.getDensity(context) == 1.5) {
                maxEms = 7;
            } else {
                maxEms = 9;
            }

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
            // Spaces are stripped from the family name before display.
            binding.familyText.setText(familyName.replace(" ", ""));
        }

        if (TextUtils.isEmpty(item.getArea())
                || context.getString(R.string.default_location).equals(item.getArea())) {
            binding.areaLayout.setVisibility(View.GONE);
        } else {
            binding.areaLayout.setVisibility(View.GONE);
            binding.areaText.setText(item.getArea());
        }

        // The viewer total is turned into display text by NumberFormatUtil, using the view's
        // context.
        binding.viewNumText.setText(NumberFormatUtil.formatNumber(context, item.getTotalNum()));

        // Nation flags are handled only in overseas builds; in other builds overseasIcon's
        // visibility is never touched here.
        if (AppPackageUtils.isOverseasOrMoreIn()) {
            if (!TextUtils.isEmpty(item.getNationFlag())) {
                binding.overseasIcon.setVisibility(View.VISIBLE);
                binding.overseasIcon.setImage(item.getNationFlag());
            } else {
                binding.overseasIcon.setVisibility(View.GONE);
            }
        }

        // The lock icon marks password-protected rooms.
        if (item.isHasPwd()) {
            binding.lockIcon.setVisibility(View.VISIBLE);
        } else {
            binding.lockIcon.setVisibility(View.GONE);
        }
    }

    /**
     * In this layout tvViewNum holds the room name and tvFamily the total count, the reverse of
     * bindMultiplayer.
     */
    private void bindGrapeMultiplayer(GrapeItemMultiplayerVideoBinding binding, Anchor item) {
        Multiplay multiplay = item.getMultiplay();
        binding.tvViewNum.setText(multiplay.getRoomName());
        // Concatenating with "" turns the count into a String, so setText is never given a bare
        // int, which it would treat as a resource id.
        binding.tvFamily.setText(multiplay.getAllNum() + "");
        binding.sdAnchorCover.setImage(multiplay.getRoomPic());

        // The room's online users fill flGroup.
        binding.flGroup.setData(multiplay.getOnlineUser());
    }

    private void bindMultiplayer(ItemMultiplayerVideoBinding binding, Anchor item) {
        Multiplay multiplay = item.getMultiplay();
        binding.tvFamily.setText(multiplay.getRoomName());
        binding.tvViewNum.setText(multiplay.getAllNum() + "");
        binding.ivAnchorCover.setImage(multiplay.getRoomPic());

        binding.anchorLayout.setData(multiplay.getOnlineUser());
    }

    /**
     * Unlike bindHotAnchor, this card always uses the big picture, shows the level view when
     * starLevel is above 0 but fills it from anchorLevel, and falls back to the default location
     * text when no area is set.
     */
    private void bindGrapeHotAnchor(GrapeHotAnchorListItemBinding binding, Anchor item) {
        if (item.getGameid() != 0) {
            binding.gameIcon.setVisibility(View.VISIBLE);
            binding.gameIcon.setImage(ServerUrls.getResUrl("/pic/game/") + item.getGameid() + ".png");
        } else {
            binding.gameIcon.setVisibility(View.GONE);
        }

        Context context = binding.getRoot().getContext();

        binding.coverImage.setImage(item.getBigPic(), imageSize, imageSize);

        if (item.getLabelVo() != null) {
            binding.labelView.setVisibility(View.GONE);
            binding.labelView.setImage(item.getLabelVo().getLabelUrl());
        } else {
            binding.labelView.setVisibility(View.GONE);
        }

        // Visibility follows starLevel, while the level drawn comes from anchorLevel.
        if (item.getStarLevel() > 0) {
            binding.levelView.setVisibility(View.VISIBLE);
            binding.levelView.initLevelRes(item.getAnchorLevel());
        } else {
            binding.levelView.setVisibility(View.GONE);
        }

        if (item.getAnchorLevel() > 0) {
            int maxEms;
            if (DeviceUtils.getDensity(context) == 1.5) {
                maxEms = 7;
            } else {
                maxEms = 9;
            }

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

        // A missing area is shown as the default location string instead of hiding the text.
        binding.areaText.setText(TextUtils.isEmpty(item.getArea()) ? context.getString(R.string.default_location) : item.getArea());
        binding.viewNumText.setText(NumberFormatUtil.formatNumber(context, item.getTotalNum()));
    }

    /**
     * Requires getVoiceItem() to be non-null; shows its cover, total count and room name.
     */
    private void bindVoiceRoom(ItemVoiceRoomBinding binding, Anchor item, int position) {
        binding.sdAnchorCover.setImage(item.getVoiceItem().getRoomPic());
        binding.tvViewNum.setText(item.getVoiceItem().getAllNum() + "");
        binding.tvVoice.setText(item.getVoiceItem().getRoomName() + "");
    }

    /**
     * Dispatches on the binding's class. The ad card is given item.getAdvertisement() and the game
     * card item.getHotGame(); the other cards get the whole Anchor.
     */
    @Override
    public void onBindItem(@NonNull ViewDataBinding binding, Anchor item, int position) {
        if (binding instanceof HotAnchorListItemBinding) {
            bindHotAnchor((HotAnchorListItemBinding) binding, item, position);
        } else if (binding instanceof HotAdListItemBinding) {
            bindAdvertisement((HotAdListItemBinding) binding, item.getAdvertisement());
        } else if (binding instanceof ItemMultiplayerVideoBinding) {
            bindMultiplayer((ItemMultiplayerVideoBinding) binding, item);
        } else if (binding instanceof ItemAdAnchorBinding) {
            bindAdAnchor((ItemAdAnchorBinding) binding, item, position);
        } else if (binding instanceof ItemVoiceRoomBinding) {
            bindVoiceRoom((ItemVoiceRoomBinding) binding, item, position);
        } else if (binding instanceof GrapeHotAnchorListItemBinding) {
            bindGrapeHotAnchor((GrapeHotAnchorListItemBinding) binding, item);
        } else if (binding instanceof GrapeItemMultiplayerVideoBinding) {
            bindGrapeMultiplayer((GrapeItemMultiplayerVideoBinding) binding, item);
        } else if (binding instanceof HotGameListItemBinding) {
            bindHotGame((HotGameListItemBinding) binding, item.getHotGame());
        }
    }
}
