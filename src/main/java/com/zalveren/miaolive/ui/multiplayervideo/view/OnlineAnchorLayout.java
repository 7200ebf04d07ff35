/*
 * Draws a row of overlapping avatars, one VideoAnchorView per item, each showing the item's
 * picture and a gender icon. setData removes all children first, so repeated calls replace the row
 * rather than append to it.
 */
package com.zalveren.miaolive.ui.multiplayervideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.tg.base.model.Pic;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.Collections;
import java.util.List;

/**
 * 直播间正在直播的用户列表
 */

public class OnlineAnchorLayout<T extends Pic> extends FrameLayout {

    /**
     * Avatars are squares of this size, and AVATAR_OVERLAP is the step between the left edges of
     * neighbours, so with 30dp and 25dp adjacent avatars share a 5dp strip.
     */
    private static final int AVATAR_SIZE = DeviceUtils.dp2px(30f);
    private static final int AVATAR_OVERLAP = DeviceUtils.dp2px(25f);

    public OnlineAnchorLayout(@NonNull Context context) {
        this(context, null);
    }

    public OnlineAnchorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlineAnchorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Reverses the caller's list in place. With three items the margins run 50dp, 25dp, 0dp, so
     * the original first item ends up leftmost and, added last, is drawn over its neighbour's
     * edge. An empty list just clears the row.
     */
    public void setData(List<T> datas) {
        Collections.reverse(datas);//翻转一下list，防止布局覆盖
        removeAllViews();
        int left = (datas.size() - 1) * AVATAR_OVERLAP;
        for (int i = 0; i < datas.size(); i++) {
            VideoAnchorView view = new VideoAnchorView(getContext());
            LayoutParams params = new LayoutParams(AVATAR_SIZE, AVATAR_SIZE);
            params.setMargins(left, 0, 0, 0);
            view.setLayoutParams(params);
            view.binding.ivUserHead.setImage(datas.get(i).getPic(), AVATAR_SIZE, AVATAR_SIZE);
            int sex = datas.get(i).getGender();
            // A gender of -1 hides the icon; 1 shows the boy image and any other value the girl
            // image.
            if (sex == -1) {
                view.binding.ivSex.setVisibility(GONE);
            } else {
                view.binding.ivSex.setVisibility(VISIBLE);
                view.binding.ivSex.setImageResource(sex == 1 ? R.drawable.boy : R.drawable.girl);
            }
            addView(view);
            left -= AVATAR_OVERLAP;
        }
    }
}
