/*
 * Binds one hot-anchor row in the node list, and posts an event when the row is tapped. convert
 * reads an Anchor and sets the cover, game icon, red-packet icon, name width, family tag, area,
 * view count, nation flag and lock icon. Each optional part is hidden when its value is empty or
 * zero. onClick ignores nodes that are not anchors and taps that come too fast. It wraps the
 * anchor in an EventFamilyAnchor and posts it on the default EventBus.
 */
package com.zalveren.miaolive.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hudong.qianmeng.R;
import com.tg.base.model.Anchor;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.model.event.EventFamilyAnchor;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HotAnchorNodeProvider extends BaseNodeProvider {

    /**
     * Cover size in pixels, computed once when the class loads and used for both the width and the
     * height of the cover image.
     */
    private final static int coverSize = DeviceUtils.dp2px(120.0F);

    @Override
    public int getItemViewType() {
        // Anchor rows use view type 1. The adapter uses this value to send anchor nodes to this
        // provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hot_anchor_list_item;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        // A null node leaves the recycled row as it was.
        if (item == null) {
            return;
        }
        Anchor info = (Anchor) item;
        PhotoView cover = (PhotoView) helper.getView(R.id.sd_anchor_cover);
        cover.setImage(info.getBigPic(), coverSize, coverSize);
        PhotoView ivGame = (PhotoView) helper.getView(R.id.iv_game_icon);
        // A game id of 0 means there is no game. Otherwise the icon URL is the resource path
        // followed by the id and ".png", so id 12 ends in "/pic/game/12.png".
        if (info.getGameid() != 0) {
            ivGame.setVisibility(View.VISIBLE);
            ivGame.setImage(ServerUrls.getResUrl("/pic/game/") + info.getGameid() + ".png");
        } else {
            ivGame.setVisibility(View.GONE);
        }
        PhotoView ivRedPacket = (PhotoView) helper.getView(R.id.iv_red_packet_icon);
        if (CommonUtils.isNotEmpty(info.getIcon())) {
            ivRedPacket.setVisibility(View.VISIBLE);
            ivRedPacket.setImage(info.getIcon());
        } else {
            ivRedPacket.setVisibility(View.GONE);
        }
        TextView tvName = (TextView) helper.getView(R.id.tv_nickname);
        // Sets how wide the name may grow. An anchor with a level gets 7 ems on a 1.5-density
        // screen and 9 ems on other screens. An unsigned anchor with no level gets 5 ems. A signed
        // anchor with no level leaves the limit unchanged.
        if (info.getAnchorLevel() > 0) {
            tvName.setMaxEms(DeviceUtils.getDensity(context) == 1.5 ? 7 : 9);
        } else if (info.getIsSign() == 0) {
            tvName.setMaxEms(5);
        }
        tvName.setText(info.getAnchorName());

        TextView tvFamily = (TextView) helper.getView(R.id.tv_family);
        String familyName = info.getFamilyName();
        if (TextUtils.isEmpty(familyName)) {
            tvFamily.setVisibility(View.GONE);
        } else {
            tvFamily.setVisibility(View.VISIBLE);
            // Spaces are removed from the family name before it is shown. For example, "Star Cats"
            // is shown as "StarCats".
            tvFamily.setText(familyName.replace(" ", ""));
        }

        TextView tvArea = (TextView) helper.getView(R.id.tv_area);
        LinearLayout llLocation = (LinearLayout) helper.getView(R.id.ll_area);
        // The area row is hidden both when the area is empty and when it equals the app's
        // default-location string.
        if (TextUtils.isEmpty(info.getArea()) || context.getString(R.string.default_location).equals(info.getArea())) {
            llLocation.setVisibility(View.GONE);
        } else {
            llLocation.setVisibility(View.VISIBLE);
            tvArea.setText(info.getArea());
        }

        helper.setText(R.id.tv_view_num, NumberFormatUtil.formatCount(context, info.getTotalNum()));

        PhotoView flag = (PhotoView) helper.getView(R.id.iv_overseas);
        // The nation flag is set only when this check passes. When it fails, the flag view keeps
        // its visibility from the layout or from an earlier binding.
        if (AppPackageUtils.isMoreInLiveApp()) {
            if (!TextUtils.isEmpty(info.getNationFlag())) {
                flag.setVisibility(View.VISIBLE);
                flag.setImage(info.getNationFlag());
            } else {
                flag.setVisibility(View.GONE);
            }
        }

        if (info.isHasPwd()) {
            helper.setVisible(R.id.iv_lock, true);
        } else {
            helper.setVisible(R.id.iv_lock, false);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        if (data instanceof Anchor) {
            // Taps that come too soon after the last one are dropped, so a double tap posts only
            // one event.
            if (ClickThrottle.isFastClickDefault()) {
                return;
            }
            EventBus.getDefault().post(new EventFamilyAnchor((Anchor) data));
        }
    }
}
