/*
 * Binds room users into chat-selection rows with an avatar border, name, guard marker, an optional
 * medal beside the name and a level icon. bindItem drives each row and calls updateGuardMedal,
 * which reads guardLevels; that list stays null until setGuardLevels supplies it. For hidden
 * users, the RoomVisibility.isBit2OrBit0Set check swaps in the secret photo and name.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.hudong.qianmeng.R;
import com.tg.base.util.LevelResources;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.SelectChatItemListBinding;
import com.zalveren.miaolive.model.GuardLevel;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.util.RoomVisibility;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.List;

public class SelectChatAdapter extends BaseAdapter<RoomUser, SelectChatItemListBinding> {

    private Context context;
    /**
     * Guard entries matched to rows by user idx; while null or empty, no medal is drawn.
     */
    private List<GuardLevel> guardLevels;

    static {
        DeviceUtils.dp2px(60);
    }

    public SelectChatAdapter(Context context, List<RoomUser> list) {
        super(list, R.layout.select_chat_item_list);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void updateGuardMedal(SelectChatItemListBinding chatItemListBinding, int position) {
        chatItemListBinding.selectNameText.setCompoundDrawables(null, null, null, null);
        if (guardLevels != null && guardLevels.size() > 0) {
            boolean showCenterMedal = false;
            for (GuardLevel guardLevel : guardLevels) {
                if (guardLevel.getUseridx() == getData().get(position).getIdx()) {
                    switch (guardLevel.getGuardLevel()) {
                        case 1:
                            Drawable silverLeft = ContextCompat.getDrawable(context, R.drawable.silver_medal_small_icon);
                            // setCompoundDrawables draws with the drawable's own bounds, so the
                            // 14dp square must be set before it is attached.
                            silverLeft.setBounds(0, 0, DeviceUtils.dp2px(14), DeviceUtils.dp2px(14));
                            chatItemListBinding.selectNameText.setCompoundDrawables(silverLeft, null, null, null);
                            break;
                        case 2:
                            Drawable goldLeft = ContextCompat.getDrawable(context, R.drawable.gold_medal_small_icon);
                            goldLeft.setBounds(0, 0, DeviceUtils.dp2px(14), DeviceUtils.dp2px(14));
                            chatItemListBinding.selectNameText.setCompoundDrawables(goldLeft, null, null, null);
                            break;
                        case 30:
                            Drawable extremeLeft = ContextCompat.getDrawable(context, R.drawable.extreme_medal_small_icon);
                            extremeLeft.setBounds(0, 0, DeviceUtils.dp2px(14), DeviceUtils.dp2px(14));
                            chatItemListBinding.selectNameText.setCompoundDrawables(extremeLeft, null, null, null);
                            break;
                    }
                    // A matching entry with any other level still counts as found, but the
                    // drawable stays cleared.
                    showCenterMedal = true;
                }
            }
            if (!showCenterMedal) {
                chatItemListBinding.selectNameText.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void bindItem(@NonNull SelectChatItemListBinding chatItemListBinding, RoomUser roomUser, int position) {
        // For example, led 100 with level 20 gives the #fa6e6e border and a visible guardView.
        // Level 130, or any other led, gives the #ffffff border and hides it.
        boolean haveGuard = roomUser.getLed() == 100 && roomUser.getLevel() != 130;
        chatItemListBinding.headImage.setBorderColor(haveGuard ? Color.parseColor("#fa6e6e") : Color.parseColor("#ffffff"));

        String photo = roomUser.getPhoto();
        if (CommonUtils.isNotEmpty(photo)) {
            if (RoomVisibility.isBit2OrBit0Set(roomUser.getLevel(), roomUser.getInvisible())) {
                chatItemListBinding.headImage.setImageResource(R.drawable.icon_secret_user);
            } else {
                chatItemListBinding.headImage.setImage(photo);
            }
        }

        if (RoomVisibility.isBit2OrBit0Set(roomUser.getLevel(), roomUser.getInvisible())) {
            chatItemListBinding.selectNameText.setText(context.getString(R.string.user_secret));
        } else {
            chatItemListBinding.selectNameText.setText(roomUser.getNickname());
        }

        updateGuardMedal(chatItemListBinding,position);
        chatItemListBinding.guardView.setVisibility(haveGuard ? View.VISIBLE : View.GONE);

        // Levels below 11 hide the icon. For example, level 10 is hidden and level 11 shows
        // LevelResources.getLevelIcon(11).
        if (roomUser.getLevel() < 11) {
            chatItemListBinding.levelImage.setVisibility(View.GONE);
        } else {
            chatItemListBinding.levelImage.setVisibility(View.VISIBLE);
            chatItemListBinding.levelImage.setImageResource(LevelResources.getLevelIcon(roomUser.getLevel()));
        }
    }

    /**
     * Only stores the list; rows already bound keep their medals until they are bound again.
     */
    public void setGuardLevels(List<GuardLevel> guardLevels) {
        this.guardLevels = guardLevels;
    }
}
