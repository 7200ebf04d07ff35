/*
 * Binds room users into VIP rows with sex, potential and beautify badges, grade level, avatar,
 * name and an avatar frame. When RoomVisibility.isBit2OrBit0Set is true, the row shows a secret
 * user: the sex icon is hidden, grand level is passed as 0, and the placeholder head and
 * user_secret name are used. The frame is found through PropsManager from picFrameEffect and loads
 * from the props_store cache when present, otherwise from smallCartoon.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemVipUserBinding;
import com.zalveren.miaolive.manager.PropsManager;
import com.zalveren.miaolive.model.PropsInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.util.RoomVisibility;
import com.zalveren.miaolive.util.FileUtils;

import java.io.File;
import java.util.List;

public class VipUserAdapter extends BaseAdapter<RoomUser, ItemVipUserBinding> {

    private Context context;

    public VipUserAdapter(Context context, List<RoomUser> list) {
        super(list, R.layout.item_vip_user);
        this.context = context;
    }

    @Override
    protected void bindItem(@NonNull final ItemVipUserBinding itemVipUserBinding, final RoomUser roomUser, final int position) {
        itemVipUserBinding.setPosition(position);
        itemVipUserBinding.setClickListener(onItemClickListener);
        boolean secret = RoomVisibility.isBit2OrBit0Set(roomUser.getLevel(), roomUser.getInvisible());

        if (secret) {
            itemVipUserBinding.ivUserSex.setVisibility(View.GONE);
        } else {
            itemVipUserBinding.ivUserSex.setVisibility(View.VISIBLE);
            itemVipUserBinding.ivUserSex.setImageResource(roomUser.getSex() == 1 ? R.drawable.boy : R.drawable.girl);
        }

        // Shown only when starLevel is 0 and potential is 1. For example, starLevel 2 with
        // potential 1 hides it.
        if (roomUser.getStarLevel() == 0 && roomUser.getPotential() == 1) {
            itemVipUserBinding.ivPotential.setVisibility(View.VISIBLE);
        } else {
            itemVipUserBinding.ivPotential.setVisibility(View.GONE);
        }

        itemVipUserBinding.ivBeautify.setVisibility(roomUser.getRareIdx() == 1 ? View.VISIBLE : View.GONE);
        itemVipUserBinding.userGradeLevel.initLevelRes(roomUser.getLevel(), secret ? 0 : roomUser.getGrandLevel());
        if (secret) {
            itemVipUserBinding.ivHead.setImageResource(R.drawable.icon_secret_user);
            itemVipUserBinding.userName.setText(context.getString(R.string.user_secret));
        } else {
            itemVipUserBinding.ivHead.setImage(roomUser.getPhoto());
            itemVipUserBinding.userName.setText(roomUser.getNickname());
        }
        // Made visible first so a row hidden earlier shows again when it is rebound for a user
        // with a frame.
        itemVipUserBinding.ivVipHead.setVisibility(View.VISIBLE);
        PropsInfo propsInfo = PropsManager.getInstance().findPropsInfo(roomUser.getPicFrameEffect(), 2);
        if (propsInfo != null) {
            // The cache file name is the text after the last slash of smallCartoon. For example,
            // a/b/frame.webp gives frame.webp, and a path with no slash is used whole.
            String logo = propsInfo.getSmallCartoon().substring(propsInfo.getSmallCartoon().lastIndexOf("/") + 1);
            File cacheFile = new File(FileUtils.getCacheFile(context, "props_store"), logo);
            if (cacheFile.exists()) {
                // WebP paths go to setWebpAnim and all others to setImageFire; the remote branch
                // below splits the same way.
                if (FileUtils.isWebpPath(cacheFile.getAbsolutePath()))
                    itemVipUserBinding.ivVipHead.setWebpAnim(cacheFile);
                else
                    itemVipUserBinding.ivVipHead.setImageFire(cacheFile);
            } else {
                if (FileUtils.isWebpPath(propsInfo.getSmallCartoon()))
                    itemVipUserBinding.ivVipHead.setWebpAnim(propsInfo.getSmallCartoon());
                else
                    itemVipUserBinding.ivVipHead.setImage(propsInfo.getSmallCartoon());
            }
        } else {
            // Stops the animation before hiding so a recycled row does not keep playing an earlier
            // frame.
            itemVipUserBinding.ivVipHead.stopWebAnim();
            itemVipUserBinding.ivVipHead.setVisibility(View.GONE);
        }
    }
}
