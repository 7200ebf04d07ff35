/*
 * One card in a room or home list. It can be a plain live room, or a wrapper around a multi-user
 * room, a voice room, a home tab, a game, an ad, or a locally made string or empty placeholder.
 * Gson fills the anchor fields from several JSON shapes through alternate key names, and the
 * constructors build cards from ads, games and wrapped items. getItemType derives the card type
 * from which wrapper is non-null or which local flag is set. equals then compares only the ids
 * that matter for that type. The class is a BaseNode leaf for the imported adapter library, and it
 * is Parcelable with a long hand-kept field order.
 */
package com.tg.base.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;
import com.tg.base.base.ItemTypeProvider;
import com.tg.base.util.TextFilter;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class Anchor extends BaseNode implements Parcelable, ItemTypeProvider {

    /**
     * Only multiplay is set; all anchor ids stay 0. getItemType therefore returns LIVE_MULTIPLAY
     * unless an advertisement is also set, because ads are checked first.
     */
    public Anchor(Multiplay itemTypeInfo) {
        this.multiplay = itemTypeInfo;
    }

    /**
     * Only voiceItem is set; getItemType gives LIVE_VOICE unless an advertisement or multiplay is
     * also set.
     */
    public Anchor(VoiceItem voiceItem) {
        this.voiceItem = voiceItem;
    }

    /**
     * Builds a live-room card from an ad. The advertisement field is left null, so this card
     * reports LIVE_BROADCAST, not ADVERTISEMENT.
     */
    public Anchor(Advertisement advertisement) {
        setRoomId(advertisement.getRoomid());
        setUserIdx(advertisement.getUseridx());
        setServerId(advertisement.getServerid());
        setAnchorName("");
        // Advertisement.getBigPic never returns null, so bigPic is "" at worst. Anchor.getBigPic
        // then falls back to smallPic.
        setBigPic(advertisement.getBigPic());
        setSmallPic(advertisement.getSmallPic());
        setFlv("");
    }


    /**
     * Copies room, user, server, name, pictures and stream from the AdInfo, and its gps into area.
     * The advertisement field stays null, so this card also reports LIVE_BROADCAST.
     */
    public Anchor(AdInfo advertisement) {
        setRoomId(advertisement.getRoomId());
        setUserIdx(advertisement.getUserIdx());
        setServerId(advertisement.getServerId());
        setAnchorName(advertisement.getName());
        setBigPic(advertisement.getBigPic());
        setSmallPic(advertisement.getSmallPic());
        setFlv(advertisement.getFlv());
        setArea(advertisement.getGps());
    }

    /**
     * Keeps the game for getItemType, which gives TAB_GAME only when no wrapper or local flag
     * earlier in its checks is set. The flv is blanked so it is never null.
     */
    public Anchor(HotListGame hotListGame) {
        this.hotGame = hotListGame;
        setSmallPic(hotListGame.getSmallpic());
        setBigPic(hotListGame.getBigpic());
        setFlv("");
    }

    @SerializedName("useridx")
    protected int userIdx;

    protected String userId;

    /**
     * Gson accepts either JSON key; if both appear, the one read last wins.
     */
    @SerializedName(value = "gender", alternate = {"sex"})
    protected int gender;

    /**
     * Lets the same field load from room lists that name the anchor "myname", "nickname" or
     * "myName".
     */
    @SerializedName(value = "myname", alternate = {"nickname", "myName"})
    protected String anchorName;

    @SerializedName("signatures")
    protected String sign;

    /**
     * "photo" and "smallPic" payloads land here too; getSmallPic and getBigPic read this field as
     * their fallback.
     */
    @SerializedName(value = "smallpic", alternate = {"photo", "smallPic"})
    protected String smallPic;

    @SerializedName("smallpic1")
    protected String smallPic1;

    @SerializedName("bigpic")
    protected String bigPic;

    @SerializedName("allnum")
    protected int totalNum;

    @SerializedName("roomid")
    protected int roomId;

    @SerializedName("serverid")
    protected int serverId;

    @SerializedName("pos")
    protected int order;

    protected String flv;

    /**
     * Paired with anchorlevel: Gson fills whichever of the two keys the payload uses, and
     * getAnchorLevel prefers this one when it is nonzero.
     */
    protected int anchorLevel;

    protected int anchorlevel;

    @SerializedName("starlevel")
    protected int starLevel;

    protected String familyName;

    // 主播的轮播类型
    protected Advertisement advertisement;

    /**
     * An int flag copied through Gson and the parcel unchanged.
     */
    protected int isSign;

    protected String nation;

    protected String nationFlag;

    /**
     * Parceled as a float via writeFloat and readFloat.
     */
    protected float distance;

    @SerializedName("new")
    protected int newFlag; // 新人标签

    /**
     * Also filled from AdInfo's gps by the AdInfo constructor.
     */
    @SerializedName(value = "gps", alternate = {"position"})
    protected String area;

    protected boolean isLiveManager;

    protected int gameid;

    //连麦状态
    protected int lianMaiStatus;

    protected String icon;

    // 多人互动
    private Multiplay multiplay;

    // 语音房
    private VoiceItem voiceItem;

    // 首页精选/视频
    private HomeTab homeTab;

    // 标签页面
    private LabelVo labelVo;

    //游戏
    private HotListGame hotGame;

    public int getLianMaiStatus() {
        return lianMaiStatus;
    }

    private boolean isMutiplay() {
        return multiplay != null;
    }

    private boolean isVoiceItem() {
        return voiceItem != null;
    }

    public boolean isHomeTab() {
        return homeTab != null;
    }

    public boolean isGame() {
        return hotGame != null;
    }

    /**
     * 主要用来判断两个主播是否相同
     */
    @Override
    public boolean equals(Object obj) {
        // 先同一个instance
        if (super.equals(obj)) {
            return true;
        }

        // 是否是同一个类
        if (!(obj instanceof Anchor)) {
            return false;
        }

        Anchor otherAnchor = (Anchor) obj;
        // 是否是同一个卡片类型
        if (otherAnchor.getItemType() != getItemType()) {
            return false;
        }

        switch (otherAnchor.getItemType()) {
            case LIVE_MULTIPLAY:
                // Both getMultiplay calls are non-null here, because a LIVE_MULTIPLAY type
                // requires multiplay and both types already matched.
                if (otherAnchor.getMultiplay().getRoomid() != getMultiplay().getRoomid() ||
                        otherAnchor.getMultiplay().getServerid() != getMultiplay().getServerid()) {
                    return false;
                }
                break;
            // The same reasoning makes both voice items non-null in this branch.
            case LIVE_VOICE:
                if (otherAnchor.getVoiceItem().getRoomId() != getVoiceItem().getRoomId() ||
                        otherAnchor.getVoiceItem().getServerId() != getVoiceItem().getServerId()) {
                    return false;
                }
                break;
            case TAB_LIST:
                // Reads homeTab directly, which is safe because TAB_LIST is returned only when
                // homeTab is non-null on both sides.
                if (otherAnchor.homeTab.getTabid() != homeTab.getTabid()) {
                    return false;
                }
                break;
            // Catches LIVE_BROADCAST, ADVERTISEMENT (3), TAB_STRING, TAB_EMPTY and TAB_GAME, which
            // all compare userIdx, roomId and serverId. Two placeholders built with the no-arg
            // constructor have all three at 0 and so compare equal.
            default:
                if (otherAnchor.getUserIdx() != getUserIdx()
                        || otherAnchor.getRoomId() != getRoomId()
                        || otherAnchor.getServerId() != getServerId()) {
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * getItemType returns only LIVE_BROADCAST, LIVE_MULTIPLAY, LIVE_VOICE, ADVERTISEMENT and
     * TAB_LIST through TAB_GAME (0 to 7). AUDIO_OPEN, ROOM_VOICE_NINE and ROOM_VOICE_FIVE reuse 0
     * and 1, and LIVE_VOICE_3 reuses 3. So an item type of 3 from getItemType means an ad.
     */
    public static final int LIVE_BROADCAST = 0;
    public static final int LIVE_MULTIPLAY = 1;
    public static final int LIVE_VOICE = 2;
    public static final int AUDIO_OPEN = 0;
    public static final int LIVE_VOICE_3 = 3;
    public static final int ROOM_VOICE_NINE = 0;
    public static final int ROOM_VOICE_FIVE = 1;

    public static final int ADVERTISEMENT = 3;

    /**
     * A nonzero value marks a locally made string card or empty card; both are parceled, so the
     * marker survives a round trip.
     */
    private int localStringType;
    private int localEmptyType;
    public static final int TAB_LIST = 4;
    public static final int TAB_STRING = 5;
    public static final int TAB_EMPTY = 6;
    public static final int TAB_GAME = 7;



    private String randomPic;

    public String getRandomPic() {
        return randomPic;
    }

    public void setRandomPic(String randomPic) {
        this.randomPic = randomPic;
    }

    @Override
    public int getItemType() {
        // Checks run in priority order, and the first match wins. An Anchor holding both an
        // advertisement and a multiplay reports ADVERTISEMENT. One with no wrapper and both local
        // flags at 0 falls through to LIVE_BROADCAST (0).
        if (isAdvertisement()) {
            return ADVERTISEMENT;
        } else if (isMutiplay()) {
            return LIVE_MULTIPLAY;
        } else if (isVoiceItem()) {
            return LIVE_VOICE;
        } else if (isHomeTab()) {
            return TAB_LIST;
        } else if (isLocalStringType()) {
            return TAB_STRING;
        } else if (isLocalEmptyType()) {
            return TAB_EMPTY;
        } else if (isGame()){
            return TAB_GAME;
        }
        return LIVE_BROADCAST;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returns null: a card has no child nodes.
        return null;
    }

    public boolean isAdvertisement() {
        return advertisement != null;
    }

    /**
     * Returns a boxed Boolean, which unboxes where getItemType and isLoopRoomType test it.
     */
    public Boolean isLocalStringType() {
        return localStringType != 0;
    }

    public void setLocalStringType(int localStringType) {
        this.localStringType = localStringType;
    }

    public Boolean isLocalEmptyType() {
        return localEmptyType != 0;
    }

    public void setLocalEmptyType(int localEmptyType) {
        this.localEmptyType = localEmptyType;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAnchorName() {
        // Filters through filterText, then filterName, and writes the result back into the field.
        // Every later call, writeToParcel included, sees the already filtered text, which is
        // filtered again on each call.
        anchorName = TextFilter.filterText(anchorName);
        anchorName = TextFilter.filterName(anchorName);
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getSign() {
        // Like getAnchorName, this stores the filtered text back into sign.
        sign = TextFilter.filterText(sign);
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSmallPic() {
        // Maps both null and "" to "", so callers never get null.
        return TextUtils.isEmpty(smallPic) ? "" : smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public String getSmallPic1() {
        return TextUtils.isEmpty(smallPic1) ? "" : smallPic1;
    }

    public void setSmallPic1(String smallPic1) {
        this.smallPic1 = smallPic1;
    }

    public String getBigPic() {
        // An empty bigPic falls back to the small picture. For example, with bigPic "" and
        // smallPic null the result is "".
        return TextUtils.isEmpty(bigPic) ? getSmallPic() : bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getFlv() {
        // Maps null and "" to "", so the Advertisement and HotListGame constructors' blank flv and
        // a missing one read the same.
        return TextUtils.isEmpty(flv) ? "" : flv;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public int getAnchorLevel() {
        // Prefers anchorLevel unless it is 0. For example, anchorLevel 0 with anchorlevel 12 gives
        // 12, while anchorLevel 5 gives 5 whatever anchorlevel holds.
        return anchorLevel == 0 ? anchorlevel : anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public Advertisement getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public boolean isLegal() {
        // Requires all three ids to be nonzero. Cards built by the Multiplay, VoiceItem or
        // HotListGame constructors leave them at 0 and fail until they are set.
        return (roomId != 0 && serverId != 0 && userIdx != 0);
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public HomeTab getHomeTab() {
        return homeTab;
    }

    public void setHomeTab(HomeTab homeTab) {
        this.homeTab = homeTab;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public boolean isLoopRoomType(){
        // True exactly when none of the ad, home-tab, local string, local empty or game markers is
        // set. Plain, multi-user and voice cards without those markers pass.
        return !(isAdvertisement() || isHomeTab() || isLocalStringType() || isLocalEmptyType() || isGame());
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationFlag() {
        return nationFlag;
    }

    public void setNationFlag(String nationFlag) {
        this.nationFlag = nationFlag;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(int newFlag) {
        this.newFlag = newFlag;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public boolean isLiveManager() {
        return isLiveManager;
    }

    public void setLiveManager(boolean liveManager) {
        isLiveManager = liveManager;
    }

    public int getAnchorlevel() {
        return anchorlevel;
    }

    public void setAnchorlevel(int anchorlevel) {
        this.anchorlevel = anchorlevel;
    }

    public LabelVo getLabelVo() {
        return labelVo;
    }

    public void setLabelVo(LabelVo labelVo) {
        this.labelVo = labelVo;
    }

    public Multiplay getMultiplay() {
        return multiplay;
    }

    public void setMultiplay(Multiplay multiplay) {
        this.multiplay = multiplay;
    }

    public VoiceItem getVoiceItem() {
        return voiceItem;
    }

    public void setVoiceItem(VoiceItem voiceItem) {
        this.voiceItem = voiceItem;
    }

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public boolean hasLianMai(){
        // Only status 1 counts as connected; any other value, including 0, gives false.
        return lianMaiStatus == 1;
    }

    public void setLianMaiStatus(int lianMaiStatus) {
        this.lianMaiStatus = lianMaiStatus;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * The platform the anchor streams from (1: the partner platform), as the room list gives it.
     */
    private int platform;

    public int getPlatform() {
        return platform;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    private int hasPwd = 0;

    /**
     * The flag is kept as an int for Gson and the parcel. Only 1 reads as true, so a payload value
     * of 2 gives false.
     */
    public boolean isHasPwd() {
        return hasPwd == 1;
    }

    public void setHasPwd(boolean hasPwd) {
        // Normalizes the boolean to 1 or 0.
        this.hasPwd = hasPwd ? 1 : 0;
    }

    public HotListGame getHotGame() {
        return hotGame;
    }



    /**
     * Android uses this to rebuild cards; newArray returns an array of nulls.
     */
    public static final Creator<Anchor> CREATOR = new Creator<Anchor>() {
        @Override
        public Anchor createFromParcel(Parcel in) {
            return new Anchor(in);
        }

        @Override
        public Anchor[] newArray(int size) {
            return new Anchor[size];
        }
    };

    /**
     * Leaves every field at its default, so the card reports LIVE_BROADCAST with all ids 0.
     */
    public Anchor() {

    }

    /**
     * Reads every value in writeToParcel's exact order and types. Any mismatch shifts each later
     * field.
     */
    protected Anchor(Parcel in) {
        userIdx = in.readInt();
        userId = in.readString();
        gender = in.readInt();
        anchorName = in.readString();
        sign = in.readString();
        smallPic = in.readString();
        smallPic1 = in.readString();
        bigPic = in.readString();
        totalNum = in.readInt();
        roomId = in.readInt();
        serverId = in.readInt();
        order = in.readInt();
        flv = in.readString();
        anchorLevel = in.readInt();
        anchorlevel = in.readInt();
        starLevel = in.readInt();
        familyName = in.readString();
        // Each nested Parcelable is read with its own class's loader; a null written by
        // writeParcelable reads back as null.
        advertisement = in.readParcelable(Advertisement.class.getClassLoader());
        isSign = in.readInt();
        nation = in.readString();
        nationFlag = in.readString();
        distance = in.readFloat();
        newFlag = in.readInt();
        area = in.readString();
        // A byte is stored for the boolean: nonzero reads as true.
        isLiveManager = in.readByte() != 0;
        gameid = in.readInt();
        lianMaiStatus = in.readInt();
        icon = in.readString();
        multiplay = in.readParcelable(Multiplay.class.getClassLoader());
        voiceItem = in.readParcelable(VoiceItem.class.getClassLoader());
        homeTab = in.readParcelable(HomeTab.class.getClassLoader());
        localStringType = in.readInt();
        localEmptyType = in.readInt();
        hasPwd = in.readInt();
        labelVo = in.readParcelable(LabelVo.class.getClassLoader());
        hotGame = in.readParcelable(HotListGame.class.getClassLoader());
        // platform is read last; new fields belong after it, in the same position in
        // writeToParcel.
        platform = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userIdx);
        dest.writeString(userId);
        dest.writeInt(gender);
        dest.writeString(anchorName);
        dest.writeString(sign);
        dest.writeString(smallPic);
        dest.writeString(smallPic1);
        dest.writeString(bigPic);
        dest.writeInt(totalNum);
        dest.writeInt(roomId);
        dest.writeInt(serverId);
        dest.writeInt(order);
        dest.writeString(flv);
        dest.writeInt(anchorLevel);
        dest.writeInt(anchorlevel);
        dest.writeInt(starLevel);
        dest.writeString(familyName);
        // writeParcelable writes a null marker when the wrapper is absent, which keeps the later
        // fields aligned.
        dest.writeParcelable(advertisement, flags);
        dest.writeInt(isSign);
        dest.writeString(nation);
        dest.writeString(nationFlag);
        dest.writeFloat(distance);
        dest.writeInt(newFlag);
        dest.writeString(area);
        // The boolean is written as one byte, 1 or 0.
        dest.writeByte((byte) (isLiveManager ? 1 : 0));
        dest.writeInt(gameid);
        dest.writeInt(lianMaiStatus);
        dest.writeString(icon);
        dest.writeParcelable(multiplay, flags);
        dest.writeParcelable(voiceItem, flags);
        dest.writeParcelable(homeTab, flags);
        dest.writeInt(localStringType);
        dest.writeInt(localEmptyType);
        dest.writeInt(hasPwd);
        dest.writeParcelable(labelVo, flags);
        dest.writeParcelable(hotGame, flags);
        // Must stay the last write, matching the read order in the Parcel constructor.
        dest.writeInt(platform);
    }
}
