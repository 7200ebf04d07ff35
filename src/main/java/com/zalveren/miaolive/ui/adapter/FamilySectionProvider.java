/*
 * Binds the header row of a family section in an expandable node list, and expands or collapses
 * that section when the row is tapped. For each section, convert shows the family avatar and name,
 * one of four backgrounds, the food and live counts, and up to five online-anchor pictures. It
 * also sets the arrow's selected state to match whether the node is expanded. onClick uses
 * lastClickedPosition to choose what to do: a repeated tap toggles the section, and a tap on a
 * different row expands it and collapses the others. Every tap posts the tapped node on the
 * default EventBus.
 */
package com.zalveren.miaolive.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hudong.qianmeng.R;
import com.tg.base.model.Anchor;
import com.tg.base.model.Pic;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.model.FamilyAnchorInfo;
import com.zalveren.miaolive.ui.multiplayervideo.view.OnlineAnchorLayout;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FamilySectionProvider extends BaseNodeProvider {

    /**
     * Adapter position of the previous tap. -1 means no row has been tapped yet, so the first tap
     * always counts as a new row.
     */
    private int lastClickedPosition = -1;

    @Override
    public int getItemViewType() {
        // Header rows use view type 0. The adapter uses this value to send a node to this provider
        // and not to another one.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.family_section_head;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        // Nodes sent to this provider must be FamilyAnchorInfo, or the cast throws.
        FamilyAnchorInfo info = (FamilyAnchorInfo) item;
        CircleImageView ivHead = (CircleImageView) helper.getView(R.id.iv_head);
        ivHead.setImage(info.getBigpic());
        // Sections cycle through four backgrounds by index. For example, index 5 gives 5 % 4 = 1,
        // which is bg2. A negative index gives a negative remainder, so it drops to the else
        // branch and gets bg4.
        if (info.getIndex() % 4 == 0) {
            helper.itemView.setBackgroundResource(R.drawable.icon_family_item_bg1);
        } else if (info.getIndex() % 4 == 1) {
            helper.itemView.setBackgroundResource(R.drawable.icon_family_item_bg2);
        } else if (info.getIndex() % 4 == 2) {
            helper.itemView.setBackgroundResource(R.drawable.icon_family_item_bg3);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.icon_family_item_bg4);
        }

        helper.setText(R.id.tv_food, NumberFormatUtil.formatCount(getContext(), info.getCatfood()));
        helper.setText(R.id.tv_name, info.getFamilyName());
        // An empty name is set explicitly so that a recycled row does not keep the previous
        // family's text.
        helper.setText(R.id.tv_myname, CommonUtils.isNotEmpty(info.getMyName()) ? info.getMyName() : "");

        PhotoView ivLive = (PhotoView) helper.getView(R.id.iv_live);
        ivLive.setWebpAnim(R.drawable.icon_voice_room_online);
        helper.setText(R.id.tv_live, getContext().getString(R.string.live_num, info.getLiveNum()));
        OnlineAnchorLayout onlineLayout = helper.getView(R.id.layout_online_anchor);
        List<Pic> picList = new ArrayList<>();
        // Caps the avatar strip at five pictures. With eight online users, the loop stops after
        // the fifth has been added.
        int max = 5;
        for (Anchor anchor : info.getOnlineUsers()) {
            Pic pic = new Pic();
            pic.setPic(anchor.getBigPic());
            picList.add(pic);
            if (picList.size() == max) {
                break;
            }
        }
        onlineLayout.setData(picList);
        // Selected means expanded, so the arrow drawable can show which way the section is open.
        if (item instanceof BaseExpandNode) {
            helper.getView(R.id.iv_arrow).setSelected(((BaseExpandNode) item).isExpanded());
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // A second tap on the same row flips its state, so a tap on an open section closes it.
        if (position == lastClickedPosition) {
            getAdapter().expandOrCollapse(position);
        } else {
            // A tap on a new row expands it and collapses the others, but only when the position
            // lies inside the adapter's current data.
            if (position < getAdapter().getData().size()) {
                getAdapter().expandAndCollapseOther(position);
            }
        }
        // Subscribers get the tapped node itself, whether the section opened or closed.
        EventBus.getDefault().post(data);

        // Recorded after the tap is handled, so the next tap is compared with this one.
        lastClickedPosition = position;
    }

    @Nullable
    @Override
    public BaseNodeAdapter getAdapter() {
        return super.getAdapter();
    }
}
