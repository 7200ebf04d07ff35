/*
 * Holds real-name verification state. The flag given to the constructor decides how fillBuffer
 * decodes a raw byte reply.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class RealNameAuth {
    private boolean isRealNameAuth;

    private String realName;
    private String idCard;

    private int status;

    private int isForce;
    private int residueNum;

    public RealNameAuth(boolean isAuth) {
        this.isRealNameAuth = isAuth;
    }

    /**
     * The idCard passed here is overwritten if fillBuffer later runs with the flag true.
     */
    public RealNameAuth(String idCard, boolean isAuth) {
        this.idCard = idCard;
        this.isRealNameAuth = isAuth;
    }

    /**
     * When authenticated, a string of length 16 at offset 0 becomes idCard and one of length 32 at
     * offset 16 becomes realName. Otherwise ints at offsets 16 and 20 fill isForce and residueNum,
     * and the bytes before offset 16 are not read. status is never set here, only through
     * setStatus.
     */
    public void fillBuffer(byte[] buffer) {
        if (isRealNameAuth) {
            idCard = ByteUtils.readString(buffer, 0, 16);
            realName = ByteUtils.readString(buffer, 16, 32);
        } else {
            isForce = ByteUtils.readInt(buffer, 16);
            residueNum = ByteUtils.readInt(buffer, 20);
        }
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRealName() {
        return realName;
    }

    public int getResidueNum() {
        return residueNum;
    }

    public int getStatus() {
        return status;
    }

    /**
     * True only when the stored int is 1.
     */
    public boolean isForce() {
        return isForce == 1;
    }

    public boolean isRealNameAuth() {
        return isRealNameAuth;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
