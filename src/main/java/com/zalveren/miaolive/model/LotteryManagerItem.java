/*
 * One row of a lottery management list: id, name, status and creation time, each bound to a fixed
 * JSON key, with nothing beyond accessors.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class LotteryManagerItem {

    /**
     * The creation time arrives under "create_at" and is kept as an unparsed string.
     */
    @SerializedName("create_at")
    private String createAt;
    @SerializedName("id")
    private int id;
    @SerializedName("lot_name")
    private String lotName;
    @SerializedName("status")
    private int status;

    public String getCreateAt() {
        return createAt;
    }

    public int getId() {
        return id;
    }

    public String getLotName() {
        return lotName;
    }

    public int getStatus() {
        return status;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
