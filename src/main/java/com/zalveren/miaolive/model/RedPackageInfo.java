/*
 * Decodes one red packet record from a byte buffer and pairs it with a display flag. It is
 * Serializable, so it can be passed whole.
 */
package com.zalveren.miaolive.model;

import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;

public class RedPackageInfo implements Serializable {

    private int pkgID;
    private int userIDx;
    private int mark;

    private String cash;
    private String nickName;

    private boolean isShow;

    /**
     * Offsets follow each other: ints at 0, 4 and 8, a cash string of length 12 at offset 12, then
     * a nickname of length 64 at offset 24 (12 + 12). Reading therefore reaches byte 88. The
     * nickname is passed through TextFilter.filter, and isShow starts false until setShow.
     */
    public RedPackageInfo(byte[] buffer) {
        pkgID = ByteUtils.readInt(buffer, 0);
        userIDx = ByteUtils.readInt(buffer, 4);
        mark = ByteUtils.readInt(buffer, 8);
        cash = ByteUtils.readString(buffer, 12, 12);
        nickName = TextFilter.filter(ByteUtils.readString(buffer, 24, 64));
        isShow = false;
    }

    public String getCash() {
        return cash;
    }

    public int getMark() {
        return mark;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPkgID() {
        return pkgID;
    }

    public int getUserIDx() {
        return userIDx;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
