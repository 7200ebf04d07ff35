/*
 * Lists room users by nickname and highlights the row whose idx equals the user idx given at
 * construction.
 */
package com.zalveren.miaolive.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemSwitchSendBinding;
import com.zalveren.miaolive.model.RoomUser;

import java.util.List;

public class SwitchSendAdapter extends BaseAdapter<RoomUser, ItemSwitchSendBinding> {

    /**
     * Set once in the constructor; no setter changes it later.
     */
    private int currentUserIdx;

    public SwitchSendAdapter(List<RoomUser> list, int currentUserIdx) {
        super(list, R.layout.item_switch_send);
        this.currentUserIdx = currentUserIdx;
    }


    @Override
    protected void bindItem(@NonNull ItemSwitchSendBinding switchSendBinding, RoomUser roomUser, int position) {
        switchSendBinding.textView.setText(roomUser.getNickname());
        // Both branches set the background and text colour, so a recycled row that was highlighted
        // returns to a transparent background with #333333 text.
        if (roomUser.getIdx() == currentUserIdx) {
            switchSendBinding.textView.setBackgroundResource(R.color.color_ededed);
            switchSendBinding.textView.setTextColor(Color.parseColor("#EE5050"));
        } else {
            switchSendBinding.textView.setBackgroundColor(Color.TRANSPARENT);
            switchSendBinding.textView.setTextColor(Color.parseColor("#333333"));
        }
    }
}
