/*
 * Holds red-dot flags for system, comment and praise messages belonging to one user.
 */
package com.zalveren.miaolive.model;

public class SysMessageRedDot {
    private int commentFlag;
    private int id;
    private int praiseFlag;
    private int sysFlag;
    private int uid;

    /**
     * Stamps uid with the current user's idx from User.get() when the object is built, so that
     * user must be available at this point; id stays 0.
     */
    public SysMessageRedDot(int sysFlag, int commentFlag, int praiseFlag) {
        uid = User.get().getIdx();
        this.sysFlag = sysFlag;
        this.commentFlag = commentFlag;
        this.praiseFlag = praiseFlag;
    }

    /**
     * Leaves every field at 0, so hasRedDot returns false until a flag is set to 1.
     */
    public SysMessageRedDot() {
    }

    public int getCommentFlag() {
        return commentFlag;
    }

    public int getId() {
        return id;
    }

    public int getPraiseFlag() {
        return praiseFlag;
    }

    public int getSysFlag() {
        return sysFlag;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Only the value 1 counts. For example, flags (sys 0, comment 1, praise 0) give true, while
     * (2, 0, 0) gives false.
     */
    public boolean hasRedDot() {
        return sysFlag == 1 || commentFlag == 1
                || praiseFlag == 1;
    }

    public void setCommentFlag(int commentFlag) {
        this.commentFlag = commentFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPraiseFlag(int praiseFlag) {
        this.praiseFlag = praiseFlag;
    }

    public void setSysFlag(int sysFlag) {
        this.sysFlag = sysFlag;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
