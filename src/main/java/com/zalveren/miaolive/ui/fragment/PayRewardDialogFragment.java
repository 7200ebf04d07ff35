/*
 * Offers three reward gifts after a win and sends the chosen one to an anchor through BaseSocket.
 * onCreate picks the reward gifts and reads the quantity tiers from the GIFT_NUM switch, a
 * comma-separated list of integers. computeGiftNum maps the win amount to a 1-based tier index.
 * updateGiftCountView turns that index into a count, shows it as "xN" beside the chosen gift and
 * writes it onto the Gift, which the pay click then sends. The dialog closes on its own 5 seconds
 * after show unless a click cancels that timer.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.hudong.qianmeng.R;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.manager.GiftManager;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.net.BaseSocket;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PayRewardDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView giftNumText;
    private TextView firstPriceText;
    private TextView secondPriceText;
    private TextView thirdPriceText;
    /**
     * Each entry must be an integer string, because the entries are parsed with Integer.parseInt
     * on every tier lookup.
     */
    private String[] priceTiers;
    //  记录选择的礼物
    private Gift[] rewardGifts = new Gift[3];
    //礼物数量
    private int giftNum = 1;
    //选中的礼物
    private int selectedSlot = 1;
    /**
     * anchorIdx, anchorPlatform and winCoinCount come from the arguments and stay 0 when no bundle
     * is given.
     */
    private int anchorIdx;
    private int anchorPlatform;
    private int winCoinCount;
    //选中的边框
    private ImageView[] frameViews = new ImageView[3];
    /**
     * Created on the thread that builds the fragment. dismissTask is posted on it by show and
     * removed by onClick and onDestroyView.
     */
    private Handler handler = new Handler();

    Runnable dismissTask = this::dismissAllowingStateLoss;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Gift> gifts = GiftManager.getInstance().getGifts();
        Gift gift;
        int size = gifts.size();
        // Takes the first three gifts whose isReward is true, in list order; j counts the filled
        // slots. With fewer matches the remaining slots stay null, which the view and click code
        // check for.
        for (int index = 0,j = 0; index < size; index++) {
            gift = gifts.get(index);
            if (gift.isReward()) {
                rewardGifts[j++] = gift;
                if (j == 3) break;
            }
        }
        //  约定的倍数
        String numStr = AppConfigManager.getInstance().getSwitchData(SwitchId.GIFT_NUM);
        // String.split drops trailing empty strings, so "1,10,66," yields three tiers.
        priceTiers = numStr.split(",");
        Bundle bundle = getArguments();
        if (null == bundle) return;
        anchorIdx = bundle.getInt("anchorIdx");
        anchorPlatform = bundle.getInt("anchorPlatform");
        winCoinCount = bundle.getInt("winCoinCount");
    }

    @Override
    public void onClick(View v) {
        // Any click cancels the pending auto-dismiss, so the dialog stays open once the user
        // interacts.
        handler.removeCallbacks(dismissTask);
        //  初始化选中状态
        firstPriceText.setTextColor(getResources().getColor(R.color.pay_reward_unselected_coin));
        secondPriceText.setTextColor(getResources().getColor(R.color.pay_reward_unselected_coin));
        thirdPriceText.setTextColor(getResources().getColor(R.color.pay_reward_unselected_coin));
        // All three prices and frames are reset before the clicked one is highlighted; this
        // includes pay and close clicks.
        for (ImageView frameView : frameViews) {
            frameView.setVisibility(View.INVISIBLE);
        }

        Animation animation;
        switch (v.getId()) {
            case R.id.rl_first_gift:
                //  设置颜色选中
                firstPriceText.setTextColor(getResources().getColor(R.color.pay_reward_selected_coin));
                frameViews[0].setVisibility(View.VISIBLE);
                // Tapping the already selected gift steps to the next tier. Switching gifts
                // recomputes the tier from the win amount. Overflow past the last tier is wrapped
                // in updateGiftCountView.
                if (selectedSlot == 1) {
                    //  连续点击礼物图标，数量累加
                    giftNum = giftNum + 1;
                } else {
                    selectedSlot = 1;
                    giftNum = computeGiftNum(winCoinCount, rewardGifts);
                }
                updateGiftCountView(v, rewardGifts[0], giftNum);
                //  加载缩放动画
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_big);
                //  设置缩放
                frameViews[0].startAnimation(animation);
                break;
            case R.id.rl_second_gift:
                //  设置颜色选中
                secondPriceText.setTextColor(getResources().getColor(R.color.pay_reward_selected_coin));
                frameViews[1].setVisibility(View.VISIBLE);
                if (selectedSlot == 2) {
                    //  连续点击礼物图标，数量累加
                    giftNum = giftNum + 1;
                } else {
                    selectedSlot = 2;
                    giftNum = computeGiftNum(winCoinCount, rewardGifts);
                }
                updateGiftCountView(v, rewardGifts[1], giftNum);
                //  加载缩放动画
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_big);
                //  设置缩放
                frameViews[1].startAnimation(animation);
                break;
            case R.id.rl_third_gift:
                //  设置颜色选中
                thirdPriceText.setTextColor(getResources().getColor(R.color.pay_reward_selected_coin));
                frameViews[2].setVisibility(View.VISIBLE);
                if (selectedSlot == 3) {
                    //  连续点击礼物图标，数量累加
                    giftNum = giftNum + 1;
                } else {
                    selectedSlot = 3;
                    giftNum = computeGiftNum(winCoinCount, rewardGifts);
                }
                updateGiftCountView(v, rewardGifts[2], giftNum);
                //  加载缩放动画
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_big);
                //  设置缩放
                frameViews[2].startAnimation(animation);
                break;
            case R.id.iv_pay_reward:   //  付费打赏
                MobclickAgent.onEvent(getActivity(), "pay_reward_click");
                // selectedSlot runs from 1 to 3, so it maps to index 0 to 2. An empty slot ends
                // the click with the dialog still open. Otherwise the count last written by
                // updateGiftCountView is sent, with 2 for a package gift and 0 for others.
                Gift gift = rewardGifts[selectedSlot - 1];
                if (gift == null) return;
                // 发送礼物
                BaseSocket.getInstance().sendGift(anchorIdx, gift.getGiftId(), gift.getCount(), gift.getGiftType(), gift
                        .isPackageGift() ? 2 : 0, anchorPlatform);
                dismiss();
                AnalyticsEvents.trackSendGift();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
        }
    }

    /**
     * Returns a 1-based index into priceTiers. The win is halved and then divided by the second
     * reward gift's price, whichever slot was clicked. For example, tiers 1,10,66 with a win of
     * 400 and a price of 10 give 400/2/10 = 20, which is above 10 but within 66, so the index is
     * 2. A value below the first tier gives 1 and one above the last gives the tier count. Missing
     * gifts or tiers also give 1.
     */
    private int computeGiftNum(int winCoinCount, Gift[] rewardGifts) {
        if (winCoinCount < 0 || null == rewardGifts || rewardGifts.length < 2)
            return 1;

        //  计算中奖
        Gift gift = rewardGifts[1];
        if (gift == null)
            return 1;
        if (null == priceTiers)
            return 1;
        //  计算应该对应的礼物档位
        int temp = winCoinCount / 2 / gift.getPrice();
        if (temp < Integer.parseInt(priceTiers[0]))
            return 1;
        if (temp > Integer.parseInt(priceTiers[priceTiers.length - 1]))
            return priceTiers.length;
        else
            for (int i = 1; i < priceTiers.length; i++) {
                if (temp <= Integer.parseInt(priceTiers[i])) {
                    return i;
                }
            }
        return 1;
    }

    /**
     * Maps the 1-based tier index to a count. An index past the last tier resets both the
     * parameter and the field to 1, so repeated taps cycle; with three tiers the sequence is 2, 3,
     * then 1. Gift types 2 and above always get count 1.
     */
    private void updateGiftCountView(View v, Gift gift, int giftNum) {
        if (null == gift || null == priceTiers)
            return;

        if (giftNum > priceTiers.length) {
            this.giftNum = 1;
            giftNum = 1;
        }

        int count = 1;
        if (gift.getGiftType() < 2) {
            //  获取对应礼物数量
            count = Integer.parseInt(priceTiers[giftNum - 1]);
        }
        //  显示礼物数量
        giftNumText.setText("x" + count);
        //  设置礼物数量
        gift.setCount(count);
        //  设置显示位置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) giftNumText.getLayoutParams();
        // Aligns the count label's right edge with the clicked gift's layout. addRule with the
        // same verb replaces the previous ALIGN_RIGHT anchor.
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, v.getId());
        giftNumText.setLayoutParams(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.pay_reward_dialog_fragment, container, false);
        giftNumText = view.findViewById(R.id.tv_giftNum);
        TextView winCoinCountText = view.findViewById(R.id.tv_win_coin_count);
        // winCoinCount is formatted into the coin_num string, so it must already have been read
        // from the arguments in onCreate.
        winCoinCountText.setText(getString(R.string.coin_num, winCoinCount));
        PhotoView firstGiftIcon = view.findViewById(R.id.sd_first_gift);
        PhotoView secondGiftIcon = view.findViewById(R.id.sd_second_gift);
        PhotoView thirdGiftIcon = view.findViewById(R.id.sd_third_gift);
        firstPriceText = view.findViewById(R.id.tv_first_unit_price);
        secondPriceText = view.findViewById(R.id.tv_second_unit_price);
        thirdPriceText = view.findViewById(R.id.tv_third_unit_price);
        frameViews[0] = view.findViewById(R.id.iv_first_frame);
        frameViews[1] = view.findViewById(R.id.iv_second_frame);
        frameViews[2] = view.findViewById(R.id.iv_third_frame);

        View closeImg = view.findViewById(R.id.iv_close);
        View payImg = view.findViewById(R.id.iv_pay_reward);
        //  第一个图标
        View firstGiftLayout = view.findViewById(R.id.rl_first_gift);
        //  第二个图标
        View secondGiftLayout = view.findViewById(R.id.rl_second_gift);
        //  第三个图标
        View thirdGiftLayout = view.findViewById(R.id.rl_third_gift);

        // Icons and prices are filled only for slots that hold a gift.
        Gift firstGift = rewardGifts[0];
        if (null != firstGift) {
            //  礼物图标
            firstGiftIcon.setImage(firstGift.getHotIcon());
            //  设置单价
            firstPriceText.setText(String.valueOf(firstGift.getPrice()));
        }

        Gift secondGift = rewardGifts[1];
        if (null != secondGift) {
            //  礼物图标
            secondGiftIcon.setImage(secondGift.getHotIcon());
            //  设置单价
            secondPriceText.setText(String.valueOf(secondGift.getPrice()));
        }

        Gift thirdGift = rewardGifts[2];
        if (null != thirdGift) {
            //  礼物图标
            thirdGiftIcon.setImage(thirdGift.getHotIcon());
            //  设置单价
            thirdPriceText.setText(String.valueOf(thirdGift.getPrice()));
        }
        closeImg.setOnClickListener(this);
        payImg.setOnClickListener(this);
        firstGiftLayout.setOnClickListener(this);
        secondGiftLayout.setOnClickListener(this);
        thirdGiftLayout.setOnClickListener(this);
        // The first slot starts selected, matching selectedSlot = 1. The field giftNum and the
        // shown count both use the computed tier.
        int num = giftNum = computeGiftNum(winCoinCount, rewardGifts);
        //初始化选中
        updateGiftCountView(firstGiftLayout, rewardGifts[0], num);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the pending dismiss so it can't run after the view is gone.
        if (null != handler)
            handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // The 5-second auto-dismiss is posted only by this overload of show.
        // dismissAllowingStateLoss lets it fire even after the activity has saved its state.
        handler.postDelayed(dismissTask, 5000);
    }
}
