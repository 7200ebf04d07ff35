/*
 * Immutable pair of indexes, one for the originator and one for the target of a kick-out, fixed in
 * the constructor.
 */
package com.zalveren.miaolive.model.event;

public class KickOut {

    private int fromIdx;
    private int kickOutIdx;

    public KickOut(int fromIdx, int kickOutIdx) {

        this.fromIdx = fromIdx;
        this.kickOutIdx = kickOutIdx;
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public int getKickOutIdx() {
        return kickOutIdx;
    }
}
