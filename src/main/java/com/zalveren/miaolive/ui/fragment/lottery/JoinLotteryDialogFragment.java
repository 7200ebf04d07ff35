/*
 * Lets a viewer join one of up to two running lotteries, keyed by tab type 1 or 2 in the "data"
 * argument, inside a centered dialog. onViewCreated passes the map to showLotteries, which picks a
 * tab from the "tab" argument and calls bindLottery. bindLottery sets currentLottery, restarts the
 * countdown and fills the reward, condition and join texts, loading currentGift through
 * showRequirement for gift conditions. The join button routes by condition and nMode to the
 * LotteryActionListener, which must be set through setListener before a join click and is cleared
 * in onDestroy. EventBus events update the models in lotteryMap and refresh the view when they
 * concern currentLottery.
 */
package com.zalveren.miaolive.ui.fragment.lottery;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.zalveren.miaolive.databinding.FragmentJoinLotteryBinding;
import com.zalveren.miaolive.manager.GiftManager;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.JoinLotterySuccess;
import com.zalveren.miaolive.model.LotteryDrawModel;
import com.zalveren.miaolive.model.UpdateLotteryNum;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.util.NumberFormatUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinLotteryDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private FragmentJoinLotteryBinding binding;

    /**
     * Lotteries keyed by tab type. The same model objects are bound to the view and updated in
     * place by the EventBus handlers, so a later tab switch shows the updated values.
     */
    private HashMap<Integer, LotteryDrawModel> lotteryMap;
    /**
     * The lottery on screen; onClick and both event handlers read it, so bindLottery must have set
     * it before any of them runs.
     */
    private LotteryDrawModel currentLottery;
    private Disposable countdownDisposable;
    /**
     * Gift matching the current lottery's giftId, reloaded only by showRequirement (gift
     * conditions) or confirmGiftSend; it stays null when GiftManager has no such gift.
     */
    private Gift currentGift;
    /**
     * Created on the first countdown tick and reused for every later tick.
     */
    private SimpleDateFormat timeFormat;

    private LotteryActionListener actionListener;

    public void setListener(LotteryActionListener listener) {
        this.actionListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_join_lottery, container, false);
        return binding.getRoot();
    }

    private void showLotteries(HashMap<Integer, LotteryDrawModel> lotteryMap) {
        this.lotteryMap = lotteryMap;
        for (Map.Entry<Integer, LotteryDrawModel> model : lotteryMap.entrySet()) {
            if (model.getKey() == 2) {
                binding.tabTypeTwo.setVisibility(View.VISIBLE);
            } else if (model.getKey() == 1) {
                binding.tabTypeOne.setVisibility(View.VISIBLE);
            }
        }
        // The "tab" argument selects the tab and defaults to 2; any value other than 2 selects tab
        // type 1. If the chosen key is absent, bindLottery returns false and nothing is bound.
        int tabIndex = getArguments().getInt("tab", 2);
        if (tabIndex == 2) {
            binding.tabTypeOne.setEnabled(true);
            binding.tabTypeTwo.setEnabled(false);
            bindLottery(lotteryMap.get(2));
        } else {
            binding.tabTypeTwo.setEnabled(true);
            binding.tabTypeOne.setEnabled(false);
            bindLottery(lotteryMap.get(1));
        }
    }

    private boolean bindLottery(LotteryDrawModel lotteryModel) {
        if (lotteryModel == null) return false;
        currentLottery = lotteryModel;
        startCountdown(lotteryModel.getRemainTime());

        binding.tvLotteryName.setText(lotteryModel.getLotteryName());
        // Reward type 1 uses the R.string.user_cash label and any other type uses
        // R.string.rmb_money.
        String rewardTypeStr = getString(lotteryModel.getRewardType() == 1 ? R.string.user_cash : R.string.rmb_money);
        String rewardText = NumberFormatUtil.formatAmount(getActivity(), lotteryModel.getRewardAmount());

        // In nMode 1 the reward always reads as one share, otherwise as getRewardCount() shares. A
        // formatted amount of "100" with three shares reads "100" + label + "*3份".
        if(lotteryModel.getnMode() == 1){
            binding.tvReward.setText(rewardText + rewardTypeStr + "*" + "1份");
        }else {
            binding.tvReward.setText(rewardText + rewardTypeStr + "*" + lotteryModel.getRewardCount() + "份");
        }
        binding.ivClose.setOnClickListener(this);
        binding.tvJoin.setOnClickListener(this);
        binding.tvJoin.setBackgroundResource(R.drawable.bg_join_lottery);
        // The crowdfunding block is hidden on every bind and only shown again by showRequirement
        // for nMode 2, so it does not linger after switching to a lottery of another kind.
        binding.layoutGift.layoutCrowdfunding.setVisibility(View.GONE);
        // After joining, only nMode 2 keeps the button enabled, showing how many gifts were
        // already given so more can be added. Every other mode shows a disabled "已参与".
        if (lotteryModel.isJoin()) {
            if (currentLottery.getnMode() == 2) {
                binding.tvJoin.setText("一键参与\n(已参与赠送" + lotteryModel.getMyJoinNum() + "个" + currentLottery.getGiftName() + ")");
                binding.tvJoin.setEnabled(true);
            } else {
                binding.tvJoin.setText("已参与");
                binding.tvJoin.setEnabled(false);
            }
            binding.ivJoined.setVisibility(View.VISIBLE);
        } else {
            binding.tvJoin.setText("一键参与");
            binding.tvJoin.setEnabled(true);
            binding.ivJoined.setVisibility(View.GONE);
        }
        // A condition outside 1 to 4, or condition 2 with an nMode outside 0 to 2, leaves
        // tvCondition holding whatever text an earlier bind set.
        switch (lotteryModel.getCondition()) {
            case 1:
                binding.tvCondition.setText("公聊发言：" + lotteryModel.getChatContent());
                break;
            case 2:  //条件2 是送礼参与
                switch (lotteryModel.getnMode()) {
                    case 0:
                        showRequirement(0, lotteryModel);
                        break;
                    case 1:
                        showRequirement(1, lotteryModel);
                        break;
                    case 2:
                        showRequirement(2, lotteryModel);
                        break;
                }
                break;
            case 3: //条件3 为充值
                binding.tvCondition.setText("充值：" + lotteryModel.getDepositCoin() + "元以上");
                break;
            case 4: //关注主播
                binding.tvCondition.setText("关注当前主播并分享直播间");
                break;
        }
        binding.tvJoinNum.setText("已有 " + lotteryModel.getJoinNum() + " 人参与抽奖");

        // currentGift is only reloaded for condition 2, so for other conditions this shows the
        // icon of a gift loaded by an earlier bind, if any.
        if (currentGift != null) {
            binding.layoutGift.ivGift.setImage(currentGift.getIcon());
        }

        return true;
    }

    /**
     * type is the lottery's nMode: 1 for a race, 2 for crowdfunding, and 0 for plain gifting split
     * by subCondition (2 for a fixed gift count, 5 for a big win). Any other combination writes
     * only the "送礼：" prefix. A second line names the recipient: the nickname if present, otherwise
     * any anchor in the room when lotteryRange is 1, otherwise no restriction.
     */
    private void showRequirement(int type, LotteryDrawModel model) {
        int subCondition = model.getSubCondition();
        StringBuilder warnStr = new StringBuilder();
        loadGift(model.getGiftId());
        if (type == 1) {
            warnStr.append("竞速：").append(model.getGiftName()).append(" 中500倍及以上大奖");
        } else if (type == 2) {    //众筹
            warnStr.append("众筹：").append(model.getGiftName());
            binding.layoutGift.layoutCrowdfunding.setVisibility(View.VISIBLE);
            // currentLottery is the same object as model here, because bindLottery sets it first.
            // For 37 of 100 gifts the bar sits at 37 of 100, and the label "37/100" highlights its
            // first two characters, the length of "37".
            binding.layoutGift.progressCrowdfunding.setMax(currentLottery.getGiftNum());
            binding.layoutGift.progressCrowdfunding.setProgress(currentLottery.getAllnum());
            String allNumStr = currentLottery.getAllnum() + "/" + currentLottery.getGiftNum();
            binding.layoutGift.tvProgress.setText(highlightPrefix(allNumStr, String.valueOf(currentLottery.getAllnum()).length()));
        } else if (type == 0 && subCondition == 2) {   // 送礼参与
            warnStr.append("送礼：").append(model.getGiftName()).append("*").append(model.getGiftNum());
        } else if (type == 0 && subCondition == 5) {    //送礼中大奖
            warnStr.append("送礼：").append(model.getGiftName()).append(" 中500倍以上大奖");
        } else {
            warnStr.append("送礼：");
        }
        if (TextUtils.isEmpty(model.getNickName())) {
            if (model.getLotteryRange() == 1) {
                warnStr.append("\n送礼对象：房间任意主播");
            } else {
                warnStr.append("\n送礼对象：不限");
            }
        } else {
            warnStr.append("\n送礼对象：" + model.getNickName());
        }
        binding.tvCondition.setText(warnStr);
    }

    /**
     * Only one countdown runs at a time, because the previous subscription is disposed before a
     * new one starts. interval fires at once and then every second, take(time) stops after time
     * ticks, and the map turns tick n into time - 1 - n seconds left. For time = 3 the label shows
     * 2, 1, 0. With time = 0 nothing is emitted and the label keeps its previous text.
     */
    private void startCountdown(long time) {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        addDisposable(countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(time)
                .map(elapsed -> (time - 1 - elapsed))
                .to(RxLife.toMain(this))
                .subscribe(secondsLeft -> {
                    if (timeFormat == null) {
                        timeFormat = new SimpleDateFormat(getString(R.string.lottery_time), Locale.getDefault());
                    }
                    // Seconds left are turned into milliseconds before formatting with the
                    // R.string.lottery_time pattern, so 90 seconds are formatted as 90000 ms.
                    binding.tvCountdown.setText(timeFormat.format(secondsLeft * 1000));
                }));
    }

    /**
     * Leaves currentGift null when GiftManager has no gift with this id.
     */
    private void loadGift(int giftId) {
        currentGift = GiftManager.getInstance().getGiftById(giftId);
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowLayout(Gravity.CENTER, windowWidth, windowHeight);
    }


    /**
     * Colors the first prefixLength characters of content with #FF5B44. Callers pass the length of
     * the leading count, so only that number is highlighted.
     */
    private SpannableString highlightPrefix(String content, int prefixLength) {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5B44")), 0,
                prefixLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void bindClickListeners() {
        binding.tabTypeTwo.setOnClickListener(this);
        binding.tabTypeOne.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
        registerEventBus();
        GiftManager manager = GiftManager.getInstance();
        // Gifts are requested when the manager has none yet, because loadGift resolves gift ids
        // through this manager.
        if (manager.getGifts() == null) {
            manager.refreshGifts(true);
        }
        Bundle arguments = getArguments();
        // Lotteries are shown only when the arguments carry a non-empty map under "data".
        if (arguments != null && arguments.getSerializable("data") != null &&
                ((HashMap<?, ?>) arguments.getSerializable("data")).size() > 0) {
            showLotteries((HashMap<Integer, LotteryDrawModel>) arguments.getSerializable("data"));
        }
    }

    /**
     * Shows a tab only when the map has its key and disables every tab it shows; onClick then
     * re-enables the tab that is not selected.
     */
    private void updateTabState() {
        if (lotteryMap.containsKey(2)) {
            binding.tabTypeTwo.setVisibility(View.VISIBLE);
            binding.tabTypeTwo.setEnabled(false);
        } else {
            binding.tabTypeTwo.setVisibility(View.GONE);
        }

        if (lotteryMap.containsKey(1)) {
            binding.tabTypeOne.setVisibility(View.VISIBLE);
            binding.tabTypeOne.setEnabled(false);
        } else {
            binding.tabTypeOne.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the current gift and the lottery's anchor index to the host and closes the dialog;
     * joinRace does the same through its own callback.
     */
    private void joinCrowdfunding() {
        actionListener.joinCrowdfunding(currentGift, currentLottery.getAnchorIdx());
        dismiss();
    }

    private void joinRace() {
        actionListener.joinRace(currentGift, currentLottery.getAnchorIdx());
        dismiss();
    }

    private void confirmGiftSend() {
        // Total cost is unit price times the required gift count, for example 10 × 66 = 660 coins.
        // The gift is looked up again if it was not loaded at bind time; nothing happens if it is
        // still not found.
        if (currentGift == null) {
            loadGift(currentLottery.getGiftId());
            if (currentGift == null) return;
        }
        long giftPrice = currentGift.getPrice() * currentLottery.getGiftNum();
        String giftSendHint;
        // With a recipient nickname the prompt names that person; without one it only names the
        // gift and count.
        String nickName = currentLottery.getNickName();
        if (TextUtils.isEmpty(nickName)) {
            giftSendHint = "确定花费" + giftPrice + "币，" + "赠送" + currentLottery.getGiftName() + "*" + currentLottery.getGiftNum();
        } else {
            giftSendHint = "确定花费" + giftPrice + "币，" + "送礼给" + nickName + ":" + currentLottery.getGiftName() + "*" + currentLottery.getGiftNum();
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(giftSendHint)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // The required count is written into the gift object before sending, so the
                    // host receives the quantity with the gift. This dialog stays open afterwards.
                    currentGift.setCount(currentLottery.getGiftNum());
                    actionListener.sendGift(currentGift, currentLottery.getAnchorIdx());
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        // Tab clicks first reset both tabs with updateTabState, then re-enable the other tab if
        // the clicked one bound. If its key is missing, the states flip so the other tab looks
        // selected, while the view still shows currentLottery.
        if (v == binding.tabTypeOne) {
            updateTabState();
            boolean showed = bindLottery(lotteryMap.get(1));
            if (showed) {
                binding.tabTypeOne.setEnabled(false);
                binding.tabTypeTwo.setEnabled(true);
            } else {
                binding.tabTypeOne.setEnabled(true);
                binding.tabTypeTwo.setEnabled(false);
            }
        } else if (v == binding.tabTypeTwo) {
            updateTabState();
            boolean showed = bindLottery(lotteryMap.get(2));
            if (showed) {
                binding.tabTypeOne.setEnabled(true);
                binding.tabTypeTwo.setEnabled(false);
            } else {
                binding.tabTypeOne.setEnabled(false);
                binding.tabTypeTwo.setEnabled(true);
            }
        } else if (v == binding.tvJoin) {
            switch (currentLottery.getCondition()) {
                case 1: //聊天
                    actionListener.joinByChat(currentLottery.getChatContent());
                    break;
                case 2:
                    switch (currentLottery.getnMode()) {
                        case 0:    //送礼
                            if (currentLottery.getSubCondition() == 2) { //固定送礼参与
                                confirmGiftSend();
                            } else if (currentLottery.getSubCondition() == 5) {    //送礼中大奖
                                joinRace();
                            }
                            break;
                        case 1:     //竞速
                            joinRace();
                            break;
                        case 2:     //众筹
                            joinCrowdfunding();
                            break;
                    }
                    break;
                case 3: //充值
                    actionListener.recharge(currentLottery.getDepositCoin());
                    break;
                case 4: //关注
                    actionListener.followAnchor();
                    dismiss();
                    break;
            }
        } else {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the listener here stops the fragment from holding a reference to its host after
        // it is destroyed.
        actionListener = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JoinLotterySuccess success) {
        for (Map.Entry<Integer, LotteryDrawModel> model : lotteryMap.entrySet()) {
            if (model.getValue().getLotId() == success.getLotId()) {
                model.getValue().setJoin(true);
                if (currentLottery.getLotId() == success.getLotId()) {
                    if (currentLottery.getnMode() == 2) {
                        binding.tvJoin.setText("一键参与\n(已参与赠送" + success.getNum() + "个" + currentLottery.getGiftName() + ")");
                    } else {
                        binding.tvJoin.setText("已参与");
                        binding.tvJoin.setEnabled(false);
                    }
                    binding.ivJoined.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateLotteryNum model) {
        // Stores the new participant and gift totals on the matching lottery. When it is on
        // screen, the participant line is refreshed, and for crowdfunding the bar and highlighted
        // label are redrawn the same way showRequirement draws them.
        for (Map.Entry<Integer, LotteryDrawModel> lottery : lotteryMap.entrySet()) {
            if (lottery.getValue().getLotId() == model.getLotId()) {
                lottery.getValue().setJoinNum(model.getNum());
                lottery.getValue().setAllnum(model.getnAllNum());
                if (currentLottery.getLotId() == model.getLotId()) {
                    binding.tvJoinNum.setText("已有 " + lottery.getValue().getJoinNum() + " 人参与抽奖");
                    if (currentLottery.getnMode() == 2) {
                        binding.layoutGift.progressCrowdfunding.setMax(currentLottery.getGiftNum());
                        binding.layoutGift.progressCrowdfunding.setProgress(model.getnAllNum());
                        String allNumStr = model.getnAllNum() + "/" + currentLottery.getGiftNum();

                        binding.layoutGift.tvProgress.setText(highlightPrefix(allNumStr, String.valueOf(model.getnAllNum()).length()));
                    }
                }
                break;
            }
        }
    }

    /**
     * Callbacks the hosting screen implements to carry out each way of joining; anchorIndex comes
     * from the current lottery's getAnchorIdx().
     */
    public interface LotteryActionListener {
        void joinByChat(String chatContent);

        void joinCrowdfunding(Gift gift, int anchorIndex);

        void joinRace(Gift gift, int anchorIndex);

        void recharge(long nCoin);

        void sendGift(Gift gift, int anchorIndex);

        void followAnchor();
    }
}
