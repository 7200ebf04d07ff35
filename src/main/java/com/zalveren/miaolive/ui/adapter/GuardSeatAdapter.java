/*
 * Binds guard seats using three view types registered in the constructor: 1 for a user seat, 2 for
 * a larger star seat and 3 for an add seat. onBindItem chooses the branch from the class of the
 * binding it receives. A star seat can stand for an empty seat, whose add icon is controlled by
 * the emptySeatHidden flag. That flag is read at bind time.
 */
package com.zalveren.miaolive.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.MultiItemAdapter;
import com.zalveren.miaolive.databinding.LayoutGuardAddBinding;
import com.zalveren.miaolive.databinding.LayoutGuardStarBinding;
import com.zalveren.miaolive.databinding.LayoutGuardUserBinding;
import com.zalveren.miaolive.model.GuardBean;

import java.util.List;

public class GuardSeatAdapter extends MultiItemAdapter<GuardBean> {

    /**
     * The application context is used only for string lookups, so holding it does not keep an
     * activity alive.
     */
    private Context appContext;
    /**
     * When true, empty star seats hide their add icon.
     */
    private boolean emptySeatHidden;

    public GuardSeatAdapter(Context context, List<GuardBean> list) {
        super(list);
        this.appContext = context.getApplicationContext();
        addItemType(1, R.layout.layout_guard_user);
        addItemType(2, R.layout.layout_guard_star);
        addItemType(3, R.layout.layout_guard_add);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    protected void onBindItem(@NonNull ViewDataBinding binding, GuardBean item, int position) {
        if (binding instanceof LayoutGuardUserBinding) {
            LayoutGuardUserBinding userBinding = (LayoutGuardUserBinding) binding;

            // Rank 1 gets the silver frame and 2 the gold one; any other rank falls back to the
            // extreme frame.
            switch (item.getGuardRank()) {
                case 1:
                    userBinding.userLevelBg.setImageResource(R.drawable.silver_medal_head_icon);
                    break;
                case 2:
                    userBinding.userLevelBg.setImageResource(R.drawable.gold_medal_head_icon);
                    break;
                default:
                    userBinding.userLevelBg.setImageResource(R.drawable.extreme_medal_head_icon);
                    break;
            }

            // 0 shows as 1, 1 to 23 are shown as they are, and 24 or more is rounded up to days,
            // e.g. 50 → ceil(2.08) = 3.
            if (item.getRemainTimes() == 0) {
                userBinding.tvDay.setText(appContext.getString(R.string.guard_remain_simple_time, "1"));
            } else if (item.getRemainTimes() < 24 && item.getRemainTimes() > 0) {
                userBinding.tvDay.setText(appContext.getString(R.string.guard_remain_simple_time, String.format("%d", item.getRemainTimes())));
            } else {
                double day = Math.ceil(item.getRemainTimes() / 24d);

                userBinding.tvDay.setText(appContext.getString(R.string.guard_remain_simple_day, (int) day));
            }

            userBinding.tvName.setText(item.getMyName());
            userBinding.userHead.setImage(item.getSmallpic());
        } else if (binding instanceof LayoutGuardStarBinding) {
            LayoutGuardStarBinding starBinding = (LayoutGuardStarBinding) binding;

            // An empty seat gets the extreme big frame and, unless hidden, the add icon; its day
            // text and head image are not set, so they keep the values from any earlier bind of
            // that view.
            if (item.isEmpty()) {
                starBinding.userLevelBg.setImageResource(R.drawable.extreme_medal_head_big_icon);
                starBinding.ivAdd.setVisibility(emptySeatHidden ? View.GONE : View.VISIBLE);
            } else {
                if (item.getGuardRank() == 1) {
                    starBinding.userLevelBg.setImageResource(R.drawable.silver_medal_head_big_icon);
                } else if (item.getGuardRank() == 2) {
                    starBinding.userLevelBg.setImageResource(R.drawable.gold_medal_head_big_icon);
                } else {
                    starBinding.userLevelBg.setImageResource(R.drawable.extreme_medal_head_big_icon);
                }

                starBinding.ivAdd.setVisibility(View.GONE);

                if (item.getRemainTimes() == 0) {
                    starBinding.tvDay.setText(appContext.getString(R.string.guard_remain_simple_time, "1"));
                } else if (item.getRemainTimes() < 24 && item.getRemainTimes() > 0) {
                    starBinding.tvDay.setText(appContext.getString(R.string.guard_remain_simple_time, String.format("%d", item.getRemainTimes())));
                } else {
                    double day = Math.ceil(item.getRemainTimes() / 24d);

                    starBinding.tvDay.setText(appContext.getString(R.string.guard_remain_simple_day, (int) day));
                }

                starBinding.userHead.setImage(item.getSmallpic());
            }
            // The name is set for empty and filled star seats alike.
            starBinding.tvName.setText(item.getMyName());
        } else if (binding instanceof LayoutGuardAddBinding) {
            LayoutGuardAddBinding addBinding = (LayoutGuardAddBinding) binding;
        }
    }

    /**
     * Views already bound keep their add icon until they are bound again.
     */
    public void setEmptySeatHidden(boolean emptySeatHidden) {
        this.emptySeatHidden = emptySeatHidden;
    }
}
