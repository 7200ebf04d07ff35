/*
 * Holds a lottery winner's nickname and user index, bound by Gson to the keys nickName and
 * useridx, with plain accessors and no other logic.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class LotteryWinnerModel {

    @SerializedName("nickName")
    private String nickName;
    @SerializedName("useridx")
    private int useridx;

    public String getNickName() {
        return nickName;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }
}
