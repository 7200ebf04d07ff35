/*
 * Shows saved accounts one name per row and forwards taps to an optional PageListener. A tap on
 * the image reports onPageSelected, and a tap elsewhere on the row reports onPageChanged, each
 * with the bound position.
 */
package com.zalveren.miaolive.ui.adapter;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.callback.PageListener;
import com.zalveren.miaolive.databinding.ItemTextImageBinding;
import com.zalveren.miaolive.model.AddUserInfo;

import java.util.List;

public class LoginUserListAdapter extends BaseAdapter<AddUserInfo, ItemTextImageBinding> {
    /**
     * May be null. Both handlers read it at tap time, so a listener set after binding still
     * receives clicks.
     */
    private PageListener listener;

    public LoginUserListAdapter(List<AddUserInfo> data) {
        super(data, R.layout.item_text_image);
    }

    @Override
    protected void convertItem(@NonNull ItemTextImageBinding binding, AddUserInfo user, int position) {
        binding.text.setText(user.getUser());
        binding.image.setOnClickListener(v -> {
            if (listener!=null) listener.onPageSelected(position);
        });
        binding.getRoot().setOnClickListener(v->{
            if (listener!=null) listener.onPageChanged(position);
        });

    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }
}
