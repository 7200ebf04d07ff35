/*
 * Fills follow or fan rows with the avatar, nickname, sex icon, level and status, and sets the
 * follow button's icon and spoken description. Both lists use the same layout, and the follows
 * flag changes only the description. The position and the base click listener go into the binding
 * so the layout dispatches taps.
 */
package com.zalveren.miaolive.ui.adapter;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.MeFollowListItemBinding;
import com.zalveren.miaolive.model.Fans;

import java.util.List;

public class MeFollowFansAdapter extends BaseAdapter<Fans, MeFollowListItemBinding> {

    /** On my follows the row's button unfollows; on my fans it follows back (mutual once both follow). */
    private final boolean follows;

    /**
     * Defaults to the fans list.
     */
    public MeFollowFansAdapter(List<Fans> data) {
        this(data, false);
    }

    public MeFollowFansAdapter(List<Fans> data, boolean follows) {
        super(data, R.layout.me_follow_list_item);
        this.follows = follows;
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
        // An eachFans value above 0 picks the mutual icon; 0 or below picks the add icon.
        binding.followButton.setImageResource(item.getEachFans() > 0 ? R.drawable.icon_action_each : R.drawable.icon_action_add);
        // In the fans list, eachFans 1 reads me_fans_mutual and eachFans 0 reads
        // me_fans_follow_back. In the follows list, every row reads me_follow_unfollow.
        binding.followButton.setContentDescription(binding.getRoot().getContext().getString(follows ? R.string.me_follow_unfollow
                : item.getEachFans() > 0 ? R.string.me_fans_mutual : R.string.me_fans_follow_back));
    }
}
