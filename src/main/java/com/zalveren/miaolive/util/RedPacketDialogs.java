/*
 * Fetches the red packet preview list. If it has entries, a preview dialog is shown; if the list
 * is empty or the request fails, the active dialog opens directly. In the preview, confirming
 * opens the active dialog, and picking an item goes to the caller's listener unless the item's
 * anchor is the current user.
 */
package com.zalveren.miaolive.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.tg.base.util.ToastUtils;

import com.zalveren.miaolive.model.RedPacketPreItem;
import com.zalveren.miaolive.model.RedPacketPreList;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.fragment.redactive.RedPacketActiveDialogFragment;
import com.zalveren.miaolive.ui.fragment.redactive.RedPacketPreDialogFragment;

/**
 * 红包活动弹窗逻辑
 */
public class RedPacketDialogs {

    public interface OnRedPacketItemListener {
        void onItemSelected(RedPacketPreItem item);
    }

    private static void showPreDialog(FragmentManager fm, RedPacketPreList list, OnRedPacketItemListener listener) {
        RedPacketPreDialogFragment fragment = new RedPacketPreDialogFragment();
        fragment.setData(list);
        fragment.setListener(new RedPacketPreDialogFragment.ItemSelectListener() {

            @Override
            public void onConfirmed() {
                // Guards the confirm callback, which can run long after the dialog was built.
                if (fm == null) return;
                showActiveDialog(fm);
            }

            @Override
            public void onItemSelected(@NonNull RedPacketPreItem item) {
                if (listener == null) return;
                // Picking the current user's own anchor entry only shows a toast and is not
                // forwarded.
                if (item.getAnchorId() == User.get().getIdx()) {
                    ToastUtils.showToast("直播中无法跳转");
                    return;
                }
                listener.onItemSelected(item);
            }
        });
        fragment.show(fm);
    }

    public static void loadAndShowPreDialog(FragmentManager fm, OnRedPacketItemListener listener) {
        // Results are observed on the main thread because the callbacks show dialogs. fm is
        // captured here and used only after the request completes, so it must still be usable
        // then.
        LiveApi.getRedPacketPreList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // A null or empty list counts the same as a failed request.
                    if (list != null && list.size() > 0) {
                        showPreDialog(fm, list, listener);
                    } else {
                        showActiveDialog(fm);
                    }
                }, throwable -> showActiveDialog(fm));
    }

    private static void showActiveDialog(FragmentManager fm) {
        new RedPacketActiveDialogFragment().show(fm);
    }
}
