/*
 * Shows a lottery's draw outcome in a centered dialog, reading a map of results keyed by tab type
 * 1 or 2 from the "data" argument. onViewCreated picks the tab to show and passes the chosen
 * result to bindResult. bindResult switches between a waiting, an invalid and a result layout, and
 * for results fills the winner list through LuckPersonAdapter. Tab clicks rebind from the same
 * map, so drawResults must be set before any click is handled, and a disabled tab marks the one on
 * screen. onStart sizes the window each time the dialog starts.
 */
package com.zalveren.miaolive.ui.fragment.lottery;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.FragmentLotteryDrawBinding;
import com.zalveren.miaolive.model.DrawLotteryResultModel;
import com.zalveren.miaolive.model.LotteryDrawModel;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawLotteryDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Results keyed by tab type; only the keys 1 and 2 are ever read, by onViewCreated and
     * onClick.
     */
    HashMap<Integer, DrawLotteryResultModel> drawResults;
    FragmentLotteryDrawBinding binding;

    /**
     * Exactly one of the three layouts stays visible. Waiting is checked first, so a result that
     * is both waiting and invalid shows the waiting layout. result must not be null, since its
     * flags are read directly.
     */
    private void bindResult(DrawLotteryResultModel result) {
        if (result.isWait()) {
            binding.layoutInvalid.setVisibility(View.GONE);
            binding.layoutWaiting.setVisibility(View.VISIBLE);
            binding.layoutResult.setVisibility(View.GONE);
        } else if (!result.isValid()) {
            binding.layoutInvalid.setVisibility(View.VISIBLE);
            binding.layoutWaiting.setVisibility(View.GONE);
            binding.layoutResult.setVisibility(View.GONE);
        } else {
            binding.layoutInvalid.setVisibility(View.GONE);
            binding.layoutWaiting.setVisibility(View.GONE);
            binding.layoutResult.setVisibility(View.VISIBLE);
            // Winners get a tip naming the prize: reward type 1 reads as coins and 2 as cash, so
            // an amount of 50 with type 1 gives "赶快领取50币吧~". Any other type, or a missing prize
            // model, keeps the generic tip set just above.
            if (result.isLucky()) {
                binding.tvResultTitle.setEnabled(true);
                binding.tvResultTitle.setText("恭喜你中奖啦！");
                binding.tvResultTip.setText("赶快领取你的幸运吧~");
                binding.ivResult.setImageResource(R.drawable.ic_lucky_person);
                LotteryDrawModel prize = result.getModel();
                if (prize != null) {
                    switch (prize.getRewardType()) {
                        case 1:
                            binding.tvResultTip.setText("赶快领取" + prize.getRewardAmount() + "币吧~");
                            break;
                        case 2:
                            binding.tvResultTip.setText("赶快领取" + prize.getRewardAmount() + "现金吧~");
                            break;
                    }
                }
            } else {
                binding.tvResultTitle.setEnabled(false);
                binding.tvResultTitle.setText("很遗憾，没有中奖");
                binding.tvResultTip.setText("人品积攒中，只待爆发啦");
                binding.ivResult.setImageResource(R.drawable.ic_bloned);
            }
            // A new layout manager and adapter are set on every bind, so switching tabs replaces
            // the list instead of updating it.
            binding.rvLuckyUsers.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvLuckyUsers.setAdapter(new LuckPersonAdapter(result.getLotteryUsers()));
        }
    }

    private void bindClickListeners() {
        binding.tabTypeTwo.setOnClickListener(this);
        binding.tabTypeOne.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicking tab one disables it and re-enables tab two, and the reverse for tab two. The
        // map needs an entry for the clicked key, because bindResult dereferences the value it is
        // given.
        if (v == binding.tabTypeOne) {
            bindResult(drawResults.get(1));
            binding.tabTypeOne.setEnabled(false);
            binding.tabTypeTwo.setEnabled(true);
        } else if (v == binding.tabTypeTwo) {
            bindResult(drawResults.get(2));
            binding.tabTypeOne.setEnabled(true);
            binding.tabTypeTwo.setEnabled(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lottery_draw, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // For example, if DeviceUtils.dp2px(40f) returns 120 on a screen 1080 pixels wide, the
        // width becomes 1080 - 2 × 120 = 840 pixels.
        params.width = getResources().getDisplayMetrics().widthPixels - 2 * DeviceUtils.dp2px(40f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // horizontalMargin is read by WindowManager as a fraction of the screen width, not pixels,
        // so the 40dp inset on each side is applied through the width instead.
        params.horizontalMargin = 0f;
        params.windowAnimations = R.style.PopupWindowAnimStyle;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
        // getArguments() and the "data" entry are used without checks, so the fragment must be
        // created with a map under that key.
        drawResults = (HashMap<Integer, DrawLotteryResultModel>) getArguments().getSerializable("data");
        // Each matching entry shows its own tab, hides the other and binds its result, so when
        // both keys are present the entry visited last decides which tab and result stay on
        // screen. Keys other than 1 and 2 are skipped.
        for (Map.Entry<Integer, DrawLotteryResultModel> result : drawResults.entrySet()) {
            if (result.getKey() == 2) {
                binding.tabTypeTwo.setVisibility(View.VISIBLE);
                binding.tabTypeOne.setVisibility(View.GONE);
                binding.tabTypeTwo.setEnabled(false);
                bindResult(drawResults.get(2));
            } else if (result.getKey() == 1) {
                binding.tabTypeOne.setVisibility(View.VISIBLE);
                binding.tabTypeTwo.setVisibility(View.GONE);
                bindResult(drawResults.get(1));
                binding.tabTypeOne.setEnabled(false);
            }
        }

        // The close icon dismisses directly and is not routed through onClick.
        binding.ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * One row per user from getLotteryUsers(), with users flagged by isLuck drawn in #FFFF5B44 and
     * the rest in #FF333333.
     */
    private class LuckPersonAdapter extends RecyclerView.Adapter {

        private List<DrawLotteryResultModel.LotteryUser> users;

        public LuckPersonAdapter(List<DrawLotteryResultModel.LotteryUser> users) {
            this.users = users;
        }

        @Override
        public int getItemCount() {
            // The list passed to the constructor must not be null, as its size is read directly.
            return users.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates LuckPersonViewHolder
            // instances.
            LuckPersonViewHolder viewHolder = (LuckPersonViewHolder) holder;
            DrawLotteryResultModel.LotteryUser user = users.get(position);
            if (user.isLuck()) {
                viewHolder.indexView.setTextColor(Color.parseColor("#FFFF5B44"));
                viewHolder.nameView.setTextColor(Color.parseColor("#FFFF5B44"));
            } else {
                viewHolder.indexView.setTextColor(Color.parseColor("#FF333333"));
                viewHolder.nameView.setTextColor(Color.parseColor("#FF333333"));
            }

            viewHolder.indexView.setText(String.valueOf(user.getIdx()));
            viewHolder.nameView.setText(user.getName());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LuckPersonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_luck_person, parent, false));
        }

        class LuckPersonViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;
            TextView indexView;

            /**
             * Each holder looks its two text views up once and reuses them on every later bind.
             */
            public LuckPersonViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.name);
                indexView = itemView.findViewById(R.id.idx);
            }
        }
    }

}
