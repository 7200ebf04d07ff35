/*
 * Gift carries both catalog data (name, icons, price, tab ids, selection flags) and the data of a
 * sent gift (sender, receiver, count, type, platforms). Sent gifts are built from a fixed-offset
 * byte buffer read with ByteUtils or from a JSON string, and each of these constructors starts
 * endNum at count. Gifts with the same sender, receiver and gift id are equal and share a
 * getGiftKey. A repeat of such a gift is folded in with mergeGift, which adds its count to endNum
 * and sums lucky wins through addWins. clone gives a shallow field-by-field copy.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;
import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing Cloneable is what lets super.clone in clone succeed instead of throwing.
 */
public class Gift implements Serializable, Cloneable {
    private int fromUserIdx;
    private int toUserIdx;
    private String fromName;
    private String headUrl;
    private String toName;
    private String toHeadUrl;
    private int count;
    private int giftId;
    private int fromLevel;
    private int giftType;
    private int fromGrandLevel;
    private String localHeadPath;
    private String toLocalHeadPath;
    private boolean select;
    private int num;
    private int limit;
    private int dayNum;
    private String resource;
    private String name;
    private String icon;
    private String rate;
    private int price;
    private String unit;
    private int combos;
    private int VipLevelLimit;
    private GiftRain giftRain;
    /**
     * Running total for a repeated gift: each constructor sets it to count, mergeGift raises it,
     * and setEndNum overwrites it.
     */
    private int endNum;
    private String content;
    private String roomRate;//展示房间和逆用的比例
    /**
     * Set by setLuckyWin or by the first non-null addWins; later addWins calls add their win
     * counts into this same object.
     */
    private LuckyWin mLuckyWin;

    /**
     * Gson fills this from the JSON key iconCartoon, so the field name itself does not appear in
     * the data.
     */
    @SerializedName("iconCartoon")
    private String webpIcon;
    private String giftCartoon;
    private int bigGiftType;

    private int nFromPlat;

    private int nToPlat;

    private String pUrl; //头像地址

    private ArrayList<Integer> tabIds;

    private int tabid;

    //礼物排序
    private int giftOrder;

    //手动刷新时间
    private long lastShowTime;

    //点选礼物
    public boolean autoSelect = false;

    /**
     * Int flag: isReward answers true only for 1, and setReward stores whatever int it is given.
     */
    private int isReward;

    /**
     * Gson reads this from the key hoticon; the package-gift byte constructor also fills it.
     */
    @SerializedName("hoticon")
    private String hotIcon;

    /**
     * Public, and also reachable through isPackageGift and setPackageGift; the two-argument byte
     * constructor sets it on creation.
     */
    public boolean packageGift;

    public Gift() {

    }

    /**
     * A null argument is ignored. The first win is kept by reference, not copied, so later sums
     * also change the caller's object. After that, counts add up: a win count of 2 followed by one
     * of 3 gives 5.
     */
    public void addWins(LuckyWin luckyWin) {
        if (luckyWin == null) {
            return;
        }

        if (mLuckyWin == null) {
            mLuckyWin = luckyWin;
        } else {
            mLuckyWin.setWinCount(mLuckyWin.getWinCount() + luckyWin.getWinCount());
        }
    }

    /**
     * Orders by price alone, ascending through Integer.compareTo: prices 50 and 100 give a
     * negative result, and equal prices give 0.
     */
    public int compare(Gift o) {
        Integer x = price;
        Integer y = o.price;
        return x.compareTo(y);
    }

    /**
     * Two gifts are equal when sender idx, receiver idx and gift id all match, the same triple
     * that getGiftKey joins; count, type and every other field are ignored.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == null || !(obj instanceof Gift)) {
            return false;
        }

        Gift that = (Gift) obj;

        return this.fromUserIdx == that.getFromUserIdx() && this.toUserIdx == that.getToUserIdx() && this.giftId == that.getGiftId();
    }

    public int getBigGiftType() {
        return bigGiftType;
    }

    public int getCombos() {
        return combos;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public int getDayNum() {
        return dayNum;
    }

    public int getEndNum() {
        return endNum;
    }

    public int getFromGrandLevel() {
        return fromGrandLevel;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    /**
     * The stored name stays raw; TextFilter is applied on each read, as in getToName.
     */
    public String getFromName() {
        return TextFilter.filter(fromName);
    }

    public int getFromUserIdx() {
        return fromUserIdx;
    }

    public String getGiftCartoon() {
        return giftCartoon;
    }

    public int getGiftId() {
        return giftId;
    }

    /**
     * The three ints are turned into text and joined with underscores: 10, 20 and 3 give
     * "10_20_3", so each sender, receiver and gift triple has its own key.
     */
    public String getGiftKey() {
        StringBuilder builder = new StringBuilder();
        builder.append(fromUserIdx).append('_').append(toUserIdx).append('_').append(giftId);
        return builder.toString();
    }

    public int getGiftOrder() {
        return giftOrder;
    }

    public GiftRain getGiftRain() {
        return giftRain;
    }

    public int getGiftType() {
        return giftType;
    }

    /**
     * Returns an empty string instead of null, so callers can use the result without a null check.
     */
    public String getHeadUrl() {
        return headUrl == null ? "" : headUrl;
    }

    public String getHotIcon() {
        return hotIcon;
    }

    public String getIcon() {
        return icon;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public int getLimit() {
        return limit;
    }

    public String getLocalHeadPath() {
        return localHeadPath;
    }

    public LuckyWin getLuckyWin() {
        return mLuckyWin;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getPrice() {
        return price;
    }

    public String getRate() {
        return rate;
    }

    public String getResource() {
        return resource;
    }

    public String getRoomRate() {
        return roomRate;
    }

    /**
     * With no tab ids set, a new empty list is returned and not stored, so items added to it do
     * not reach this gift.
     */
    public ArrayList getTabIds() {
        return tabIds == null ? new ArrayList<>() : tabIds;
    }

    public int getTabid() {
        return tabid;
    }

    public String getToHeadUrl() {
        return toHeadUrl;
    }

    public String getToLocalHeadPath() {
        return toLocalHeadPath;
    }

    public String getToName() {
        return TextFilter.filter(toName);
    }

    public int getToUserIdx() {
        return toUserIdx;
    }

    public String getUnit() {
        return unit;
    }

    public int getVipLevelLimit() {
        return VipLevelLimit;
    }

    public String getWebpIcon() {
        return webpIcon;
    }

    public int getnFromPlat() {
        return nFromPlat;
    }

    public int getnToPlat() {
        return nToPlat;
    }

    public String getpUrl() {
        return pUrl;
    }

    public boolean isAutoSelect() {
        return autoSelect;
    }

    public boolean isPackageGift() {
        return packageGift;
    }

    /**
     * Only gift type 5 counts as a red gift.
     */
    public boolean isRedGift() {
        return giftType == 5;
    }

    public boolean isReward() {
        return isReward == 1;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Types 2, 4, 11 and 12 count; the JSON constructor always sets type 4, so gifts built from
     * JSON answer true.
     */
    public boolean isSvgaGift() {
        return giftType == 2 || giftType == 4 || giftType == 11 || giftType == 12;
    }

    /**
     * Adds the other gift's count, not its endNum: a gift at endNum 3 that merges one with count 2
     * reaches 5. The argument must not be null. Its lucky wins are added through addWins.
     */
    public void mergeGift(Gift gift) {
        endNum += gift.getCount();
        addWins(gift.getLuckyWin());
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setBigGiftType(int bigGiftType) {
        this.bigGiftType = bigGiftType;
    }

    public void setCombos(int combos) {
        this.combos = combos;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setEndNum(int endNum) {
        this.endNum = endNum;
    }

    public void setFromGrandLevel(int fromGrandLevel) {
        this.fromGrandLevel = fromGrandLevel;
    }

    public void setFromLevel(int fromLevel) {
        this.fromLevel = fromLevel;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFromUserIdx(int fromUserIdx) {
        this.fromUserIdx = fromUserIdx;
    }

    public void setGiftCartoon(String giftCartoon) {
        this.giftCartoon = giftCartoon;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftOrder(int giftOrder) {
        this.giftOrder = giftOrder;
    }

    public void setGiftRain(GiftRain giftRain) {
        this.giftRain = giftRain;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHotIcon(String hotIcon) {
        this.hotIcon = hotIcon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLocalHeadPath(String localHeadPath) {
        this.localHeadPath = localHeadPath;
    }

    public void setLuckyWin(LuckyWin luckyWin) {
        mLuckyWin = luckyWin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPackageGift(boolean packageGift) {
        this.packageGift = packageGift;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    /**
     * Takes the raw int; only 1 makes isReward return true.
     */
    public void setReward(int reward) {
        this.isReward = reward;
    }

    public void setRoomRate(String roomRate) {
        this.roomRate = roomRate;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTabIds(ArrayList tabIds) {
        this.tabIds = tabIds;
    }

    public void setTabid(int tabid) {
        this.tabid = tabid;
    }

    public void setToHeadUrl(String headurl) {
        this.toHeadUrl = headurl;

    }

    public void setToLocalHeadPath(String toLocalHeadPath) {
        this.toLocalHeadPath = toLocalHeadPath;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToUserIdx(int toUserIdx) {
        this.toUserIdx = toUserIdx;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWebpIcon(String webpIcon) {
        this.webpIcon = webpIcon;
    }

    public void setnFromPlat(int nFromPlat) {
        this.nFromPlat = nFromPlat;
    }

    public void setnToPlat(int nToPlat) {
        this.nToPlat = nToPlat;
    }

    public void setpUrl(String pUrl) {
        this.pUrl = pUrl;
    }

    /**
     * Reads ints at offsets 0 to 24, four bytes apart: sender, receiver, gift id, count, type and
     * the two platform values. It then reads a text field of length 256 at offset 28. The buffer
     * layout must match these offsets, since a shifted field misreads every later value.
     */
    public Gift(byte[] bytes) {
        fromUserIdx = ByteUtils.readInt(bytes, 0);
        toUserIdx = ByteUtils.readInt(bytes, 4);
        giftId = ByteUtils.readInt(bytes, 8);
        count = ByteUtils.readInt(bytes, 12);
        giftType = ByteUtils.readInt(bytes, 16);
        nFromPlat = ByteUtils.readInt(bytes, 20);
        nToPlat = ByteUtils.readInt(bytes, 24);
        // The text at offset 28 goes through TextFilter before it is stored in pUrl.
        String appSignatures = ByteUtils.readString(bytes, 28, 256);
        pUrl = TextFilter.filter(appSignatures);
        // A new gift starts its running total at its own count, which mergeGift later raises.
        endNum = count;
    }

    /**
     * Shallow copy: primitives and string references are copied, but the clone shares the same
     * GiftRain, LuckyWin and tab id list, so addWins on either one changes both.
     */
    @Override
    public Gift clone() {
        Gift o = null;
        try {
            o = (Gift) super.clone();
        } catch (CloneNotSupportedException e) {
            // Gift implements Cloneable, so this branch is not expected; if it were reached, null
            // would be returned.
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Uses the same first five int offsets as the single-argument byte constructor, but leaves
     * platforms and pUrl unset. For package gifts, a text field of length 200 at offset 20 fills
     * hotIcon.
     */
    public Gift(byte[] bytes, boolean packageGift) {
        fromUserIdx = ByteUtils.readInt(bytes, 0);
        toUserIdx = ByteUtils.readInt(bytes, 4);
        giftId = ByteUtils.readInt(bytes, 8);
        count = ByteUtils.readInt(bytes, 12);
        giftType = ByteUtils.readInt(bytes, 16);
        if (packageGift) {
            hotIcon = ByteUtils.readString(bytes, 20, 200);
        }
        this.packageGift = packageGift;
        endNum = count;
    }

    /**
     * Needs fromUser, toUser and gift objects. The opt reads default to 0 or an empty string,
     * except grade, which defaults to 1. getInt and getString throw when platForm or giftCartoon
     * is missing. The catch then leaves the later fields, name and endNum included, at their
     * defaults, while fields read earlier stay set.
     */
    public Gift(String info) {
        JSONObject fromUser;
        try {
            JSONObject json = new JSONObject(info);
            fromUser = json.getJSONObject("fromUser");
            JSONObject toUser = json.getJSONObject("toUser");
            JSONObject mGift = json.getJSONObject("gift");
            fromUserIdx = fromUser.optInt("idx");
            fromName = fromUser.optString("name");
            fromLevel = fromUser.optInt("level");
            fromGrandLevel = fromUser.optInt("grade", 1);
            headUrl = fromUser.optString("photo");
            toUserIdx = toUser.optInt("idx");
            toName = toUser.optString("name");
            toHeadUrl = toUser.optString("photo");
            count = mGift.optInt("num");
            giftId = mGift.optInt("id");
            // bigGiftType comes from the top-level type key, not from the gift object.
            bigGiftType = json.optInt("type");
            // Fixed at 4 for every JSON gift, whatever the data holds.
            giftType = 4;
            nFromPlat = fromUser.getInt("platForm");
            nToPlat = toUser.getInt("platForm");
            giftCartoon = mGift.getString("giftCartoon");
            name = mGift.optString("name");
            endNum = count;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
