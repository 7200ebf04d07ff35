/*
 * Describes one ranking entry by two int values, rankRes and rankTitleRes, plus a type taken from
 * the TYPE_ constants 0 to 7.
 */
package com.zalveren.miaolive.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FindRank {

    private int rankTitleRes;
    private int rankRes;
    private int type;

    /**
     * The argument order puts rankRes before rankTitleRes, the reverse of the field declaration
     * order.
     */
    public FindRank(int rankRes, int rankTitleRes, int type) {
        this.rankRes = rankRes;
        this.rankTitleRes = rankTitleRes;
        this.type = type;
    }

    public int getRankRes() {
        return rankRes;
    }

    public int getRankTitleRes() {
        return rankTitleRes;
    }

    /**
     * type is fixed at construction; unlike the other two fields, it has no setter.
     */
    public int getType() {
        return type;
    }

    public void setRankRes(int rankRes) {
        this.rankRes = rankRes;
    }

    public void setRankTitleRes(int rankTitleRes) {
        this.rankTitleRes = rankTitleRes;
    }

    public static final int TYPE_STAR = 0;
    public static final int TYPE_CONSUME = 1;
    public static final int TYPE_ANCHOR = 2;
    public static final int TYPE_FAMILY = 3;
    public static final int TYPE_ANCHOR_RANK = 4;
    public static final int TYPE_HOT = 5;
    public static final int TYPE_FLOWER = 6;
    public static final int TYPE_GAME = 7;

    /**
     * Source-only annotation with no members; it is not placed on any constant or field here, so
     * on its own it restricts no value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }
}
