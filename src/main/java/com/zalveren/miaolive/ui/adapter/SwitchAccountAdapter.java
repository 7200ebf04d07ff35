/*
 * Lists saved accounts for switching, showing idx, head photo, nickname, a login-type label and a
 * marker for the current login. The isEditing flag comes from the constructor or setEditing and,
 * on every row, swaps the login info for a status icon. The binding receives the row position and
 * the base adapter's onItemClickListener.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemSwitchAccountBinding;
import com.zalveren.miaolive.model.SimpleUser;
import com.zalveren.miaolive.util.AppPackageUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SwitchAccountAdapter extends BaseAdapter<SimpleUser, ItemSwitchAccountBinding> {

    private Context context;
    private boolean isEditing;

    public SwitchAccountAdapter(Context context, List<SimpleUser> list, boolean isEditing) {
        super(list, R.layout.item_switch_account);
        this.context = context;
        this.isEditing = isEditing;
    }

    /**
     * Maps a login type code to a label string resource. Codes not listed, such as 4, 5 or 12,
     * give an empty string. For code 0, the plat_account string is used when
     * AppPackageUtils.isMoreInLiveApp() is true, and a fixed literal otherwise.
     */
    private String getLoginTypeText(int type) {
        switch (type) {
            case 1:
                return context.getString(R.string.share_qq);
            case 2:
                return context.getString(R.string.share_weixin);
            case 3:
                return context.getString(R.string.share_sina);
            case 6:
                return context.getString(R.string.facebook);
            case 7:
                return context.getString(R.string.twitter);
            case 8:
                return context.getString(R.string.google);
            case 0:
                return AppPackageUtils.isMoreInLiveApp() ? context.getString(R.string.plat_account) : "9158";
            case 11:
                return context.getString(R.string.line_name);
            case 13:
                return context.getString(R.string.plat_account);
            default:
                return "";
        }
    }

    @Override
    protected void bindItem(@NonNull @NotNull ItemSwitchAccountBinding itemBinding, SimpleUser simpleUser, int position) {
        itemBinding.setAccountIndex(position);
        itemBinding.setAccount(onItemClickListener);
        itemBinding.accountIdxText.setText(String.valueOf(simpleUser.getIdx()));
        itemBinding.headImage.setImage(simpleUser.getHeadPhoto());
        // The nickname goes into accountTypeText, and the login label goes into accountNameText on
        // the next line.
        itemBinding.accountTypeText.setText(simpleUser.getNickName());
        itemBinding.accountNameText.setText(getLoginTypeText(simpleUser.getLoginType()));
        itemBinding.currentIcon.setVisibility(simpleUser.isCurrentLogin() ? View.VISIBLE : View.GONE);
        // statusIcon and loginInfoLayout always take opposite visibility.
        itemBinding.statusIcon.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        itemBinding.loginInfoLayout.setVisibility(isEditing ? View.GONE : View.VISIBLE);
    }

    /**
     * Only changes the flag; rows show the new mode once they are bound again.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
    }
}
