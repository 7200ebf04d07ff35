/*
 * Dialog callback that, on confirm, sends message 30018 over the shared BaseSocket for the target
 * user and seat, then closes the dialog. It then refreshes the fragment's beauty setting view from
 * its videoEnabled flag; cancel does nothing.
 */
package com.zalveren.miaolive.ui.multiplayervideo.fragment;

import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.multiplayervideo.dialog.FreeUpMicTipDF;
import com.zalveren.struct.FixedString;

class FreeUpMicConfirmListener implements FreeUpMicTipDF.FreeUpMicTipListener {
    final BaseChatVideoDfFragment fragment;
    final RoomUser user;
    final int index;
    final boolean withVideo;
    final FreeUpMicTipDF dialog;

    FreeUpMicConfirmListener(BaseChatVideoDfFragment fragment, RoomUser user, int closeIdx,
                             boolean withVideo, FreeUpMicTipDF dialog) {
        this.fragment = fragment;
        this.user = user;
        this.index = closeIdx;
        this.withVideo = withVideo;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // Arguments in order: the target user's idx, the current user's idx, the seat index passed
        // in as closeIdx, 1 or 0 from withVideo, then the constants 1, a 32-wide FixedString and
        // 0.
        BaseSocket.getInstance().sendMsg(30018, user.getIdx(),
                User.get().getIdx(), index,
                withVideo ? 1 : 0, 1, new FixedString("", 32), 0);
        dialog.dismiss();

        fragment.beautySettingView.setVideoModelView(fragment.videoEnabled);
    }

    @Override
    public void onCancel() {
    }


}
