/*
 * Binds each guard record to a list row: avatar, name, gender icon, level and grade, guard name,
 * contact text, remaining time and medal icon. The row index and the inherited click listener are
 * handed to the data binding, so the layout itself wires up the clicks.
 */
package com.zalveren.miaolive.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.GuardMeListItemBinding;
import com.zalveren.miaolive.model.GuardBean;

import java.util.List;

public class GuardMeAdapter extends BaseAdapter<GuardBean, GuardMeListItemBinding> {
    private Context context;

    public GuardMeAdapter(Context context, List<GuardBean> bsList) {
        super(bsList, R.layout.guard_me_list_item);
        this.context = context;
    }

    @Override
    @SuppressLint("StringFormatMatches")
    protected void bindItem(@NonNull GuardMeListItemBinding binding, GuardBean guardBean, int position) {
        // Every row gets its index and the shared onItemClickListener for the layout's click
        // binding.
        binding.setIndex(position);
        binding.setOnItemClickListener(onItemClickListener);

        binding.headImage.setImage(guardBean.getSmallpic());

        binding.nickText.setText(guardBean.getMyName());
        // Gender 1 shows the boy icon; every other value shows the girl icon.
        binding.sexIcon.setImageResource(guardBean.getGender() == 1 ? R.drawable.boy : R.drawable.girl);
        binding.gradeLevelView.initLevelRes(guardBean.getLevel(), guardBean.getGrade());
        binding.guardLevelText.setText(guardBean.getGuardName());
        // With no contact, the text shows the "none" string and levelText is hidden; otherwise the
        // contact is shown and levelText made visible.
        if (TextUtils.isEmpty(guardBean.getContact())) {
            binding.weixinText.setText(context.getString(R.string.guard_weixin_text, context.getString(R.string.none)));
            binding.levelText.setVisibility(View.GONE);

        } else {
            binding.weixinText.setText(context.getString(R.string.guard_weixin_text, guardBean.getContact()));
            binding.levelText.setVisibility(View.VISIBLE);
        }

        // A value of 0 is shown as 1, and values from 1 to 23 are shown as they are with the time
        // string. From 24 up, the value is rounded up to whole days, e.g. 30 → ceil(1.25) = 2 and
        // 48 → 2. Negative values reach the day branch and show 0.
        if (guardBean.getRemainTimes() == 0) {
            binding.remainTimeText.setText(context.getString(R.string.guard_remain_simple_time, "1"));
        } else if (guardBean.getRemainTimes() < 24 && guardBean.getRemainTimes() > 0) {
            binding.remainTimeText.setText(context.getString(R.string.guard_remain_simple_time, String.format("%d", guardBean.getRemainTimes())));
        } else {
            double day = Math.ceil(guardBean.getRemainTimes() / 24d);

            binding.remainTimeText.setText(context.getString(R.string.guard_remain_simple_day, (int) day));
        }

        // Only ranks 1, 2 and 30 set an icon; any other rank leaves whatever image the recycled
        // row already had.
        switch (guardBean.getGuardRank()) {
            case 1:
                binding.guardIcon.setImageResource(R.drawable.silver_medal_icon);
                break;
            case 2:
                binding.guardIcon.setImageResource(R.drawable.gold_medal_icon);
                break;
            case 30:
                binding.guardIcon.setImageResource(R.drawable.extreme_medal_icon);
                break;
        }
    }
}
