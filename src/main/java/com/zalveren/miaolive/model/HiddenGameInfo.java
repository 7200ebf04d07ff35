/*
 * Holds three int settings for a hidden game feature: an area id, an audit mode and a blocking
 * flag.
 */
package com.zalveren.miaolive.model;

public class HiddenGameInfo {

    private int areaid;//	拥有游戏的区域ID，-1为全地区开通
    private int auditStatus;//审核模式。0=启用审核，1=关闭审核
    private int blackAreaStatus;//	当前用户是否屏蔽开通地区	0：不屏蔽	1：屏蔽

    public int getAreaid() {
        return areaid;
    }

    /**
     * Returns true only when auditStatus is 0, which the field comment marks as audit enabled; 1
     * and any other value give false.
     */
    public boolean getAuditStatus() {
        return auditStatus == 0;
    }

    public int getBlackAreaStatus() {
        return blackAreaStatus;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBlackAreaStatus(int blackAreaStatus) {
        this.blackAreaStatus = blackAreaStatus;
    }
}
