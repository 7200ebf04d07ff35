/*
 * Dialog callback for the free-mic tip that closes the dialog on confirm and records the chosen
 * user and seat index on the owning ChatRoomFragment. It then starts that fragment's permission
 * check and mic-up flow.
 */
package com.zalveren.miaolive.ui.multiplayervideo.fragment;

import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.ui.multiplayervideo.dialog.FreeUpMicTipDF;

class FreeUpMicApplyListener implements FreeUpMicTipDF.FreeUpMicTipListener {
    final ChatRoomFragment owner;
    final FreeUpMicTipDF dialog;
    final RoomUser user;
    final int index;

    FreeUpMicApplyListener(ChatRoomFragment owner, FreeUpMicTipDF dialog, RoomUser user,
                           int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.user = user;
        this.index = position;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        // Both fields are set before checkPermissionAndUpMic, which reads them.
        owner.pendingUpMicUser = user;
        owner.pendingSeatIndex = index;
        owner.checkPermissionAndUpMic();
    }

    @Override
    public void onCancel() {

    }
}
