/*
 * Shows followed anchors as rows of mixed types: the constructor maps item types 0, 1, 2, 5 and 6
 * to layouts. bindItem chooses a binder by the generated binding class, not by the type code.
 * Hot-anchor rows get a cover, game icon, label, name width, family, area, viewer count, flag and
 * lock. Multiplayer rows and voice rows show a room name, a count and a picture taken from the
 * anchor's Multiplay object or voice item. Recommend and empty rows match none of the three
 * binding classes, so they are left as inflated.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.model.Anchor;
import com.tg.base.model.Multiplay;
import com.zalveren.miaolive.base.MultiItemAdapter;
import com.zalveren.miaolive.databinding.HotAnchorListItemBinding;
import com.zalveren.miaolive.databinding.ItemMultiplayerVideoBinding;
import com.zalveren.miaolive.databinding.ItemVoiceRoomBinding;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.ServerUrls;

import java.util.List;

public class FollowAnchorAdapter extends MultiItemAdapter<Anchor> {

    /**
     * Cover images are requested at 120 dp converted to pixels, computed once when the class
     * loads.
     */
    private static final int imageSize = DeviceUtils.dp2px(120.0F);

    public FollowAnchorAdapter(List<Anchor> items) {
        super(items);
        addItemType(0, R.layout.hot_anchor_list_item);
        addItemType(1, R.layout.item_multiplayer_video);
        addItemType(2, R.layout.item_voice_room);
        addItemType(5, R.layout.item_recommend);
        addItemType(6, R.layout.item_empty);
    }

    @Override
    protected void bindItem(@NonNull ViewDataBinding binding, Anchor item, int position) {
        // Dispatch goes by binding class, so changing a layout's generated binding class also
        // changes which binder runs for it.
        if (binding instanceof HotAnchorListItemBinding) {
            bindHotAnchor((HotAnchorListItemBinding) binding, item);
        } else if (binding instanceof ItemMultiplayerVideoBinding) {
            bindMultiplayer((ItemMultiplayerVideoBinding) binding, item);
        } else if (binding instanceof ItemVoiceRoomBinding) {
            bindVoiceRoom((ItemVoiceRoomBinding) binding, item, position);
        }

    }

    private void bindHotAnchor(@NonNull HotAnchorListItemBinding binding, Anchor anchor) {
        // A game id of 0 means no game; otherwise the icon URL is the resource base for
        // "/pic/game/" followed by the id and ".png", so id 12 ends in "/pic/game/12.png".
        if (anchor.getGameid() != 0) {
            binding.gameIcon.setVisibility(View.VISIBLE);
            binding.gameIcon.setImage(ServerUrls.getResUrl("/pic/game/") + anchor.getGameid() + ".png");
        } else
            binding.gameIcon.setVisibility(View.GONE);

        final Context context = binding.getRoot().getContext();


        binding.coverImage.setImage(anchor.getBigPic(), imageSize, imageSize);

        if (anchor.getLabelVo() != null) {
            binding.anchorLabel.setVisibility(View.VISIBLE);
            binding.anchorLabel.setImage(anchor.getLabelVo().getLabelUrl());
        } else
            binding.anchorLabel.setVisibility(View.GONE);

        // Anchors with a level above 0 get 7 ems on 1.5-density screens and 9 ems elsewhere, and
        // unsigned anchors with no level get 5 ems; in any other case the earlier max ems setting
        // is left in place.
        if (anchor.getAnchorLevel() > 0) {
            final int maxEms = DeviceUtils.getDensity(context) == 1.5 ? 7 : 9;
            binding.nicknameText.setMaxEms(maxEms);
        } else if (anchor.getIsSign() == 0) {
            binding.nicknameText.setMaxEms(5);
        }
        binding.nicknameText.setText(anchor.getAnchorName());


        String familyName = anchor.getFamilyName();
        if (TextUtils.isEmpty(familyName)) {
            binding.familyText.setVisibility(View.GONE);
        } else {
            binding.familyText.setVisibility(View.VISIBLE);
            // Spaces are removed from the family name, so "A B" is shown as "AB".
            binding.familyText.setText(familyName.replace(" ", ""));
        }

        //地区
        binding.areaText.setText(TextUtils.isEmpty(anchor.getArea()) ? context.getString(R.string.default_location) : anchor.getArea());

        //总人数
        binding.viewNumText.setText(NumberFormatUtil.formatCount(context, anchor.getTotalNum()));


        //海外展示国旗
        if (AppPackageUtils.isOverseasOrMoreIn()) {
            // The flag's visibility is changed only in overseas builds; otherwise the overseas
            // icon keeps its current state.
            if (!TextUtils.isEmpty(anchor.getNationFlag())) {
                binding.overseasIcon.setVisibility(View.VISIBLE);
                binding.overseasIcon.setImage(anchor.getNationFlag());
            } else {
                binding.overseasIcon.setVisibility(View.GONE);
            }
        }

        //锁
        if (anchor.isHasPwd()) {
            // The lock icon is shown for rooms that have a password.
            binding.lockIcon.setVisibility(View.VISIBLE);
        } else
            binding.lockIcon.setVisibility(View.GONE);
    }


    private void bindMultiplayer(ItemMultiplayerVideoBinding binding, Anchor anchor) {
        Multiplay multiplay = anchor.getMultiplay();

        // Multiplayer rows read everything from getMultiplay, which must be non-null because it is
        // used directly.
        binding.tvFamily.setText(multiplay.getRoomName());
        // Concatenating with an empty string shows the raw count, without the NumberFormatUtil
        // formatting used on hot-anchor rows.
        binding.tvViewNum.setText(multiplay.getAllNum() + "");
        binding.ivAnchorCover.setImage(multiplay.getRoomPic());
        binding.anchorLayout.setData(multiplay.getOnlineUser());
    }

    private void bindVoiceRoom(ItemVoiceRoomBinding binding, Anchor anchor, int position) {
        // Voice rows read the cover, the count and the room name from getVoiceItem, which must be
        // non-null for this row type.
        binding.sdAnchorCover.setImage(anchor.getVoiceItem().getRoomPic());
        binding.tvViewNum.setText(anchor.getVoiceItem().getAllNum() + "");
        binding.tvVoice.setText(anchor.getVoiceItem().getRoomName() +"");
    }

}
