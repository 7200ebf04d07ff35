/*
 * Binds banner items, registering the lottery layout for item type 1 and drawing its countdown as
 * minutes and seconds. Each bound lottery page is tagged Lottery, which lets refreshLotteryCount
 * find that page inside the pager and update its text from the draw manager's current draw without
 * rebinding.
 */
package com.zalveren.miaolive.ui.fragment.drawlottery.banner;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.MultiItemAdapter;
import com.zalveren.miaolive.databinding.ItemBannerLotteryBinding;
import com.zalveren.miaolive.model.LotteryDrawModel;
import com.zalveren.miaolive.model.RoomTurnInfo;
import com.zalveren.miaolive.ui.fragment.drawlottery.LotteryDrawManager;

import java.text.SimpleDateFormat;
import java.util.List;

public class LotteryBannerAdapter extends MultiItemAdapter<RoomTurnInfo> {

    public LotteryBannerAdapter(List<RoomTurnInfo> items) {
        super(items);
        addItemType(1, R.layout.item_banner_lottery);
    }

    /**
     * remainTime is treated as seconds and multiplied by 1000 into milliseconds; at zero or below
     * the old text is kept, but the tag is set either way.
     */
    private void updateRemainTime(ItemBannerLotteryBinding viewBinding, RoomTurnInfo item) {
        LotteryDrawModel drawModel = item.getModel();
        long remainTime = drawModel.getRemainTime();
        if (remainTime > 0) {
            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
            String formatText = format.format(remainTime * 1000);
            viewBinding.countTextView.setText(formatText);
        }
        viewBinding.frameLayout.setTag("Lottery");

    }

    /**
     * Reads the time from LotteryDrawManager's current draw instead of the bound item's model, and
     * returns unchanged when no tagged view is attached or no draw is current.
     */
    public void refreshLotteryCount(ViewPager2 viewPager) {
        ViewGroup lotteryItem = (ViewGroup) viewPager.findViewWithTag("Lottery");
        //主动更新倒计时
        if (lotteryItem != null) {
            TextView textView = lotteryItem.findViewById(R.id.count_text_view);
            LotteryDrawModel drawModel = LotteryDrawManager.getInstance().getCurrentDraw();
            if (drawModel == null) {
                return;
            }
            long remainTime = drawModel.getRemainTime();
            if (remainTime > 0) {
                SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                String formatText = format.format(remainTime * 1000);
                textView.setText(formatText);
            }
        }
    }

    @Override
    protected void bindItem(@NonNull ViewDataBinding binding, RoomTurnInfo item, int position) {

        // Only lottery bindings get a countdown here; other item types are left untouched.
        if (binding instanceof ItemBannerLotteryBinding) {
            ItemBannerLotteryBinding viewBinding = (ItemBannerLotteryBinding) binding;
            updateRemainTime(viewBinding, item);
        }
    }

}
