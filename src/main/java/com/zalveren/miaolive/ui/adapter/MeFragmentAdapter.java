/*
 * Fills the profile page's menu rows using one of two layouts, chosen at construction by whether
 * this is the Ld version. Both layouts are registered as item type 0, so every row uses the chosen
 * one, and convertMultiItem routes the binding to the bind method that matches its class. Both
 * bind methods follow the same rules. Type 5 rows take their icon and title from the game-center
 * config. Type 1 rows may show a VIP notice. Only type 5 rows can show a tip badge, which is
 * controlled by a stored flag.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.util.LevelResources;
import com.zalveren.miaolive.base.MultiItemAdapter;
import com.zalveren.miaolive.databinding.ItemMeFragmentBinding;
import com.zalveren.miaolive.databinding.ItemMeLdFragmentBinding;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.GameCenterInfo;
import com.zalveren.miaolive.model.MeItem;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.AppPackageUtils;

import java.util.List;

/**
 * Desc:兼容多个我的页面
 */
public class MeFragmentAdapter extends MultiItemAdapter<MeItem> {

    public MeFragmentAdapter(List<MeItem> data) {
        super(data);
        // The version is checked only here, so the layout stays fixed for this adapter's life.
        if(AppPackageUtils.isLdVersion()){
            addItemType(0, R.layout.item_me_ld_fragment);
        }else {
            addItemType(0, R.layout.item_me_fragment);
        }
    }

    private void bindMeItem(ItemMeFragmentBinding meBinding,MeItem item){
        // When the game-center config is present, its icon4 image and game name are used.
        // Otherwise the item's own icon and the literal 小程序 title are used.
        if (item.getType() == 5) {
            GameCenterInfo gameCenterInfo = AppConfigManager.getInstance().getGameCenterInfo();
            if (gameCenterInfo != null){
                meBinding.iconView.setImage(gameCenterInfo.getIcon4());
                meBinding.titleView.setText(gameCenterInfo.getGameName());
            }else {
                meBinding.iconView.setImageResource(item.getIconId());
                meBinding.titleView.setText("小程序");
            }
        } else {
            meBinding.iconView.setImageResource(item.getIconId());
            meBinding.titleView.setText(item.getTitle());
        }


        if (item.getType() == 1){
            // Only 1 to 7 remaining days show the notice. For example, 3 fills vip_day with 3 and
            // shows the icon for the current user's level, while 0 or 8 hides the message text.
            if (item.getVipDay() >= 1 && item.getVipDay() <= 7){
                Context context = meBinding.getRoot().getContext();
                meBinding.vipMessageLayout.setVisibility(View.VISIBLE);
                meBinding.vipMessageIcon.setImageResource(LevelResources.getLevelIcon(User.get().getLevel()));
                meBinding.vipMessageView.setText(context.getString(R.string.vip_day,item.getVipDay()));
            }else {
                meBinding.vipMessageView.setVisibility(View.GONE);
            }
        }else {
            meBinding.vipMessageLayout.setVisibility(View.GONE);
        }

        if (item.getType() != 5) {
            meBinding.tipView.setVisibility(View.GONE);
        } else {
            // The badge shows only when the stored show_game_event flag is true; a missing flag
            // counts as false.
            if (MmkvPrefs.getBoolean("show_game_event",false)) {
                meBinding.tipView.setVisibility(View.VISIBLE);
            } else {
                meBinding.tipView.setVisibility(View.GONE);
            }
        }
    }

    private void bindMeLdItem(ItemMeLdFragmentBinding ldBinding,MeItem item){
        // Same rules as bindMeItem, except that the game-center icon comes from icon2 instead of
        // icon4.
        if (item.getType() == 5) {
            GameCenterInfo gameCenterInfo = AppConfigManager.getInstance().getGameCenterInfo();

            if (gameCenterInfo != null){
                ldBinding.iconView.setImage(gameCenterInfo.getIcon2());
                ldBinding.titleView.setText(gameCenterInfo.getGameName());
            }else {
                ldBinding.iconView.setImageResource(item.getIconId());
                ldBinding.titleView.setText("小程序");
            }
        } else {
            ldBinding.iconView.setImageResource(item.getIconId());
            ldBinding.titleView.setText(item.getTitle());
        }
        if (item.getType() == 1){
            if (item.getVipDay() >= 1 && item.getVipDay() <= 7){
                Context context = ldBinding.getRoot().getContext();
                ldBinding.vipMessageLayout.setVisibility(View.VISIBLE);
                ldBinding.vipMessageIcon.setImageResource( LevelResources.getLevelIcon(User.get().getLevel()));
                ldBinding.vipMessageView.setText(context.getString(R.string.vip_day,item.getVipDay()));
            }else {
                ldBinding.vipMessageView.setVisibility(View.GONE);
            }
        }else {
            ldBinding.vipMessageLayout.setVisibility(View.GONE);
        }

        if (item.getType() != 5) {
            ldBinding.tipView.setVisibility(View.GONE);
        } else {
            if (MmkvPrefs.getBoolean("show_game_event",false)) {
                ldBinding.tipView.setVisibility(View.VISIBLE);
            } else {
                ldBinding.tipView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void convertMultiItem(@NonNull ViewDataBinding binding, MeItem item, int position) {
        // A binding of any other class is left unfilled.
        if (binding instanceof ItemMeFragmentBinding) {
            ItemMeFragmentBinding meBinding = (ItemMeFragmentBinding) binding;
            bindMeItem(meBinding,item);
        }else if (binding instanceof ItemMeLdFragmentBinding){
            ItemMeLdFragmentBinding ldBinding = (ItemMeLdFragmentBinding) binding;
            bindMeLdItem(ldBinding, item);
        }

    }
}
