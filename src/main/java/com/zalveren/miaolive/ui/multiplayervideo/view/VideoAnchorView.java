/*
 * Wraps the item_video_anchor_view layout in a RelativeLayout and exposes its data binding, so
 * callers such as OnlineAnchorLayout set the avatar image and gender icon directly.
 */
package com.zalveren.miaolive.ui.multiplayervideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.ItemVideoAnchorViewBinding;

public class VideoAnchorView extends RelativeLayout {

    public ItemVideoAnchorViewBinding binding;


    public VideoAnchorView(Context context) {
        this(context, null);
    }

    public VideoAnchorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoAnchorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is false, so inflating does not add the root; the explicit addView then
        // adds it once as this view's only child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_video_anchor_view, this,
                false);
        addView(binding.getRoot());
    }


}
