/*
 * Shows each login-info string unchanged as the text of one row.
 */
package com.zalveren.miaolive.ui.adapter;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemUserLoginInfoBinding;

import java.util.List;

public class UserLoginInfoAdapter extends BaseAdapter<String, ItemUserLoginInfoBinding> {

    public UserLoginInfoAdapter(List<String> list) {
        super(list, R.layout.item_user_login_info);
    }

    @Override
    protected void bindItem(@NonNull ItemUserLoginInfoBinding binding, String s, int position) {
        binding.tvText.setText(s);
    }
}
