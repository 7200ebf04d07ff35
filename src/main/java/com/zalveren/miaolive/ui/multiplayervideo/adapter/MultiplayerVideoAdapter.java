/*
 * Shows multiplayer room summaries in a list that has a single item type. The layout for that type
 * is picked once, at construction, from the app variant. At bind time the code picks a binder from
 * the binding's class, and each binder fills in the room name, the total count, the cover image
 * and the online users for its own layout.
 */
package com.zalveren.miaolive.ui.multiplayervideo.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.model.Multiplay;
import com.zalveren.miaolive.base.MultiItemAdapter;
import com.zalveren.miaolive.databinding.GrapeItemMultiplayerVideoBinding;
import com.zalveren.miaolive.databinding.ItemMultiplayerVideoBinding;
import com.zalveren.miaolive.util.AppPackageUtils;

import java.util.List;

public class MultiplayerVideoAdapter extends MultiItemAdapter<Multiplay> {

    public MultiplayerVideoAdapter(List<Multiplay> data) {
        super(data);
        // Both layouts are registered under type 0, so every row of one adapter instance uses the
        // same layout.
        if (AppPackageUtils.isGrapeApp() || AppPackageUtils.isMultiWaterApp()) {
            addItemType(0, R.layout.grape_item_multiplayer_video);
        } else {
            addItemType(0, R.layout.item_multiplayer_video);
        }
    }

    private void bindItemView(ItemMultiplayerVideoBinding binding, Multiplay multiplay) {
        binding.tvFamily.setText(multiplay.getRoomName());
        binding.tvViewNum.setText(multiplay.getAllNum() + "");
        binding.ivAnchorCover.setImage(multiplay.getRoomPic());
        binding.anchorLayout.setData(multiplay.getOnlineUser());
    }

    private void bindGrapeItemView(GrapeItemMultiplayerVideoBinding binding, final Multiplay multiplay) {
        binding.tvFamily.setText(multiplay.getRoomName());
        binding.tvViewNum.setText(multiplay.getAllNum() + "");
        binding.sdAnchorCover.setImage(multiplay.getRoomPic());
        binding.flGroup.setData(multiplay.getOnlineUser());
    }

    @Override
    protected void bindItem(@NonNull ViewDataBinding binding, Multiplay item, int position) {
        // The binder is chosen by the binding's runtime class. A binding of any other class is
        // left unbound.
        if (binding instanceof ItemMultiplayerVideoBinding) {
            bindItemView((ItemMultiplayerVideoBinding) binding, item);
        } else if (binding instanceof GrapeItemMultiplayerVideoBinding) {
            bindGrapeItemView((GrapeItemMultiplayerVideoBinding) binding, item);
        }
    }
}
