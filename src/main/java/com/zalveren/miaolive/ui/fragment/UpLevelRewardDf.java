/*
 * Shows reward details in a centered dialog after loading them from LiveApi. Callers use
 * loadRewards with a type: type 1 fetches a list of level-up rewards, and any other type fetches
 * one gift box reward and appends it. The dialog is shown only when a non-null result arrives, and
 * onViewCreated then binds the loaded rewards into up to two slots. Errors show a toast, except
 * the silent cases for type 1, and dismiss the dialog only if it was added.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.FragmentUplevelRewardBinding;
import com.zalveren.miaolive.model.LevelReward;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;

import java.util.ArrayList;
import java.util.List;

public class UpLevelRewardDf extends BaseDialogFragment {
  private FragmentUplevelRewardBinding binding;
  /**
   * A type 1 result replaces this list, and other types append to it.
   */
  private List<LevelReward> rewards = new ArrayList<>();
  /**
   * loadRewards sets this before any request, and bindRewards reads it to choose the layout.
   */
  private int rewardType;
  
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_uplevel_reward, container, false);
    return binding.getRoot();
  }
  
  @Override
  public void onStart() {
    super.onStart();
    super.setWindowLayout(Gravity.CENTER, wrapContent, wrapContent);
  }
  
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.ivClose.setOnClickListener(v -> dismiss());
    // The dialog is added only after a result arrives, so rewards and rewardType are already set
    // when this runs.
    bindRewards();
  }
  
  private void bindRewards() {
    // A null or empty list leaves the inflated layout unfilled.
    if (rewards == null || rewards.size() == 0) {
      return;
    }
    if (rewardType == 1) {
      // For type 1 the title uses the user's current grade level, and the first reward fills the
      // first slot.
      binding.tvTitle.setText(getString(R.string.congratulation_reach_level, User.get().getGradeLevel()));
      binding.tvSubtitle.setText(R.string.gain);
      LevelReward rewardFirst = rewards.get(0);
      binding.ivRewardFirst.setImage(rewardFirst.getPropIcon());
      binding.tvNameFirst.setText(rewardFirst.getPropName());
      binding.tvDescFirst.setText(rewardFirst.getDescription());
      // With one reward the second slot is hidden; with two or more only index 1 is shown, and any
      // further entries are ignored.
      if (rewards.size() <= 1) {
        binding.llRewardSecond.setVisibility(View.GONE);
      } else {
        binding.llRewardSecond.setVisibility(View.VISIBLE);
        LevelReward rewardNext = rewards.get(1);
        binding.ivRewardSecond.setImage(rewardNext.getPropIcon());
        binding.tvNameSecond.setText(rewardNext.getPropName());
        binding.tvDescSecond.setText(rewardNext.getDescription());
      }
    } else {
      // For other types only the first entry is used: the title and subtitle show its grade, the
      // name slot shows its reward count, and the second slot is hidden.
      LevelReward rewardFirst = rewards.get(0);
      binding.llRewardSecond.setVisibility(View.GONE);
      binding.tvTitle.setText(R.string.level_reward);
      binding.tvSubtitle.setText(getString(R.string.reach_level_get, rewardFirst.getGrade()));
      binding.ivRewardFirst.setImage(rewardFirst.getPropIcon());
      binding.tvNameFirst.setText(getString(R.string.cumulative_coin, rewardFirst.getRewardCount()));
    }
    
  }
  
  /**
   * This is the entry point: it sets the type, fetches, and shows through the given manager only
   * on a non-null result. RxLife.toMain delivers the callbacks on the main thread.
   */
  public void loadRewards(FragmentManager fragmentManager, int type) {
    rewardType = type;
    if (rewardType == 1) {
      LiveApi.upLevelReward(User.get().getIdx(), User.get().getGradeLevel())
        .to(RxLife.toMain(this))
        .subscribe(result -> {
          if (result != null) {
            // A null result shows nothing, and the dialog stays unshown.
            rewards = result;
            showDialog(fragmentManager);
          }
        }, error -> {
          // Error 103 and null messages are silent. The dialog is shown only on a result, so
          // it is dismissed only once it was added.
          if (error.getLocalizedMessage() != null
            && !"103".equals(error.getLocalizedMessage())) {
            ToastUtils.showToast(error.getMessage());
          }
          if (isAdded()) dismiss();
        });
    } else {
      LiveApi.getGiftBoxReward(User.get().getIdx(), User.get().getGradeLevel())
        .to(RxLife.toMain(this))
        .subscribe(result -> {
          if (result != null) {
            // Appending means repeated calls on the same instance accumulate entries, while
            // bindRewards reads only the first.
            rewards.add(result);
            showDialog(fragmentManager);
          }
        }, error -> {
          // Unlike type 1, this branch toasts every error message.
          ToastUtils.showToast(error.getMessage());
          if (isAdded()) dismiss();
        });
    }
  }


}
