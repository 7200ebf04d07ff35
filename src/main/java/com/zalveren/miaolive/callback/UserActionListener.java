/*
 * Callback contract for actions on a RoomUser, including a rank request that carries a live id,
 * plus a close request.
 */
package com.zalveren.miaolive.callback;

import com.zalveren.miaolive.model.RoomUser;

public interface UserActionListener {

    void onClose();

    void onUserFollow(RoomUser roomUser);

    void onUserRank(RoomUser roomUser, int liveId);

    void onUserMute(RoomUser roomUser);

    void onUserLongClick(RoomUser roomUser);

    void onUserClick(RoomUser roomUser);
}
