/*
 * Holds two guard counts and a list of GuardBean entries, and derives the highest guard rank from
 * that list.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.CommonUtils;

import java.io.Serializable;
import java.util.List;

public class GuardListInfo implements Serializable {

    private int guardMeNum, myGuardNum;

    private List<GuardBean> result;

    public int getGuardMeNum() {
        return guardMeNum;
    }

    /**
     * Starts at 1 and replaces it with any larger rank found. A list that
     * CommonUtils.isNotEmptyList rejects, or one whose ranks are all 1 or less, yields 1. For
     * example, ranks 2, 5 and 3 yield 5.
     */
    public int getMaxRank() {
        int maxRank = 1;
        if (CommonUtils.isNotEmptyList(result)) {
            for (GuardBean guardBean : result) {
                if (guardBean.getGuardRank() > maxRank) {
                    maxRank = guardBean.getGuardRank();
                }
            }
        }

        return maxRank;
    }

    public int getMyGuardNum() {
        return myGuardNum;
    }

    public List<GuardBean> getResult() {
        return result;
    }

    public void setGuardMeNum(int guardMeNum) {
        this.guardMeNum = guardMeNum;
    }

    public void setMyGuardNum(int myGuardNum) {
        this.myGuardNum = myGuardNum;
    }

    public void setResult(List<GuardBean> result) {
        this.result = result;
    }
}
