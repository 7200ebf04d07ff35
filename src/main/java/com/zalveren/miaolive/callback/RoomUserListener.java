/*
 * Callback contract that delivers room user changes one RoomUser at a time, plus a full clear and
 * seat moves with an insert index.
 */
package com.zalveren.miaolive.callback;

import com.zalveren.miaolive.model.RoomUser;

public interface RoomUserListener {

    void onClear();

    void onUserUpdate(RoomUser user);

    void onUserExit(RoomUser user);

    void onUserKick(RoomUser user);

    void onUserEnter(RoomUser user);

    void onUserSeatChanged(RoomUser user, int insertIndex);

}
