/*
 * Holds a changed stream push node together with an index and a length. The constructor sets all
 * three, and setters can replace each one later.
 */
package com.zalveren.miaolive.model;

public class RecvAlterRtmpInfo {

    private int nSuperIDx;
    private int len;

    private String pushNode;

    public int getLen() {
        return len;
    }

    public String getPushNode() {
        return pushNode;
    }

    public int getnSuperIDx() {
        return nSuperIDx;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public void setPushNode(String pushNode) {
        this.pushNode = pushNode;
    }

    public void setnSuperIDx(int nSuperIDx) {
        this.nSuperIDx = nSuperIDx;
    }

    /**
     * Arguments are stored unchecked. len is kept as given rather than computed from pushNode.
     */
    public RecvAlterRtmpInfo(int nSuperIDx, String pushNode, int len) {
        this.nSuperIDx = nSuperIDx;
        this.pushNode = pushNode;
        this.len = len;
    }
}
