/*
 * Callback that passes the selected RoomUser and its list position to a handler.
 */
package com.zalveren.miaolive.ui.textwatch;

import com.zalveren.miaolive.model.RoomUser;

public interface OnUserSelectedListener {

    /**
     * 列表项位置
     *
     * @param position 位置
     */
    void onUserSelected(RoomUser user, int position);
}
