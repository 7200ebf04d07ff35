/*
 * Decodes fixed-layout byte packets into cat-house model objects. Each fill method reads fields in
 * order from offset 0, advancing 4 bytes per int through ByteUtils, and each parse method
 * allocates an object and fills it.
 */
package com.zalveren.miaolive.manager;

import androidx.annotation.Keep;

import com.zalveren.miaolive.util.ByteUtils;

/**
 * 类描述:喵窝的一些咕咕配置解析工具方法
 */
public final class ManagerParseUtil {

    @Keep
    public static AnchorEntry parseCatHouseAction(byte[] data) {
        AnchorEntry catHouseAction = new AnchorEntry();
        fillCatHouseAction(catHouseAction, data);
        return catHouseAction;
    }

    public static void fillCatHouseAction(AnchorEntry catHouseAction, byte[] data) {
        // Layout: three ints at offsets 0, 4 and 8, then a string read with length 256 starting at
        // offset 12.
        int p = 0;
        catHouseAction.setNAnchorIdx(ByteUtils.readInt(data, p));
        p += 4;
        catHouseAction.setNType(ByteUtils.readInt(data, p));
        p += 4;
        catHouseAction.setNWeight(ByteUtils.readInt(data, p));
        p += 4;
        catHouseAction.setCContent(ByteUtils.readString(data, p, 256));
    }

    @Keep
    public static CatHouseStatus parseCatHouseStatus(byte[] data) {
        CatHouseStatus catHouseStatus = new CatHouseStatus();
        fillCatHouseStatus(catHouseStatus, data);
        return catHouseStatus;
    }

    public static void fillCatHouseStatus(CatHouseStatus catHouseStatus, byte[] data) {
        // Layout: four consecutive ints at offsets 0, 4, 8 and 12, so at least 16 bytes are read.
        int p = 0;
        catHouseStatus.setNAnchorIdx(ByteUtils.readInt(data, p));
        p += 4;
        catHouseStatus.setNStatus(ByteUtils.readInt(data, p));
        p += 4;
        catHouseStatus.setNFaceId(ByteUtils.readInt(data, p));
        p += 4;
        catHouseStatus.setNSkinId(ByteUtils.readInt(data, p));
    }

    @Keep
    public static UserStatus parseCatHouseVisibility(byte[] data) {
        UserStatus userStatus = new UserStatus();
        fillCatHouseVisibility(userStatus, data);
        return userStatus;
    }

    public static void fillCatHouseVisibility(UserStatus userStatus, byte[] data) {
        // Layout: two ints at offsets 0 and 4, so at least 8 bytes are read.
        int p = 0;
        userStatus.setNUserIdx(ByteUtils.readInt(data, p));
        p += 4;
        userStatus.setNStatus(ByteUtils.readInt(data, p));
    }

}
