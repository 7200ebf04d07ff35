/*
 * Reuses SelfRoomFragment's switches, sending and 20906 handling for the all-rooms settings. It
 * changes only the scope it sends and matches, and which two RoomHideInfo flags fill the switches
 * at start.
 */
package com.zalveren.miaolive.ui.fragment.seat;

import android.os.Bundle;

import com.zalveren.miaolive.model.RoomHideInfo;

/**
 * The hide settings of SelfRoomFragment for all rooms (all-rooms flag 1).
 */
public class AllRoomFragment extends SelfRoomFragment {

    public static AllRoomFragment newInstance(Bundle args) {
        AllRoomFragment fragment = new AllRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int scope() {
        // Sent as the scope and compared with getVisType in SelfRoomFragment.onEvent, so only
        // all-rooms answers move these switches.
        return 1;
    }

    @Override
    protected boolean enterHidden(RoomHideInfo state) {
        return state.isAllEnterState();
    }

    @Override
    protected boolean roomHidden(RoomHideInfo state) {
        return state.isAllRoomState();
    }
}
