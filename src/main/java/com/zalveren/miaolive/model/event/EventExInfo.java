/*
 * Decodes a fixed-layout binary record of user and room settings. The byte-array constructor reads
 * 4-byte ints and fixed-width strings at set offsets, and the getters expose them, some as raw
 * ints and some as booleans. Because the no-arg constructor is private, the byte-array constructor
 * is the only way outside code can build one. A few values are public fields or have setters and
 * can be changed after decoding. getHomeFloatWindow packages three of the float values into a
 * HomeFloatWindow.
 */
package com.zalveren.miaolive.model.event;

import com.tg.base.model.HomeFloatWindow;
import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.util.ByteUtils;

public class EventExInfo {

    /**
     * These public fields are read from consecutive ints from offset 1620 through 1676, and any
     * caller can overwrite them directly.
     */
    public int carType;
    public int carId;
    public int invisible;
    public int broacastleft;
    public int shotbarrageleft;
    public int isPotential;
    public int nLotteryMode;
    public int effectType;
    public int registerCoin;
    public int nFirstCharge;
    public int nPicFrameEffect;
    public int nBroadcastEffect;
    public int nEnterEffectId;
    public int isNewUser;
    public int nPkChange;

    /**
     * These four ints are the first 16 bytes of the record, at offsets 0, 4, 8 and 12.
     */
    private int gradeLevel;
    private int curExp;
    private int nextExp;
    private int nUserIDx;

    //检测头像状态 0正在在审核，1审核成功，2审核失败
    private int nCheckHeadStatus;

    //多人直播id
    private int nMultiMicID;

    //推流地址字符串
    private String szPush;

    //拉流地址字符串
    private String szPull;

    //是否可修改性别 1可修改, 0不可修改
    private int nCanModGender;

    //国家地区代码
    private int nRegion;

    //0-普通主播 1-推荐(明星)主播
    private int isStar;

    //1-分销模式 0-否
    private int isDistributeMode;

    //主播是否开启自动续期
    private int isAutoRenew;

    //用户是否可以申请1v1 1可以申请
    private int isShow1v1;

    //用户是否有展示的1v1视频 1有
    private int isShowMy1v1Video;

    //是否正在检查中
    private int anchor1v1IsChecking;

    //视频比特率
    private int videoBitrate;

    //视频帧率
    private int videoFramerate;

    //直播低延迟 1开启
    private int lowLatency;

    //pk的图片url
    private String pkImgUrl;

    //是否有申请权限
    private int lotPrivilege;

    //浮窗图标类型
    private int floatType;

    //点开浮窗跳转的网页地址
    private String popupUrl;

    //拉取活动页面需要的url地址
    private String floatWindowsUrl;

    //浮窗图标地址
    private String floatHeadUrl;

    //幸运福袋状态
    private int lotState;

    //幸运福袋打赏范围
    private int lotRange;

    /**
     * Private, so outside code cannot create an instance with every field left at its default.
     */
    private EventExInfo() {

    }

    public int getAnchor1v1IsChecking() {
        return anchor1v1IsChecking;
    }

    public int getCanModGender() {
        return nCanModGender;
    }

    public int getCheckHeadStatus() {
        return nCheckHeadStatus;
    }

    public int getCurExp() {
        return curExp;
    }

    public int getEffectType() {
        return effectType;
    }

    public String getFloatHeadUrl() {
        return floatHeadUrl;
    }

    public int getFloatType() {
        return floatType;
    }

    public String getFloatWindowsUrl() {
        return floatWindowsUrl;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    /**
     * Builds a new HomeFloatWindow on each call from floatHeadUrl, floatWindowsUrl and floatType,
     * in that order, so callers do not share one object.
     */
    public HomeFloatWindow getHomeFloatWindow() {
        return new HomeFloatWindow(floatHeadUrl, floatWindowsUrl, floatType);
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    /**
     * True only when the raw value is exactly 1, so 0, 2 or -1 all give false. isAutoRenew,
     * isDistributeMode, isShow1v1 and isStar follow the same rule.
     */
    public boolean getIsShowMy1v1Video() {
        return isShowMy1v1Video == 1;
    }

    public int getLotPrivilege() {
        return lotPrivilege;
    }

    public int getLotRange() {
        return lotRange;
    }

    public int getLotState() {
        return lotState;
    }


    public int getLowLatency() {
        return lowLatency;
    }

    public int getNextExp() {
        return nextExp;
    }

    public int getPkChange() {
        return nPkChange;
    }

    public String getPkImgUrl() {
        return pkImgUrl;
    }

    public String getPopupUrl() {
        return popupUrl;
    }

    public int getRegion() {
        return nRegion;
    }

    public int getRegisterCoin() {
        return registerCoin;
    }

    public int getUserIDx() {
        return nUserIDx;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public int getVideoFramerate() {
        return videoFramerate;
    }

    public int getnFirstCharge() {
        return nFirstCharge;
    }

    public int getnLotteryMode() {
        return nLotteryMode;
    }

    public boolean isAutoRenew() {
        return isAutoRenew == 1;
    }

    public boolean isDistributeMode() {
        return isDistributeMode == 1;
    }

    public boolean isShow1v1() {
        return isShow1v1 == 1;
    }

    public boolean isStar() {
        return isStar == 1;
    }

    /**
     * These setters overwrite values first read from the buffer, and later getters return the new
     * value. setEffectType stores its argument in effectType.
     */
    public void setEffectType(int nRegisterEffect) {
        this.effectType = nRegisterEffect;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setPkChange(int nPkChange) {
        this.nPkChange = nPkChange;
    }

    public void setRegisterCoin(int registerCoin) {
        this.registerCoin = registerCoin;
    }

    public void setnFirstCharge(int nFirstCharge) {
        this.nFirstCharge = nFirstCharge;
    }

    /**
     * Each offset follows from the widths before it: an int takes 4 bytes, and a string takes the
     * width given as the third argument. For example, szPush starts at 24 and spans 256 bytes, so
     * szPull starts at 24 + 256 = 280 and ends at 536, where nCanModGender begins. The last int
     * sits at 1676, so the record covers 1680 bytes. Changing any one field's width shifts every
     * later offset.
     */
    public EventExInfo(byte[] buffer) {
        gradeLevel = ByteUtils.readInt(buffer, 0);
        curExp = ByteUtils.readInt(buffer, 4);
        nextExp = ByteUtils.readInt(buffer, 8);
        nUserIDx = ByteUtils.readInt(buffer, 12);
        nCheckHeadStatus = ByteUtils.readInt(buffer, 16);
        nMultiMicID = ByteUtils.readInt(buffer, 20);
        szPush = ByteUtils.readString(buffer, 24, 256);
        szPull = ByteUtils.readString(buffer, 280, 256);
        nCanModGender = ByteUtils.readInt(buffer, 536);
        nRegion = ByteUtils.readInt(buffer, 540);
        isStar = ByteUtils.readInt(buffer, 544);
        isDistributeMode = ByteUtils.readInt(buffer, 548);
        isAutoRenew = ByteUtils.readInt(buffer, 552);
        isShow1v1 = ByteUtils.readInt(buffer, 556);
        isShowMy1v1Video = ByteUtils.readInt(buffer, 560);
        anchor1v1IsChecking = ByteUtils.readInt(buffer, 564);
        videoBitrate = ByteUtils.readInt(buffer, 568);
        videoFramerate = ByteUtils.readInt(buffer, 572);
        lowLatency = ByteUtils.readInt(buffer, 576);
        // Only pkImgUrl passes through TextFilter.filter before it is stored; the other strings
        // keep the text as read.
        pkImgUrl = TextFilter.filter(ByteUtils.readString(buffer, 580, 256));
        lotPrivilege = ByteUtils.readInt(buffer, 836);
        floatType = ByteUtils.readInt(buffer, 840);
        // Three 256-byte strings sit back to back at 844, 844 + 256 = 1100 and 1100 + 256 = 1356,
        // and they end at 1612, where lotState starts.
        popupUrl = ByteUtils.readString(buffer, 844, 256);
        floatWindowsUrl = ByteUtils.readString(buffer, 1100, 256);
        floatHeadUrl = ByteUtils.readString(buffer, 1356, 256);
        lotState = ByteUtils.readInt(buffer, 1612);
        lotRange = ByteUtils.readInt(buffer, 1616);
        // From here on, the values fill the public fields, each 4 bytes after the one before.
        carType = ByteUtils.readInt(buffer, 1620);
        carId = ByteUtils.readInt(buffer, 1624);
        invisible = ByteUtils.readInt(buffer, 1628);
        broacastleft = ByteUtils.readInt(buffer, 1632);
        shotbarrageleft = ByteUtils.readInt(buffer, 1636);
        isPotential = ByteUtils.readInt(buffer, 1640);
        nLotteryMode = ByteUtils.readInt(buffer, 1644);
        effectType = ByteUtils.readInt(buffer, 1648);
        registerCoin = ByteUtils.readInt(buffer, 1652);
        nFirstCharge = ByteUtils.readInt(buffer, 1656);
        nPicFrameEffect = ByteUtils.readInt(buffer, 1660);
        nBroadcastEffect = ByteUtils.readInt(buffer, 1664);
        nEnterEffectId = ByteUtils.readInt(buffer, 1668);
        isNewUser = ByteUtils.readInt(buffer, 1672);
        nPkChange = ByteUtils.readInt(buffer, 1676);
    }
}
