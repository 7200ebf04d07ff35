/*
 * Decodes a logged-in user's profile from a fixed-layout byte buffer into public fields, then
 * parses a JSON web key string stored after that block. fillBuffer is the only method that fills
 * the fields, so until it runs they keep their defaults (null strings, zero numbers).
 */
package com.zalveren.miaolive.model;

import com.tg.base.net.http.WebKeyResult;
import com.zalveren.miaolive.util.ByteUtils;
import com.zalveren.miaolive.util.GsonUtils;

public class LoginUserInfo {
    public static int bufferLen = 700;
    public String nickname;
    public String photo;
    public String sign;
    public int led;
    public int fansNum;
    public int followNum;
    public int userIdx;
    public int level;
    public long cash;
    public String uid;
    public int res;
    public int tokenTime;
    public WebKeyResult.WebKey webKey;
    public int phoneType;
    public int sex;
    public String bigPic;

    /**
     * If GsonUtils returns null, an empty WebKey is returned instead of null; otherwise getData()
     * is returned as it comes.
     */
    private WebKeyResult.WebKey convertWebKey(String key) {
        WebKeyResult webKeyResult = GsonUtils.fromJson(key, WebKeyResult.class);
        if (webKeyResult != null) {
            return webKeyResult.getData();
        }
        return new WebKeyResult.WebKey();
    }

    /**
     * Offsets are packed back to back: each int takes 4 bytes, cash takes 8, and each string takes
     * its given length. For example, nickname spans bytes 4 to 67, so level starts at 68, and
     * bigPic (500 plus 200) ends at 700.
     */
    public void fillBuffer(byte[] buffer) {
        userIdx = ByteUtils.readInt(buffer, 0);
        nickname = ByteUtils.readString(buffer, 4, 64);
        level = ByteUtils.readInt(buffer, 68);
        sign = ByteUtils.readString(buffer, 72, 128);
        fansNum = ByteUtils.readInt(buffer, 200);
        followNum = ByteUtils.readInt(buffer, 204);
        photo = ByteUtils.readString(buffer, 208, 200);
        sex = ByteUtils.readInt(buffer, 408);
        phoneType = ByteUtils.readInt(buffer, 412);
        led = ByteUtils.readInt(buffer, 416);
        cash = ByteUtils.readLong(buffer, 420);
        uid = ByteUtils.readString(buffer, 428, 64);
        res = ByteUtils.readInt(buffer, 492);
        tokenTime = ByteUtils.readInt(buffer, 496);
        bigPic = ByteUtils.readString(buffer, 500, 200);

        // The web key text starts right after that 700-byte block and may run for 1024 bytes, so
        // this read covers bytes 700 to 1723.
        String webKeyStr = ByteUtils.readString(buffer, 700, 1024);
        webKey = convertWebKey(webKeyStr);
    }

}
