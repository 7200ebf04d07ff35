/*
 * Chooses the fans-group badge background by level and shows the group name on it. Level 1 gets
 * the small shape, level 2 the medium one, and every other value, including 0 and negatives, the
 * large one.
 */
package com.zalveren.miaolive.util;

import android.widget.TextView;

import com.hudong.qianmeng.R;

public class FansGroupFlagUtils {
    public static void setFansGroupFlag(int groupLevel, String groupName, TextView tvFansGroup) {
        if (groupLevel == 1) {//小长方形
            tvFansGroup.setBackgroundResource(R.drawable.ic_fans_group_flag_small);
        } else if (groupLevel == 2){//中长方形
            tvFansGroup.setBackgroundResource(R.drawable.ic_fans_group_flag_medium);
        } else {//大长方形
            tvFansGroup.setBackgroundResource(R.drawable.ic_fans_group_flag_large);
        }
        tvFansGroup.setText(groupName);
    }
}
