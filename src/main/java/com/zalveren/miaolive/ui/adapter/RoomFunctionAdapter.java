/*
 * Fills the grid of in-room function entries, mapping each RoomFunctionInfo type code to a fixed
 * icon and label. Type 4 instead takes its icon and name from the game-center info held by
 * AppConfigManager. Type 12 is filled only when the value passed to setCatAnchorValue is positive.
 * After the switch, each row's dot icon visibility is set from the item's isShowDot flag.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemRoomFunctionBinding;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.GameCenterInfo;
import com.zalveren.miaolive.model.RoomFunctionInfo;

import java.util.List;

public class RoomFunctionAdapter extends BaseAdapter<RoomFunctionInfo, ItemRoomFunctionBinding> {

    /**
     * Gate for the type 12 entry; it stays 0 until setCatAnchorValue is called, so that entry is
     * not filled by default.
     */
    private int catAnchorValue;

    /**
     * layoutRes must inflate to a layout whose generated binding is ItemRoomFunctionBinding, since
     * every row is bound through that type.
     */
    public RoomFunctionAdapter(List data, int layoutRes, Context context) {
        super(data, layoutRes);
    }

    @Override
    protected void bindItem(@NonNull ItemRoomFunctionBinding binding, RoomFunctionInfo info, int index) {
        // Each case sets both photoView and imageText; a type code with no case leaves both views
        // as inflated or last bound.
        switch (info.type) {
            case 1:
                binding.photoView.setImageResource(R.drawable.ic_room_magic_box);
                binding.imageText.setText(R.string.magic_box);
                break;
            case 2:
                binding.photoView.setImageResource(R.drawable.ic_room_magic);
                binding.imageText.setText(R.string.magic_game);
                break;
            case 3:
                binding.photoView.setImageResource(R.drawable.guard_function_icon);
                binding.imageText.setText(R.string.fans_and_guard);
                break;
            case 5:
                binding.photoView.setImageResource(R.drawable.ic_lottery_bottom);
                binding.imageText.setText(R.string.lottery);
                break;
            case 4:
                // The config is read on every bind, so a game-center update shows on the next
                // refresh. When there is no config, the bundled icon and name are used.
                GameCenterInfo gameCenterInfo = AppConfigManager.getInstance().getGameCenterInfo();
                if (gameCenterInfo != null) {
                    // The icon is loaded from the config's URL string instead of a resource id.
                    binding.photoView.setImage(gameCenterInfo.getIcon3());
                    binding.imageText.setText(gameCenterInfo.getGameName());
                } else {
                    binding.photoView.setImageResource(R.drawable.game_center_function_icon);
                    binding.imageText.setText(R.string.game_nice_name);
                }
                break;
            case 6:
                binding.photoView.setImageResource(R.drawable.icon_red_active);
                binding.imageText.setText(R.string.red_active_send);
                break;
            case 7:
                binding.photoView.setImageResource(R.drawable.room_my_task);
                binding.imageText.setText(R.string.task);
                break;
            case 8:
                binding.photoView.setImageResource(R.drawable.into_pk);
                binding.imageText.setText(R.string.pk);
                break;
            case 9:
                binding.photoView.setImageResource(R.drawable.icon_room_game_person);
                binding.imageText.setText(R.string.miao_xia_game);
                break;
            case 10:
                binding.photoView.setImageResource(R.drawable.icon_voice_share);
                binding.imageText.setText(R.string.share);
                break;
            case 11:
                binding.photoView.setImageResource(R.drawable.my_cat_house);
                binding.imageText.setText(R.string.my_cat_house);
                break;
            case 12:
                // When catAnchorValue is 0 or below, nothing is set on this row's views.
                if (catAnchorValue > 0) {
                    binding.photoView.setImageResource(R.drawable.my_cat_anchor);
                    binding.imageText.setText(R.string.my_cat_anchor);
                }
                break;
            case 13:
                binding.photoView.setImageResource(R.drawable.ic_props_mall);
                binding.imageText.setText(R.string.shopping_mall);
                break;
            case 14:
                binding.photoView.setImageResource(R.drawable.ic_props_blind);
                binding.imageText.setText(R.string.blind_box);
                break;
        }

        binding.dotIcon.setVisibility(info.isShowDot ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores the value only; rows bound earlier keep their content until they are rebound.
     */
    public void setCatAnchorValue(int catAnchorValue) {
        this.catAnchorValue = catAnchorValue;
    }
}
