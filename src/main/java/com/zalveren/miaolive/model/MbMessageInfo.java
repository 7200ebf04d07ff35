/*
 * Holds one message entry (time, link, type, icon, content, picture, recommended user index and
 * status) as plain fields with getters and setters and no logic.
 */
package com.zalveren.miaolive.model;

public class MbMessageInfo {

    /**
     * Most fields start with a capital letter and the setters take lowercased parameters, so those
     * setters assign without this; smallpic is the exception, matching its parameter name and so
     * needing this.
     */
    private int ID;
    /**
     * Time and URL are kept as raw strings; nothing here parses or checks them.
     */
    private String MessDateTime;
    private String MessUrl;
    private int MessType;
    private String MessIcon;
    private String MessContent;
    private String smallpic;
    private int TjZbUseridx;
    private int MessStatus;

    public int getID() {
        return ID;
    }

    public String getMessContent() {
        return MessContent;
    }

    public String getMessDateTime() {
        return MessDateTime;
    }

    public String getMessIcon() {
        return MessIcon;
    }

    public int getMessStatus() {
        return MessStatus;
    }

    public int getMessType() {
        return MessType;
    }

    public String getMessUrl() {
        return MessUrl;
    }

    public String getSmallpic() {
        return smallpic;
    }

    public int getTjZbUseridx() {
        return TjZbUseridx;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setMessContent(String messContent) {
        MessContent = messContent;
    }

    public void setMessDateTime(String messDateTime) {
        MessDateTime = messDateTime;
    }

    public void setMessIcon(String messIcon) {
        MessIcon = messIcon;
    }

    public void setMessStatus(int messStatus) {
        MessStatus = messStatus;
    }

    public void setMessType(int messType) {
        MessType = messType;
    }

    public void setMessUrl(String messUrl) {
        MessUrl = messUrl;
    }

    public void setSmallpic(String smallpic) {
        this.smallpic = smallpic;
    }

    public void setTjZbUseridx(int tjZbUseridx) {
        TjZbUseridx = tjZbUseridx;
    }
}
