/*
 * A radio group picks the lottery type and swaps the matching form fragment into fl_content. The
 * form builds a lottery, and this activity completes and submits it. The activity holds the shared
 * fields (name, winner count, coins), while the form holds the type-specific settings, including
 * any gift chosen through OpenGiftView. Submission goes over the room socket and is asynchronous.
 * Success or an error arrives later as an EventBus event on the main thread, so the screen must be
 * registered on the bus to hear the answer.
 */
package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.ActivityDrawLotteryBinding;
import com.zalveren.miaolive.manager.GiftManager;
import com.zalveren.miaolive.model.DrawLottery;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventErrorMsg;
import com.zalveren.miaolive.model.event.EventLotteryMsg;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.fragment.drawlottery.FiveHundredLotteryFragment;
import com.zalveren.miaolive.ui.fragment.drawlottery.InteractionLotteryFragment;
import com.zalveren.miaolive.ui.fragment.drawlottery.RechargeLotteryFragment;
import com.zalveren.miaolive.ui.fragment.drawlottery.SendGiftLotteryFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * An anchor starts a lottery: the lottery's name, winners and coins, and one of the four forms by
 * lottery type. A form hands its DrawLottery to startDrawLottery, which sends it to the room server;
 * its answer (EventLotteryMsg) closes the screen.
 */
public class DrawLotteryActivity extends BaseActivity {

    /**
     * Sub-conditions of the gift lotteries, as JoinLotteryDialogFragment reads them: 2 a fixed gift
     * count, 5 a big win.
     */
    public static final int CHILD_TYPE_GIFT = 2;
    public static final int CHILD_TYPE_500 = 5;

    private ActivityDrawLotteryBinding binding;
    /**
     * The form now on screen. OpenGiftView casts it to hand over the picked gift, so it is
     * replaced every time the type changes.
     */
    private Fragment form;

    /**
     * The form of a lottery type (DrawLottery's type constants).
     */
    static Fragment formFor(int type) {
        // Every call returns a fresh fragment. An unknown type throws rather than returning null.
        switch (type) {
            case DrawLottery.FIVEHUNDRED_LOTTERY:
                return new FiveHundredLotteryFragment();
            case DrawLottery.SENDGIFT_LOTTERY:
                return new SendGiftLotteryFragment();
            case DrawLottery.INTERACTION_LOTTERY:
                return new InteractionLotteryFragment();
            case DrawLottery.RECHARGE_LOTTERY:
                return new RechargeLotteryFragment();
            default:
                throw new IllegalArgumentException("lottery type " + type);
        }
    }

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.draw_lottery);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindingInflate(R.layout.activity_draw_lottery);
        // Registered before any lottery can be sent, so the answers to sent lotteries reach
        // onEvent.
        eventBusRegister();
        if (GiftManager.getInstance().getGifts().isEmpty()) GiftManager.getInstance().refreshGifts(true); // the gift forms' picker
        binding.rgLotteryType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_five_hundred) showForm(DrawLottery.FIVEHUNDRED_LOTTERY);
            else if (checkedId == R.id.rb_send_gift) showForm(DrawLottery.SENDGIFT_LOTTERY);
            else if (checkedId == R.id.rb_interaction) showForm(DrawLottery.INTERACTION_LOTTERY);
            else if (checkedId == R.id.rb_recharge) showForm(DrawLottery.RECHARGE_LOTTERY);
        });
        // Checking the default button fires the listener above, so the 500x form shows on start
        // without a separate call. The listener therefore has to be set before this line.
        binding.rbFiveHundred.setChecked(true);
    }

    private void showForm(int type) {
        form = formFor(type);
        // commitNow performs the replace before returning, so the form field and the fragment on
        // screen match at once.
        getSupportFragmentManager().beginTransaction().replace(binding.flContent.getId(), form).commitNow();
    }

    /**
     * Picks a gift for the current gift form (0 the gift lottery, 1 the 500x lottery).
     */
    public void OpenGiftView(View anchor, int kind) {
        // The list is read when the popup opens. An empty list, such as while the refresh started
        // in onCreate is still pending, gives an empty popup.
        List<Gift> gifts = GiftManager.getInstance().getGifts();
        List<String> names = new ArrayList<>();
        for (Gift gift : gifts) names.add(gift.getName());
        ListPopupWindow popup = new ListPopupWindow(this);
        popup.setAnchorView(anchor);
        popup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            Gift gift = gifts.get(position);
            // The gift is handed over only when kind matches the form on screen. On a mismatch the
            // popup closes and nothing is set.
            if (kind == 1 && form instanceof FiveHundredLotteryFragment) {
                ((FiveHundredLotteryFragment) form).setGift(gift.getName(), gift);
            } else if (kind == 0 && form instanceof SendGiftLotteryFragment) {
                ((SendGiftLotteryFragment) form).setGift(gift.getName(), gift);
            }
            popup.dismiss();
        });
        popup.show();
    }

    /**
     * Completes a form's lottery with the name, winners and coins of this screen and the user's
     * lottery range, and sends it; a lottery without them, or a gift lottery without its gift, is
     * not sent.
     */
    public void startDrawLottery(DrawLottery lottery) {
        // Checks run in order: name, then counts, then gift. The first failure shows its toast and
        // returns before the lottery is changed.
        String name = binding.etLotteryName.getText().toString().trim();
        // Blank or non-numeric text parses to 0 and fails the check below, as does a negative
        // number. For example, " 12 " gives 12 and "1.5" gives 0.
        int rewardCount = parseInt(binding.etRewardCount.getText().toString());
        int rewardAmount = parseInt(binding.etRewardAmount.getText().toString());
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showResToast(R.string.lottery_name_empty);
            return;
        }
        if (rewardCount <= 0 || rewardAmount <= 0) {
            ToastUtils.showResToast(R.string.lottery_reward_empty);
            return;
        }
        // Only the 500x and gift lotteries require a gift. Other types may still carry one.
        boolean giftLottery = lottery.type == DrawLottery.FIVEHUNDRED_LOTTERY || lottery.type == DrawLottery.SENDGIFT_LOTTERY;
        if (giftLottery && lottery.getCurrentGift() == null) {
            ToastUtils.showResToast(R.string.lottery_gift_empty);
            return;
        }
        lottery.setLotteryName(name);
        lottery.setRewardCount(rewardCount);
        lottery.setRewardAmount(rewardAmount);
        // The range comes from the signed-in user, not from the form.
        lottery.setLotteryRange(User.get().getLotRange());
        // For any type that has a chosen gift, its id is copied. Otherwise the lottery's own
        // giftId is sent unchanged.
        if (lottery.getCurrentGift() != null) lottery.setGiftId(lottery.getCurrentGift().getGiftId());
        // Nothing here waits for the answer. The screen stays open until an EventLotteryMsg
        // reports success.
        BaseSocket.getInstance().createNewLottery(lottery.type, lottery.getLotteryRange(), lottery.getRewardType(),
                lottery.getCondition(), lottery.getSubCondition(), lottery.getRewardCount(), lottery.getRewardAmount(),
                lottery.getGiftId(), lottery.getGiftNum(), lottery.getAnchorIdx(), lottery.getDepositCoin(),
                lottery.getLotteryDuration(), lottery.getnMode(), lottery.getLotteryName(), lottery.getChatContent());
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            // This also covers numbers outside int range; "99999999999" gives 0.
            return 0;
        }
    }

    /**
     * A request of this screen was refused: the reason is shown and the screen closes.
     */
    public boolean handleNoPermission(Throwable throwable) {
        // Shows the message and closes the screen, returning true in every case.
        ToastUtils.showToast(throwable.getMessage());
        finish();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLotteryMsg event) {
        // Any other message leaves the screen open with no feedback.
        if ("MESSAGE_SUCCESS".equals(event.getMsg())) {
            ToastUtils.showResToast(R.string.lottery_created);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventErrorMsg event) {
        // An error only shows its text. The screen stays open, so the form can be corrected and
        // sent again.
        ToastUtils.showToast(event.getMsg());
    }
}
