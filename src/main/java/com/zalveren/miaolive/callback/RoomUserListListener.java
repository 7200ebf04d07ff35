/*
 * Callback contract that delivers a loaded list of RoomUser objects tagged with a type code.
 */
package com.zalveren.miaolive.callback;

import com.zalveren.miaolive.model.RoomUser;

import java.util.ArrayList;

public interface RoomUserListListener {

    void onUsersLoaded(int type, ArrayList<RoomUser> data);

}
