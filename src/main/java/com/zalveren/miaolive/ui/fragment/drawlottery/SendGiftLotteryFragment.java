/*
 * Builds a type 2 DrawLottery request for a gift draw and passes it to
 * DrawLotteryActivity.startDrawLottery. The request carries the chosen gift, an optional gift
 * count, an optional anchor index, a duration and a mode of 0 or 2, with condition 2 either way.
 * setupViews labels the options, hides the anchor field for lottery ranges 2 and 3, loads the
 * duration grid from the lottery time config and selects mode 0. bindListeners wires the options,
 * the gift picker and a text watcher that limits the gift count, then the send button, which reads
 * the fields at click time.
 */
package com.zalveren.miaolive.ui.fragment.drawlottery;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.SendGiftLotteryFragmentBinding;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.BaseConfig;
import com.zalveren.miaolive.model.DrawLottery;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.DrawLotteryActivity;
import com.zalveren.miaolive.ui.adapter.TimeRVAdapter;

import java.util.Arrays;

public class SendGiftLotteryFragment extends BaseFragment {
    SendGiftLotteryFragmentBinding binding;
    private String[] timeOptions;
    private TimeRVAdapter timeAdapter;
    private Gift selectedGift;

    private int duration = 0;
    private int mode = 0;
    /**
     * Both select methods set this to 2, so mode (0 or 2) is what tells the two options apart.
     */
    private int condition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.send_gift_lottery_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        bindListeners();
    }


    private void bindListeners() {
        binding.lotteryOne.radioButton.setOnClickListener(v -> selectSpecifiedCount());
        binding.lotteryTwo.radioButton.setOnClickListener(v -> selectCrowdMode());
        // The picker is opened with 0 here, while FiveHundredLotteryFragment passes 1.
        binding.giftNameText.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((DrawLotteryActivity) getActivity()).OpenGiftView(v, 0);
            }
        });

        binding.giftNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field is allowed, and the send button then leaves the gift count unset.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Clearing the field fires this watcher again with empty text, which returns at
                // once. A count can therefore never start with 0, as in "0" or "05".
                if (String.valueOf(s).startsWith("0")) {
                    binding.giftNumEdit.setText("");
                    return;
                }
                // The field is assumed to be digits only; a number longer than five digits is
                // clamped below without being parsed.
                String inputText = binding.giftNumEdit.getText().toString().trim();
                // For example, "123456" has six characters and becomes "99999". The watcher then
                // runs again, and "99999" is five long and not above 99999, so it stops there.
                if (inputText.length() > 5 || Integer.parseInt(inputText) > 99999) {
                    binding.giftNumEdit.setText(String.valueOf(99999));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.sendButton.setOnClickListener(v -> {
            DrawLottery build = new DrawLottery();
            build.setnMode(mode);
            build.setLotteryDuration(duration);
            build.setCondition(condition);
            build.setCurrentGift(selectedGift);
            if (getActivity() != null) {
                build.type = 2;
                String anchorId = binding.anchorIdEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(anchorId)) {
                    try {
                        // Non-digit or out-of-range anchor input ends the click without sending. A
                        // blank field leaves the anchor index unset.
                        build.setAnchorIdx(Integer.parseInt(anchorId));
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                // The text watcher keeps this field at 99999 or less with no leading zero.
                String giftNum = binding.giftNumEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(giftNum)) {
                    build.setGiftNum(Integer.parseInt(giftNum));
                }
                // FiveHundredLotteryFragment sets CHILD_TYPE_500 here instead.
                build.setSubCondition(DrawLotteryActivity.CHILD_TYPE_GIFT);

                ((DrawLotteryActivity) getActivity()).startDrawLottery(build);
            }

        });
    }


    private void setupViews() {
        binding.lotteryOne.titleText.setText("指定数量");
        binding.lotteryTwo.titleText.setText("众筹模式");
        // Hiding the anchor input leaves its text empty for ranges 2 and 3, so no anchor index is
        // sent for those users.
        if (User.get().getLotRange() == 2 || User.get().getLotRange() == 3) {
            binding.anchorText.setVisibility(View.GONE);
            binding.anchorIdEdit.setVisibility(View.GONE);
        }


        BaseConfig baseConfig = AppConfigManager.getInstance().getConfig(SwitchId.LOTTERY_TIME_CONFIG);
        if (baseConfig != null) {
            String param = baseConfig.getData();
            timeOptions = param.split(",");
            timeAdapter = new TimeRVAdapter(Arrays.asList(
                    timeOptions
            ));
            timeAdapter.setOnItemSelectListener(position -> {
                duration = (int) Long.parseLong(timeOptions[position]);
            });
            binding.timeList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            binding.timeList.setAdapter(timeAdapter);
        }
        //---------------------Set the default radioButton selected--------
        selectSpecifiedCount();
        if (timeAdapter != null && timeAdapter.getItemCount() > 0) {
            duration = (int) Long.parseLong(timeOptions[0]);
        }
    }

    private void selectSpecifiedCount() {
        mode = 0;
        condition = 2;
        binding.contentText.setText("用户送指定数量的礼物参与抽奖，倒计时结束后开奖");
        binding.lotteryOne.radioButton.setChecked(true);
        binding.lotteryTwo.radioButton.setChecked(false);
    }

    private void selectCrowdMode() {
        // Mode 2 is the only value this fragment sends apart from 0. The condition stays at 2.
        mode = 2;
        condition = 2;
        binding.contentText.setText("用户送礼参与抽奖，送礼数越多，中奖概率越高；众筹数量达到指定数量时，自动开奖");
        binding.lotteryOne.radioButton.setChecked(false);
        binding.lotteryTwo.radioButton.setChecked(true);
    }

    /**
     * Stores the gift for the next send and shows its name. The binding must exist, so this only
     * works after onCreateView.
     */
    public void setGift(String name, Gift mGift) {
        this.selectedGift = mGift;
        binding.giftNameText.setText(name);
    }
}
