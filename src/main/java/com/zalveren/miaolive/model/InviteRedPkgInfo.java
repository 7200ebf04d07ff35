/*
 * Parses an invite prompt from bytes: two int flags at offsets 0 and 4, and a 128-byte hint string
 * at 8.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class InviteRedPkgInfo {

    private int show;
    private int privlilege;
    private String hint;

    public String getSzHint() {
        return hint;
    }

    /**
     * True only for exactly 1; 0, 2 and -1 all read as false, and isShow follows the same rule.
     */
    public boolean isPrivlilege() {
        return privlilege == 1;
    }

    public boolean isShow() {
        return show == 1;
    }

    public InviteRedPkgInfo() {

    }

    public InviteRedPkgInfo(byte[] data) {

        show = ByteUtils.readInt(data, 0);
        privlilege = ByteUtils.readInt(data, 4);
        hint = ByteUtils.readString(data, 8, 128);
    }
}
