/*
 * Lists followed anchors for PK with an avatar and a name, and reports row taps to an optional
 * OnAnchorClickListener. A tap is dropped when there is no network or when ClickThrottle says it
 * came too fast.
 */
package com.zalveren.miaolive.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.tg.base.util.NetworkUtils;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.PkFollowAnchorItemLayoutBinding;
import com.zalveren.miaolive.model.PkFollowAnchor;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.List;

/**
 * Desc: PK关注
 */
public class PkFollowAnchorAdapter extends BaseAdapter<PkFollowAnchor, PkFollowAnchorItemLayoutBinding> {
    private FragmentActivity activity;
    private OnAnchorClickListener anchorClickListener = null;
    private int avatarSize;

    public PkFollowAnchorAdapter(FragmentActivity activity, List<PkFollowAnchor> datas) {
        super(datas,R.layout.pk_follow_anchor_item_layout);
        this.activity = activity;
        // Converted from 33dp once and reused for every row's avatar request.
        avatarSize = DeviceUtils.dp2px(33.0F);
    }

    /**
     * Returns true when there is no network, after showing the network_error toast. False means
     * the caller may go on.
     */
    public boolean checkNetwork(){
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showResToast(R.string.network_error);
            return true;
        }
        return false;
    }

    @Override
    protected void convertItem(@NonNull PkFollowAnchorItemLayoutBinding binding, PkFollowAnchor item, int position) {
        binding.avatarView.setImage(item.getSmallPic(),avatarSize,avatarSize);
        binding.nameText.setText(item.getAnchorName());
        binding.nameText.setSelected(true);
        binding.getRoot().setOnClickListener(view-> {
            // An offline tap is rejected before the throttle is checked, and the listener is
            // reached only after both checks pass.
            if (checkNetwork()) return;
            if (ClickThrottle.isFastClickDefault()) return;
            if (anchorClickListener != null) { anchorClickListener.onAnchorClick(item);}
        });
    }


    public void setAnchorClickListener(OnAnchorClickListener listener) {
        this.anchorClickListener = listener;
    }


    public interface OnAnchorClickListener {
        void onAnchorClick(PkFollowAnchor item);
    }

}
