/*
 * Small popup listing recent gift recipients from GiftRecipientManager so the user can switch the
 * send target. Its height is computed from the size of the recent list, and showAboveView uses
 * that same height to place the window above the anchor. Picking a user other than the current one
 * records that user as recent and notifies the listener. Any pick dismisses the popup.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.zalveren.album.OnItemClickAdapter;
import com.app.ui.adapter.ItemClickListener;
import com.zalveren.miaolive.manager.GiftRecipientManager;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.ui.adapter.SwitchSendAdapter;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.List;

/**
 * @Description 切换发送列表弹窗
 */

public class SwitchSendPopup extends PopupWindow {

    //弹窗高度
    private int popupHeight;
    private RecyclerView recyclerView;
    private SwitchSendListener listener;

    public SwitchSendPopup(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.popup_switch_send_list, null);

        //切换列表
        List<RoomUser> recentList = GiftRecipientManager.getInstance().getRecentUsers();
        //列表item高度32dp + 5dp
        popupHeight = DeviceUtils.dp2px(recentList.size() * 32 + 5);

        setContentView(view);
        setWidth(DeviceUtils.dp2px(115.0f));
        setHeight(popupHeight);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_switch_send));

        // Requires getAllUsers() to be non-empty, since its first entry is taken as the current
        // recipient.
        int currentId = GiftRecipientManager.getInstance().getAllUsers().get(0).getIdx();
        recyclerView = view.findViewById(R.id.recycler_view_popup);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        OnItemClickAdapter adapter = new SwitchSendAdapter(recentList, currentId);
        recyclerView.setAdapter(adapter);
        // currentId is captured once at construction, so the check compares against the recipient
        // current when the popup was built.
        adapter.setOnItemClickListener((ItemClickListener<RoomUser>) (viewGroup, itemView, item, position) -> {
            if (item.getIdx() != currentId) {
                GiftRecipientManager.getInstance().addRecentUser(item);
                if (listener != null) {
                    listener.onSendTargetSelected(item);
                }
            }
            dismiss();
        });
    }

    public void setSwitchSendListener(SwitchSendListener listener) {
        this.listener = listener;
    }

    public void showAboveView(View anchor) {
        // The negative y offset lifts the window by its own height plus 20 dp; for three users its
        // top sits 121 dp above the anchor's bottom and its bottom 20 dp above it, aligned to the
        // anchor's end edge.
        showAsDropDown(anchor, 0, -(popupHeight + DeviceUtils.dp2px(20.0f)), Gravity.END);
    }

    public interface SwitchSendListener {
        void onSendTargetSelected(RoomUser user);
    }
}
