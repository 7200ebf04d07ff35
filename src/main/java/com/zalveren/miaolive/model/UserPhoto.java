/*
 * Describes one user photo from JSON. Each field accepts either its lowercase key or a capitalized
 * alternate, so both "photo" and "Photo" fill photo when Gson deserializes. UserInfo holds a list
 * of these.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPhoto implements Serializable {

    @SerializedName(value = "useridx", alternate = "Useridx")
    private int useridx;

    @SerializedName(value = "photo", alternate = "Photo")
    private String photo;

    /**
     * Kept as the raw int status from the source; no mapping to named states is applied here.
     */
    @SerializedName(value = "auditStatus", alternate = "AuditStatus")
    private int auditStatus;

    @SerializedName(value = "position", alternate = "Position")
    private int position;

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getPhoto() {
        return photo;
    }

    public int getPosition() {
        return position;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }
}
