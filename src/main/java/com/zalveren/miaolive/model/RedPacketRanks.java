/*
 * Groups a ranking list with an own-cash value and an index. ranks is null until setRanks, and the
 * setter stores the list reference itself, so later changes to that list show through getRanks.
 */
package com.zalveren.miaolive.model;

import java.util.ArrayList;

public class RedPacketRanks {
    private ArrayList<RedPacketRank> ranks;
    private int ownCash;
    private int index;

    public int getIndex() {
        return index;
    }

    public int getOwnCash() {
        return ownCash;
    }

    public ArrayList<RedPacketRank> getRanks() {
        return ranks;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOwnCash(int ownCash) {
        this.ownCash = ownCash;
    }

    public void setRanks(ArrayList<RedPacketRank> ranks) {
        this.ranks = ranks;
    }
}
