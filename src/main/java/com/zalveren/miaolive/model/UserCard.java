/*
 * Flattens user data into one display card from either of two sources: a RoomUser that supplies
 * only a few fields, or a full UserInfo whose base, other and family parts each feed different
 * fields. Fields a constructor does not set keep Java defaults of 0 or null. On the RoomUser path
 * that means zero consumption, cat food, anchor, star and voice levels, and a null fan-group
 * record. After construction, only fgBaseInfo and voiceLevel can be changed.
 */
package com.zalveren.miaolive.model;

public class UserCard {

    private String imageUrl;

    private int idx;

    private int gender;

    private String nick;

    private String sign;

    private int fansNum;

    private int level;

    private int gradeLevel;

    private String familyName;

    private String userLabel;

    private int anchorLevel;

    private long consumption;

    private long catFood;

    private int isSign;

    private int starLevel;

    private int areaId;

    private int voiceLevel;

    public int getVoiceLevel() {
        return voiceLevel;
    }

    public void setVoiceLevel(int voiceLevel) {
        this.voiceLevel = voiceLevel;
    }

    private FansGroupInfo fgBaseInfo;

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public int getAreaId() {
        return areaId;
    }

    public long getCatFood() {
        return catFood;
    }

    public long getConsumption() {
        return consumption;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getFansNum() {
        return fansNum;
    }

    public FansGroupInfo getFgBaseInfo() {
        return fgBaseInfo;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public int getIdx() {
        return idx;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getLevel() {
        return level;
    }

    public String getNick() {
        return nick;
    }

    public String getSign() {
        return sign;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public String getUserLabel() {
        return userLabel;
    }

    /**
     * Gender 1 counts as male; any other value, including the default 0 when the source has no
     * gender, gives false.
     */
    public boolean isMale() {
        return gender == 1;
    }

    public void setFgBaseInfo(FansGroupInfo fgBaseInfo) {
        this.fgBaseInfo = fgBaseInfo;
    }

    /**
     * Level and grade default to 1, and family name and label to empty strings, because RoomUser
     * supplies none of them.
     */
    public UserCard(RoomUser user) {
        this.imageUrl = user.getPhoto();
        this.idx = user.getIdx();
        this.gender = user.getSex();
        this.nick = user.getNickname();
        this.sign = user.getSign();
        this.fansNum = user.getFansNum();
        this.level = 1;
        this.gradeLevel = 1;
        this.familyName = "";
        this.userLabel = "";
    }

    /**
     * Dereferences the base, other and family parts without checks, so all three must be non-null
     * in userInfo. The image is the large picture, and nick and sign go through UserBase's
     * filtering getters.
     */
    public UserCard(UserInfo userInfo) {
        UserBase base = userInfo.getUserBase();
        UserOther other = userInfo.getUserOther();
        FamilyInfo familyInfo = userInfo.getFamilyInfo();
        this.imageUrl = base.getBigPic();
        this.idx = base.getUserIdx();
        this.gender = base.getGender();
        this.level = base.getLevel();

        this.nick = base.getAnchorName();
        this.sign = base.getSign();
        this.fansNum = other.getFansNum();
        this.anchorLevel = other.getAnchorLevel();
        this.consumption = other.getConsume();
        this.catFood = other.getCatFood();
        this.gradeLevel = base.getGradeLevel();
        this.isSign = other.getIsSign();
        this.starLevel = other.getStarLevel();
        this.familyName = familyInfo.getFamilyName();
        this.userLabel = userInfo.getUserLabel();
        this.areaId = other.getAreaId();
        // voiceLevel takes the family record's star level, while starLevel above comes from
        // UserOther.
        this.voiceLevel = familyInfo.getStarLevel();
        this.fgBaseInfo = userInfo.getFgBaseInfo();
    }
}
