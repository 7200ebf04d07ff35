package com.zalveren.miaolive.ui.adapter;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.MeFollowListItemBinding;
import com.zalveren.miaolive.model.Fans;

import java.util.List;

/**
 * The follow list binds its click handling through data binding with the shared item listener.
 */
public class MeFollowFansAdapter extends BaseAdapter<Fans, MeFollowListItemBinding> {

    public MeFollowFansAdapter(List<Fans> data) {
        super(data, R.layout.me_follow_list_item);
    }

    @Override
    protected void convertItem(@NonNull MeFollowListItemBinding binding, Fans item, int position) {
        binding.setPosition(position);
        binding.setListener(onItemClickListener);
        binding.avatarView.setImage(item.getSmallPic());
        binding.nickView.setText(item.getAnchorName());
        binding.sexView.setImageResource(item.isBoy() ? R.drawable.boy : R.drawable.girl);
        binding.gradeLevelView.initLevelRes(item.getLevel(), item.getGradeLevel());
        binding.statusView.setStatus(item.getMyState());
        // Any positive each-fans value shows the mutual-follow icon, while zero or a negative
        // value shows the add icon.
        binding.followButton.setImageResource(item.getEachFans() > 0 ? R.drawable.icon_action_each : R.drawable.icon_action_add);
    }
}
