/*
 * Shows one lottery's details from the model passed in the arguments, and keeps the join count
 * current. onCreate registers for events and reads the model, and onViewCreated fills the text
 * fields once. After that, UpdateLotteryNum events for the same lottery id rewrite only the join
 * count text. Events can arrive before the view exists, so the handler checks the binding first.
 */
package com.zalveren.miaolive.ui.fragment.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.FragmentLotteryDetailBinding;
import com.zalveren.miaolive.model.LotteryDetailModel;
import com.zalveren.miaolive.model.UpdateLotteryNum;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One lottery's details (argument "lottery_detail"); the join count follows the room's count
 * updates for this lottery.
 */
public class LotteryDetailFragment extends BaseFragment {

    private FragmentLotteryDetailBinding binding;
    private LotteryDetailModel detail;

    public static LotteryDetailFragment newInstance(LotteryDetailModel detail) {
        Bundle args = new Bundle();
        // Stored as Serializable, so the model comes back with the fragment's arguments when the
        // fragment is recreated.
        args.putSerializable("lottery_detail", detail);
        LotteryDetailFragment fragment = new LotteryDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before any view exists, which is why onEvent checks that the
        // binding is not null.
        registerEventBus();
        // requireArguments throws if the fragment was created without newInstance.
        detail = (LotteryDetailModel) requireArguments().getSerializable("lottery_detail");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lottery_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvLotteryName.setText(detail.getLotName());
        // Range and reward amount are numbers and are turned into text; the other fields are shown
        // as they come.
        binding.tvLotteryRange.setText(String.valueOf(detail.getLotRange()));
        binding.tvLotteryType.setText(detail.getGiftName());
        binding.tvLotteryMoney.setText(String.valueOf(detail.getRewardAmount()));
        binding.tvLotteryCondition.setText(detail.getCTitle());
        binding.tvLotteryTime.setText(detail.getEndTime());
        // This is the count from the arguments. Later updates change only the text, not detail, so
        // a rebuilt view shows this count again.
        showJoinCount(detail.getJoinCount());
    }

    private void showJoinCount(int count) {
        // The count fills the lottery_join_count string's format argument.
        binding.tvLotteryPerson.setText(getString(R.string.lottery_join_count, count));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateLotteryNum update) {
        // Only updates whose lottery id matches this lottery's id are shown; for example, an
        // update for lottery 7 is ignored while lottery 5 is open.
        if (binding != null && update.getLotId() == detail.getId()) {
            showJoinCount(update.getNum());
        }
    }
}
