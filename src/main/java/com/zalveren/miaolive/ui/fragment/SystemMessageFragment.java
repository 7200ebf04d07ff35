/*
 * Lists system messages read from local storage, filling the list when the view is created and
 * again on pull-to-refresh, and tells an optional listener to clear its red dot each time. Each
 * row shows the time, title and HTML content, and a tap is routed by the message's content type to
 * a web page, a live room, an image dialog or the recharge screen.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.app.ui.adapter.ViewHolder;
import com.app.ui.fragment.RecyclerFragment;
import com.hudong.qianmeng.R;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.model.MessageInfo;
import com.zalveren.miaolive.ui.activity.RechargeH5Activity;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.view.HtmlTextView;
import com.zalveren.miaolive.util.WebNavigator;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SystemMessageFragment extends RecyclerFragment<MessageInfo> {

    /**
     * Optional; when it is null the red-dot notifications are skipped.
     */
    private RedDotListener redDotListener;


    @Override
    protected View createEmptyView() {
        // Inflated with no parent; the base class decides where the empty view is attached.
        return View.inflate(getActivity(), R.layout.system_nodata_item, null);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_systemmessage;
    }


    @Override
    protected void bindItem(ViewHolder holder, MessageInfo info, int position) {
        holder.setText(R.id.tv_time, info.getTime());
        holder.setText(R.id.tv_title, info.getTitle());
        // The tv_content view in the item layout must be an HtmlTextView, or this cast fails.
        HtmlTextView htmlTextView = (HtmlTextView) holder.getView(R.id.tv_content);
        htmlTextView.setHtmlText(info.getContent());
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, MessageInfo info,
                            int position) {
        super.onItemClick(parent, view, info, position);
        // Types 1 and 5 both open the message URL, 2 opens a room, 3 shows an image and 4 opens
        // recharge; any other type only runs the base click handling.
        switch (info.getContentType()) {
            case 1: {
                WebNavigator.open(getActivity(), info.getUrl());
                break;
            }
            case 2: {
                Anchor anchor = new Anchor();

                anchor.setRoomId(info.getRoomId());
                anchor.setServerId(info.getServerId());
                anchor.setUserIdx(info.getUserIdx());

                // When isLegal reports false for the room built from the message, nothing is
                // opened.
                if (!anchor.isLegal()) {
                    return;
                }
                startActivity(RoomActivity.getIntent(getActivity(), anchor));
                break;
            }
            case 3: {
                // getChildFragmentManager needs the fragment to be attached, so the image dialog
                // is shown only while it is added.
                if (isAdded()) {
                    ImageDialogFragment dialogFragment = ImageDialogFragment.newInstance(info.getImgurl());
                    dialogFragment.show(getChildFragmentManager());
                }

                break;
            }
            case 4: {
                startActivity(RechargeH5Activity.getIntent(getActivity()));
                break;
            }

            case 5: {
                WebNavigator.open(getActivity(), info.getUrl());
                break;
            }

        }

    }

    public void setRedDotListener(RedDotListener dotListener) {
        this.redDotListener = dotListener;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Clearing first keeps a refresh from appending a second copy of the stored messages.
        items.clear();
        List<MessageInfo> messageInfoList = LocalDataStore.getInstance(AppHolder.getInstance()).getSystemMessages();
        items.addAll(messageInfoList);
        updateView();
        if (redDotListener != null) {
            // Always reports position 0 to the listener.
            redDotListener.onDismissRedDot(0);
        }
        // Loading is synchronous, so the refresh indicator can be stopped right away.
        setRefreshing(false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<MessageInfo> messageInfoList = LocalDataStore.getInstance(AppHolder.getInstance()).getSystemMessages();
        // Appends without clearing, so this relies on items being empty when the view is created.
        items.addAll(messageInfoList);
        updateView();
        if (redDotListener != null) {
            redDotListener.onDismissRedDot(0);
        }
    }

    public interface RedDotListener {
        void onDismissRedDot(int position);
    }
}
