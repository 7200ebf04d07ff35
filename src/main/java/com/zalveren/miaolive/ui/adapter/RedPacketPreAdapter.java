/*
 * Lists red packet preview entries, each with an avatar, a family name, a nickname, a prize count
 * and a grab button. A tap on grab is forwarded with that row's item to the OnGrabClickListener
 * the host has set.
 */
package com.zalveren.miaolive.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hudong.qianmeng.R;
import com.tg.base.view.ImageLoader;
import com.zalveren.miaolive.model.RedPacketPreItem;
import com.zalveren.miaolive.ui.view.RoundImageView;

public class RedPacketPreAdapter extends BaseQuickAdapter<RedPacketPreItem, BaseViewHolder> {
    private OnGrabClickListener clickListener;

    public RedPacketPreAdapter() {
        super(R.layout.dialog_red_pre_view_item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, RedPacketPreItem item) {
        RoundImageView avatarView = helper.getView(R.id.riv_head_pre_red_packet);
        TextView superAdminNameView = helper.getView(R.id.tv_family_name_pre_red_packet);
        TextView nameView = helper.getView(R.id.tv_name_pre_red_packet);
        TextView integrationView = helper.getView(R.id.tv_score_pre_red_packet);
        TextView grabBtn = helper.getView(R.id.tv_grab_red_packt);

        ImageLoader.loadDefault(item.getPhoto(), avatarView);
        superAdminNameView.setText(item.getFamilyName());
        nameView.setText(item.getNickName());
        // A count of 3 displays as 奖品分数:3份.
        integrationView.setText("奖品分数:" + item.getCount() + "份");
        // The listener field is read at tap time, so a listener set after binding still gets
        // clicks. With no listener set, the tap is ignored.
        grabBtn.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onGrabClick(item);
            }
        });
    }

    public void setClickListener(OnGrabClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callback for the grab button, given the item bound to the tapped row.
     */
    public interface OnGrabClickListener {
        void onGrabClick(RedPacketPreItem item);
    }
}
