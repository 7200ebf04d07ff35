/*
 * Fills guard list rows with the avatar, name, sex icon and level. It also shows the guard name
 * with an optional star suffix, a medal for the guard rank, and the time left before the guard
 * expires. The position and the base adapter's click listener go into the binding for tap
 * dispatch.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.MeGuardListItemBinding;
import com.zalveren.miaolive.model.GuardBean;
import com.zalveren.miaolive.util.TimeUtil;

import java.util.List;

public class MeGuardAdapter extends BaseAdapter<GuardBean, MeGuardListItemBinding> {
    private Context context;

    public MeGuardAdapter(Context context, List<GuardBean> list) {
        super(list, R.layout.me_guard_list_item);
        this.context = context;
    }

    @Override
    protected void convertItem(@NonNull MeGuardListItemBinding binding, GuardBean item, int position) {
        binding.setPosition(position);
        binding.setListener(onItemClickListener);
        binding.avatarView.setImage(item.getSmallpic());
        binding.sexText.setText(item.getMyName());
        // Gender 1 shows the boy icon; any other value shows the girl icon.
        binding.sexIcon.setImageResource(item.getGender() == 1
                ? R.drawable.boy
                : R.drawable.girl);
        binding.gradeLevelView.initLevelRes(item.getLevel(), item.getGrade());

        StringBuffer guardNameBuffer = new StringBuffer();
        guardNameBuffer.append(item.getGuardName());
        /*是否有巅峰守护标识*/
        if (item.getIsStar() == 1) {
            // With the star flag set, the text is the guard name, then "+", then guard_star. The
            // first five characters are colored #333333 and the rest #F87065.
            guardNameBuffer.append("+");
            guardNameBuffer.append(context.getString(R.string.guard_star));
            SpannableString guardNameStyle = new SpannableString(guardNameBuffer);
            guardNameStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            guardNameStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#F87065")), 5, guardNameBuffer.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.statusText.setText(guardNameStyle);

        } else {
            binding.statusText.setText(guardNameBuffer);
        }
        //守护等级
        switch (item.getGuardRank()) {
            // Rank 1 gets the silver medal, 2 the gold medal and 30 the extreme medal; other ranks
            // set no image here.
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
        //距到期时间
        if (item.getRemainTimes() == 0) {
            // A remaining time of 0 is shown with "1" as its amount. Values from 1 to 23 show
            // their own number, so 5 shows "5". A value of 24 or more, or a negative one, goes to
            // TimeUtil.formatRemainTime together with the expiration time.
            binding.guardLevelText.setText(context.getString(R.string.guard_remain_title)
                    + context.getString(R.string.guard_remain_simple_time, "1"));
        } else if (item.getRemainTimes() < 24 && item.getRemainTimes() > 0) {
            binding.guardLevelText.setText(context.getString(R.string.guard_remain_title) + context.getString(R.string.guard_remain_simple_time,
                    String.format("%d", item.getRemainTimes())));
        } else {
            binding.guardLevelText.setText(TimeUtil.formatRemainTime(context, item.getRemainTimes(), item.getExpirationTime()));
        }

    }
}
