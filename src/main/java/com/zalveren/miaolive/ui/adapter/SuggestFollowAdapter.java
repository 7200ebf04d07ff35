/*
 * Binds suggested-follow entries to rows that show the nickname and head photo.
 */
package com.zalveren.miaolive.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemSuggestFollowBinding;
import com.zalveren.miaolive.model.SuggestFollowBean;

import java.util.List;

public class SuggestFollowAdapter extends BaseAdapter<SuggestFollowBean, ItemSuggestFollowBinding> {


    public SuggestFollowAdapter(@Nullable List<SuggestFollowBean> data) {
        super(data, R.layout.item_suggest_follow);
    }

    @Override
    protected void bindItem(@NonNull ItemSuggestFollowBinding binding, SuggestFollowBean bean, int poisition) {
        // Enabled is the inverse of isSelect, so a selected entry shows the image in its disabled
        // state.
        binding.selectImage.setEnabled(!bean.isSelect());
        binding.nicknameText.setText(bean.getNickname());
        binding.headImage.setImage(bean.getPhoto());
    }
}
