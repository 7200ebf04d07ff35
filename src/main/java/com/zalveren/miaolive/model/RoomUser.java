/*
 * Holds one user's profile and room state, filled from fixed-layout byte buffers or a Parcel, and
 * orders and identifies users for lists. Each fill method reads ints, longs and fixed-width
 * strings at hard-coded offsets through ByteUtils. Each byte layout belongs to one message, so
 * offsets cannot be copied between methods. Each fill method overwrites only the fields it reads
 * and leaves the rest as they were, so a reused instance can mix values from different messages.
 * writeToParcel and the Parcel constructor must keep the same field order, and equals and hashCode
 * depend on idx alone.
 */
package com.zalveren.miaolive.model;

import static com.zalveren.miaolive.util.ByteUtils.readInt;
import static com.zalveren.miaolive.util.ByteUtils.readLong;
import static com.zalveren.miaolive.util.ByteUtils.readString;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import com.tg.base.util.TextFilter;

import java.util.Date;

public class RoomUser implements Parcelable {
    /**
     * Android rebuilds instances through this creator, which hands off to the Parcel constructor
     * so the read order is kept in one place.
     */
    public static final Parcelable.Creator<RoomUser> CREATOR = new Parcelable.Creator<RoomUser>() {
        @Override
        public RoomUser createFromParcel(Parcel in) {
            return new RoomUser(in);
        }

        @Override
        public RoomUser[] newArray(int size) {
            return new RoomUser[size];
        }
    };
    /**
     * nickname holds whatever form the buffer readers or setNickname stored; callers should read
     * it through getNickname, which applies TextFilter.decode.
     */
    private String nickname, photo, sign;//用户昵称，头像

    private int idx;//唯一标识
    private int online;//1在线
    private int sex;//性别
    private int level;//等级
    private int dwtime;//观看时间
    private int starLevel;//星光级别
    private int grandLevel;//富豪级别
    private long cashCount;//魅豆数量
    private int fansNum;
    private int followNum;
    private int babyCount;//小板凳
    /**
     * platform starts at 1, so an instance that no buffer or Parcel has filled passes the platform
     * == 1 test in isMiaoliveAnchor.
     */
    private int pwd, platform = 1;
    private int potential;//潜力值

    /**
     * unreadCount is written to the Parcel while unReadLiveData is not, and nothing in this class
     * keeps the two in step.
     */
    private int unreadCount;//未读消息数量

    private int phoneType;
    private boolean isPublicMic;//公麦用户
    private boolean isSignedAnchor;

    /**
     * userIdx is separate from idx: no buffer reader sets it, only the setter and the Parcel do,
     * and equals ignores it.
     */
    private int userIdx;

    private int nWeight;//返回给精灵的用户权重
    /**
     * fillChatRoomBuffer forces this to 0 or 1, while upMicQuestUser stores the raw int it reads.
     */
    public int bShowVideo;

    public int nIndex;//1-5分别为1到5号位 0为未打开视频和非公麦
    private int isNewUser ;//是否是新注册用户的标记 0:否 1:是
    private int enterEffectId;//进入特效 0没有特效 >0则有相应特效
    private int picFrameEffect;//相框data表id 0为没有相框
    private int rareIdx;//靓号索引号
    private int bossStatus;//老板开关状态
    private int bossIndex;//老板开关位置
    private String bossSvgaUrl;//老板麦SVGA地址


    //audio
    private int guardlevel; // 守护等级
    private int effectType; // 进场特效
    private int led;//云上贵宾

    /**
     * Every buffer reader sets this true only when the source int is exactly 1; the Parcel path
     * treats any nonzero byte as true.
     */
    private boolean audioOn;

    private boolean isSelectSendGift;//送礼物中选取

    private String familyName; // 家族Name

    public boolean isHost;

    //chat room
    private String liveFlv;
    private int invisible;//隐身
    private int carsid;//座驾
    private int carType;//座驾

    private boolean videoOpen;//视频开关
    private String topPhoto;
    private String fromChannel;//来源渠道
    private String recentContent;//最近语音内容
    private UserEnterInfo enterInfo;//用户进场特效信息
    private GuardLevel guardLevelInfo;//守护等级信息

    /**
     * The chat and voice room buffer readers set this to true when idx > 0 but never set it back
     * to false.
     */
    private boolean isTalk;//是否是评论消息，false表示是点赞,点歌等单行消息

    private boolean isLock;//麦位锁
    /**
     * In the Parcel a null chatTime is written as -1.
     */
    private Date chatTime;

    private String imId;

    //未读消息计数liveData
    private MutableLiveData<Integer> unReadLiveData = new MutableLiveData<>();

    /**
     * Stores the nickname exactly as passed, without the TextFilter.encode step that setNickname
     * applies; getNickname still decodes it on read.
     */
    public RoomUser(String nickname, int idx) {
        this.idx = idx;
        this.nickname = nickname;
    }

    /**
     * Layout: idx at 0, a 64-byte nickname at 4, level at 68, a 128-byte sign at 72, fans and
     * follows at 200 and 204, a 200-byte photo at 208, then ints from 408 to 468. From 412 on it
     * differs from fillChatRoomUserBuffer. For example, 424 is nWeight here but carType there.
     */
    public RoomUser(byte[] data) {
        idx = readInt(data, 0);
        // The stored value is the output of TextFilter.encode, the same kind of value setNickname
        // stores.
        nickname = TextFilter.encode(TextFilter.decode(readString(data, 4, 64)));
        level = readInt(data, 68);
        sign = readString(data, 72, 128);
        fansNum = readInt(data, 200);
        followNum = readInt(data, 204);
        photo = readString(data, 208, 200);
        sex = readInt(data, 408);
        // This inverts the int: 0 at offset 412 means public mic and any other value means not.
        isPublicMic = readInt(data, 412) == 0;
        led = readInt(data, 416);
        grandLevel = readInt(data, 420);
        // A zero grand level becomes 1. Every other value, negative ones included, is kept.
        if (grandLevel == 0)
            grandLevel = 1;
        nWeight = readInt(data, 424);//返回给精灵的用户权重
        guardlevel = readInt(data, 428);//守护等级
        carType = readInt(data, 432);//座驾类型
        carsid = readInt(data, 436);//座驾
        invisible = readInt(data, 440);
        potential = readInt(data, 444);//潜力值
        platform = readInt(data, 448);
        rareIdx = readInt(data, 452);
        effectType = readInt(data, 456);
        picFrameEffect = readInt(data, 460);
        enterEffectId = readInt(data, 464);
        isNewUser = readInt(data, 468);//是否是新用户
    }

    public RoomUser() {
    }

    /**
     * Sets only the mic position, lock, audio and boss fields. idx stays 0 and platform stays 1,
     * so every instance built this way equals every other one that has idx 0.
     */
    public RoomUser(int nIndex, boolean isLock, boolean audioOn, int bossStatus, String bossSvgaUrl, int bossIndex) {
        this.nIndex = nIndex;
        this.isLock = isLock;
        this.audioOn = audioOn;
        this.bossStatus = bossStatus;
        this.bossSvgaUrl = bossSvgaUrl;
        this.bossIndex = bossIndex;
    }

    //麦位相关
    public void upMicQuestUser(byte[] data) {
        idx = readInt(data, 0);
        bShowVideo = readInt(data, 4);
        nIndex = readInt(data, 8);
        level = readInt(data, 12);
        grandLevel = readInt(data, 16);
        nickname = TextFilter.decode(TextFilter.encode(readString(data, 20, 64)));
        photo = readString(data, 20 + 64, 256);
        sex = readInt(data, 20 + 64 + 256);
    }

    //声波麦位相关
    public void upMicVoiceQuestUser(byte[] data) {
        idx = readInt(data, 0);
        audioOn = readInt(data, 4) == 1;
        nIndex = readInt(data, 8);
        level = readInt(data, 12);
        grandLevel = readInt(data, 16);
        nickname = TextFilter.decode(TextFilter.encode(readString(data, 20, 64)));
        photo = readString(data, 20 + 64, 256);
        sex = readInt(data, 20 + 64 + 256);
    }

    /**
     * Layout: a 200-byte photo at 8, phoneType at 208, dwtime at 212, a 64-byte nickname at 216,
     * and a 256-byte liveFlv at 280, so online falls at 536 (216 + 64 + 256). cashCount is a long
     * at 544, which puts babyCount at 552. Nothing is read at 572, so platform comes from 576, and
     * familyName is 64 bytes at 580.
     */
    public void fillBuffer(byte[] data) {
        idx = readInt(data, 0);
        level = readInt(data, 4);
        photo = readString(data, 8, 200);
        phoneType = readInt(data, 208);
        dwtime = readInt(data, 212);
        nickname = TextFilter.decode(TextFilter.encode(readString(data, 216, 64)));
        liveFlv = readString(data, 216 + 64, 256);
        online = readInt(data, 216 + 64 + 256);
        audioOn = readInt(data, 540) == 1;//声网用户音频开关
        cashCount = readLong(data, 544);
        babyCount = readInt(data, 552);
        starLevel = readInt(data, 556);
        grandLevel = readInt(data, 560);
        pwd = readInt(data, 564);
        isSignedAnchor = readInt(data, 568) == 1;
        platform = readInt(data, 576);
        familyName = readString(data, 580, 64);
        // Derived last from the two values just read. For example, phoneType 0 and online 1 give
        // true, while phoneType 0 and online 0 give false. Any earlier isPublicMic value is
        // overwritten.
        isPublicMic = phoneType == 0 && online == 1;
    }

    /**
     * The base offset after nickname, dwtime and liveFlv is 536 (12 + 200 + 64 + 4 + 256). From
     * there: online 536, audioOn 540, bShowVideo 544, an 8-byte cashCount 548, starLevel 556,
     * grandLevel 560, isSignedAnchor 564 and platform 568.
     */
    public void fillChatRoomBuffer(byte[] data) {
        nIndex = readInt(data, 0);
        idx = readInt(data, 4);
        level = readInt(data, 8);
        photo = readString(data, 12, 200);
        nickname = TextFilter.decode(TextFilter.encode(readString(data, 12 + 200, 64)));
        dwtime = readInt(data, 12 + 200 + 64);
        liveFlv = readString(data, 12 + 200 + 64 + 4, 256);
        online = readInt(data, 12 + 200 + 64 + 4 + 256);
        audioOn = readInt(data, 12 + 200 + 64 + 4 + 256 + 4) == 1;
        // Only 1 counts as shown. A raw 2 becomes 0, so bShowVideo and videoOpen always agree
        // after this call.
        bShowVideo = readInt(data, 12 + 200 + 64 + 4 + 256 + 8) == 1 ? 1 : 0;
        videoOpen = bShowVideo == 1;
        cashCount = readLong(data, 12 + 200 + 64 + 4 + 256 + 12);
        starLevel = readInt(data, 12 + 200 + 64 + 4 + 256 + 20);
        grandLevel = readInt(data, 12 + 200 + 64 + 4 + 256 + 24);
        isSignedAnchor = readInt(data, 12 + 200 + 64 + 4 + 256 + 28) == 1;
        platform = readInt(data, 12 + 200 + 64 + 4 + 256 + 32);
        // A slot with idx 0 or below leaves isTalk as it was, so a reused object that was true
        // stays true.
        if (idx > 0) {
            isTalk = true;
        }
    }

    /**
     * Up to sex at 408 this matches the byte[] constructor. After that, phoneType is at 412 and
     * the ints run in 4-byte steps from carType at 424 to isNewUser at 460.
     */
    public void fillChatRoomUserBuffer(byte[] data) {
        idx = readInt(data, 0);
        nickname = TextFilter.decode(TextFilter.encode(readString(data, 4, 64)));
        level = readInt(data, 68);
        sign = readString(data, 72, 128);
        fansNum = readInt(data, 200);
        followNum = readInt(data, 204);
        photo = readString(data, 208, 200);
        sex = readInt(data, 408);
        phoneType = readInt(data, 412);
        led = readInt(data, 416);

        grandLevel = readInt(data, 420);
        // As in the byte[] constructor, a zero grand level is raised to 1.
        if (grandLevel == 0)
            grandLevel = 1;
        carType = readInt(data, 424);//座驾
        carsid = readInt(data, 428);//座驾svga
        invisible = readInt(data, 432);
        nWeight = readInt(data, 436);//返回给精灵的用户权重
        platform = readInt(data, 440);
        potential = readInt(data, 444);//潜力值
        rareIdx = readInt(data, 448);  //靓号
        picFrameEffect = readInt(data, 452);
        enterEffectId = readInt(data, 456);//进入特效
        isNewUser = readInt(data, 460);//是否是新用户
    }

    /**
     * Shares the 536 base with fillChatRoomBuffer, but isLock is at 544 and a 200-byte bossSvgaUrl
     * starts at 548, so bossStatus sits at 748 (536 + 212). The long cashCount follows at 752,
     * then starLevel 760, grandLevel 764, isSignedAnchor 768, platform 772 and picFrameEffect 776.
     * bShowVideo and videoOpen are not touched.
     */
    public void fillVoiceRoomBuffer(byte[] data) {
        nIndex = readInt(data, 0);
        idx = readInt(data, 4);
        level = readInt(data, 8);
        photo = readString(data, 12, 200);
        nickname = TextFilter.decode(TextFilter.encode(readString(data, 12 + 200, 64)));
        dwtime = readInt(data, 12 + 200 + 64);
        liveFlv = readString(data, 12 + 200 + 64 + 4, 256);
        online = readInt(data, 12 + 200 + 64 + 4 + 256);
        audioOn = readInt(data, 12 + 200 + 64 + 4 + 256 + 4) == 1;
        isLock = readInt(data, 12 + 200 + 64 + 4 + 256 + 8) == 1;
        bossSvgaUrl = readString(data, 12 + 200 + 64 + 4 + 256 + 12, 200);
        bossStatus = readInt(data, 12 + 200 + 64 + 4 + 256 + 212);
        cashCount = readLong(data, 12 + 200 + 64 + 4 + 256 + 216);
        starLevel = readInt(data, 12 + 200 + 64 + 4 + 256 + 224);
        grandLevel = readInt(data, 12 + 200 + 64 + 4 + 256 + 228);
        isSignedAnchor = readInt(data, 12 + 200 + 64 + 4 + 256 + 232) == 1;
        platform = readInt(data, 12 + 200 + 64 + 4 + 256 + 236);
        picFrameEffect = readInt(data, 12 + 200 + 64 + 4 + 256 + 240);
        if (idx > 0) {
            isTalk = true;
        }
    }

    /**
     * Identical to fillChatRoomUserBuffer through enterEffectId at 456, but guardlevel is read at
     * 460, which moves isNewUser to 464.
     */
    public void fillVoiceRoomUserBuffer(byte[] data) {
        idx = readInt(data, 0);
        nickname = TextFilter.decode(TextFilter.encode(readString(data, 4, 64)));
        level = readInt(data, 68);
        sign = readString(data, 72, 128);
        fansNum = readInt(data, 200);
        followNum = readInt(data, 204);
        photo = readString(data, 208, 200);
        sex = readInt(data, 408);
        phoneType = readInt(data, 412);
        led = readInt(data, 416);

        // Zero grand level is raised to 1 here too.
        grandLevel = readInt(data, 420);
        if (grandLevel == 0)
            grandLevel = 1;
        carType = readInt(data, 424);//座驾
        carsid = readInt(data, 428);//座驾svga
        invisible = readInt(data, 432);
        nWeight = readInt(data, 436);//返回给精灵的用户权重
        platform = readInt(data, 440);
        potential = readInt(data, 444);//潜力值
        rareIdx = readInt(data, 448);  //靓号
        picFrameEffect = readInt(data, 452);
        enterEffectId = readInt(data, 456);//进入特效
        guardlevel = readInt(data, 460);
        isNewUser = readInt(data, 464);//是否是新用户
    }

    /**
     * Reads in exactly the order writeToParcel writes, so any change must be made in both places.
     * Fields outside this sequence, such as rareIdx, bossSvgaUrl, familyName, phoneType and imId,
     * keep their Java defaults in the copy.
     */
    protected RoomUser(Parcel in) {
        userIdx = in.readInt();
        idx = in.readInt();
        nickname = in.readString();
        starLevel = in.readInt();
        level = in.readInt();
        grandLevel = in.readInt();
        sign = in.readString();
        fansNum = in.readInt();
        followNum = in.readInt();
        photo = in.readString();
        sex = in.readInt();
        // Booleans here are read as a byte, nonzero meaning true, to match writeByte on the writer
        // side.
        isPublicMic = in.readByte() != 0;
        led = in.readInt();
        dwtime = in.readInt();
        liveFlv = in.readString();
        online = in.readInt();
        audioOn = in.readByte() != 0;
        cashCount = in.readLong();
        babyCount = in.readInt();
        isSignedAnchor = in.readByte() != 0;
        recentContent = in.readString();
        // -1 is the writer's marker for a null chatTime.
        long date = in.readLong();
        chatTime = date != -1 ? new Date(date) : null;
        unreadCount = in.readInt();
        fromChannel = in.readString();
        // Both objects travel through Java serialization, and the casts assume the writer stored
        // these exact types in this position.
        enterInfo = (UserEnterInfo) in.readSerializable();
        guardLevelInfo = (GuardLevel) in.readSerializable();
        nWeight = in.readInt();
        guardlevel = in.readInt();
        carType = in.readInt();
        carsid = in.readInt();
        invisible = in.readInt();
        potential = in.readInt();
        platform = in.readInt();
        nIndex = in.readInt();
        videoOpen = in.readByte() != 0;
        // isLock and isTalk were written as ints, not bytes, so they must be read with readInt
        // here.
        isLock = in.readInt() != 0;
        isTalk = in.readInt() != 0;
    }

    /**
     * Returns a negative value when this user should come first. The order is online before
     * offline, then public mic first, then higher starLevel, level and grandLevel first, and
     * finally lower idx first. For example, two online public-mic users with star levels 5 and 3
     * give Integer.compare(3, 5) = -1, so the star-5 user leads.
     */
    public int compare(RoomUser roomUser) {
        boolean isOnline = online != 0;
        boolean otherOnline = roomUser.getOnline() != 0;

        int compareCode = 0;
        // Any nonzero online value counts as online, so 2 ranks the same as 1.
        if (isOnline && !otherOnline) compareCode = -1;
        else if (!isOnline && otherOnline) compareCode = 1;

        if (compareCode != 0) return compareCode;

        // Reads the other object's field directly, which is allowed because both are RoomUser.
        if (isPublicMic && !roomUser.isPublicMic) compareCode = -1;
        else if (!isPublicMic && roomUser.isPublicMic) compareCode = 1;

        if (compareCode != 0) return compareCode;

        // The arguments are swapped (other, this) so that higher values sort first; level and
        // grandLevel below use the same swap.
        compareCode = Integer.compare(roomUser.getStarLevel(), starLevel);

        if (compareCode != 0) return compareCode;

        compareCode = Integer.compare(roomUser.getLevel(), level);

        if (compareCode != 0) return compareCode;

        compareCode = Integer.compare(roomUser.getGrandLevel(), grandLevel);

        if (compareCode != 0) return compareCode;

        // Final tie-break in ascending order: idx 10 against idx 20 gives -1. Two users are
        // therefore equal here only when their idx values match, which is the same rule equals
        // uses.
        return Integer.compare(idx, roomUser.getIdx());
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    /**
     * Returns the stored value after TextFilter.decode, so what the caller sees depends on which
     * encode or decode step stored it.
     */
    public String getNickname() {
        return TextFilter.decode(nickname);
    }

    /**
     * Stores the TextFilter.encode form, which getNickname later decodes.
     */
    public void setNickname(String nickname) {
        this.nickname = TextFilter.encode(nickname);
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public int getDwtime() {
        return dwtime;
    }

    public void setDwtime(int dwtime) {
        this.dwtime = dwtime;
    }

    public int getLed() {
        return led;
    }

    public void setLed(int led) {
        this.led = led;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public int getGrandLevel() {
        return grandLevel;
    }

    public void setGrandLevel(int grandLevel) {
        this.grandLevel = grandLevel;
    }

    public String getLiveFlv() {
        return liveFlv;
    }

    public void setLiveFlv(String liveFlv) {
        this.liveFlv = liveFlv;
    }

    public int getPwd() {
        return pwd;
    }

    public boolean isPublicMic() {
        return isPublicMic;
    }

    public void setPublicMic(boolean publicMic) {
        isPublicMic = publicMic;
    }

    public boolean isAudioOn() {
        return audioOn;
    }

    public void setAudioOn(boolean audioOn) {
        this.audioOn = audioOn;
    }

    public int getPlatform() {//平台类型
        return platform;
    }

    /**
     * True only when platform is 1, which is also the field's starting value.
     */
    public boolean isMiaoliveAnchor() {
        return platform == 1;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getInvisible() {
        return invisible;
    }

    public void setInvisible(int invisible) {
        this.invisible = invisible;
    }

    public int getCarsid() {
        return carsid;
    }

    public void setCarsid(int carsid) {
        this.carsid = carsid;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    /**
     * 获取是否是新用户
     *
     * @return 0:否 1:是
     */
    public int getIsNewUser() {
        return isNewUser;
    }

    public boolean isVideoOpen() {
        return videoOpen;
    }

    public int getbShowVideo() {
        return bShowVideo;
    }

    public void setbShowVideo(int bShowVideo) {
        this.bShowVideo = bShowVideo;
    }

    public int getnWeight() {
        return nWeight;
    }

    public void setnWeight(int nWeight) {
        this.nWeight = nWeight;
    }

    public String getRecentContent() {
        return recentContent;
    }

    public void setRecentContent(String recentContent) {
        this.recentContent = recentContent;
    }

    public long getCashCount() {
        return cashCount;
    }

    public void setCashCount(long cashCount) {
        this.cashCount = cashCount;
    }

    public int getBabyCount() {
        return babyCount;
    }

    public void setBabyCount(int babyCount) {
        this.babyCount = babyCount;
    }

    public boolean isSignedAnchor() {
        return isSignedAnchor;
    }

    public String getTopPhoto() {
        return topPhoto;
    }

    public void setTopPhoto(String topPhoto) {
        this.topPhoto = topPhoto;
    }

    public Date getChatTime() {
        return chatTime;
    }

    public void setChatTime(Date chatTime) {
        this.chatTime = chatTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getFromChannel() {
        return fromChannel;
    }

    public void setFromChannel(String fromChannel) {
        this.fromChannel = fromChannel;
    }

    public UserEnterInfo getEnterInfo() {
        return enterInfo;
    }

    public void setEnterInfo(UserEnterInfo enterInfo) {
        this.enterInfo = enterInfo;
    }

    public int getnIndex() {
        return nIndex;
    }

    public void setnIndex(int nIndex) {
        this.nIndex = nIndex;
    }

    public GuardLevel getGuardLevelInfo() {
        return guardLevelInfo;
    }

    public void setGuardLevelInfo(GuardLevel guardLevelInfo) {
        this.guardLevelInfo = guardLevelInfo;
    }

    public boolean isTalk() {
        return isTalk;
    }

    public void setTalk(boolean talk) {
        isTalk = talk;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public int getGuardlevel() {
        return guardlevel;
    }

    public void setGuardlevel(int guardlevel) {
        this.guardlevel = guardlevel;
    }

    public int getRareIdx() {
        return rareIdx;
    }

    public void setRareIdx(int rareIdx) {
        this.rareIdx = rareIdx;
    }

    public int getEffectType() {
        return effectType;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public int getPicFrameEffect() {
        return picFrameEffect;
    }

    public void setPicFrameEffect(int picFrameEffect) {
        this.picFrameEffect = picFrameEffect;
    }

    public int getEnterEffectId() {
        return enterEffectId;
    }

    public void setEnterEffectId(int enterEffectId) {
        this.enterEffectId = enterEffectId;
    }

    public int getPotential() {
        return potential;
    }

    public void setPotential(int potential) {
        this.potential = potential;
    }

    public boolean isSelectSendGift() {
        return isSelectSendGift;
    }

    public void setSelectSendGift(boolean selectSendGift) {
        isSelectSendGift = selectSendGift;
    }

    public int getBossStatus() {
        return bossStatus;
    }

    public void setBossStatus(int bossStatus) {
        this.bossStatus = bossStatus;
    }

    public String getBossSvgaUrl() {
        return bossSvgaUrl;
    }

    public void setBossSvgaUrl(String bossSvgaUrl) {
        this.bossSvgaUrl = bossSvgaUrl;
    }

    public int getBossIndex() {
        return bossIndex;
    }

    public void setBossIndex(int bossIndex) {
        this.bossIndex = bossIndex;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (RoomUser.class != obj.getClass())
            return false;
        RoomUser room = (RoomUser) obj;
        return this.getIdx() == room.getIdx();
    }

    @Override
    public int hashCode() {
        // Returns idx so that equal objects, which share an idx, also share a hash.
        return idx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userIdx);
        dest.writeInt(idx);
        dest.writeString(nickname);
        dest.writeInt(starLevel);
        dest.writeInt(level);
        dest.writeInt(grandLevel);
        dest.writeString(sign);
        dest.writeInt(fansNum);
        dest.writeInt(followNum);
        dest.writeString(photo);
        dest.writeInt(sex);
        dest.writeByte(isPublicMic ? (byte) 1 : 0);
        dest.writeInt(led);
        dest.writeInt(dwtime);
        dest.writeString(liveFlv);
        dest.writeInt(online);
        dest.writeByte(audioOn ? (byte) 1 : 0);
        dest.writeLong(cashCount);
        dest.writeInt(babyCount);
        dest.writeByte(isSignedAnchor ? (byte) 1 : 0);
        dest.writeString(recentContent);
        // A null chatTime is written as -1, which the reader turns back into null.
        dest.writeLong(chatTime != null ? chatTime.getTime() : -1);
        dest.writeInt(unreadCount);
        dest.writeString(fromChannel);
        dest.writeSerializable(enterInfo);
        dest.writeSerializable(guardLevelInfo);
        dest.writeInt(nWeight);
        dest.writeInt(guardlevel);
        dest.writeInt(carType);
        dest.writeInt(carsid);
        dest.writeInt(invisible);
        dest.writeInt(potential);
        dest.writeInt(platform);
        dest.writeInt(nIndex);
        dest.writeByte(videoOpen ? (byte) 1 : 0);
        // Written as ints, unlike the other booleans, to match the readInt calls on the reader
        // side.
        dest.writeInt(isLock ? 1 : 0);
        dest.writeInt(isTalk ? 1 : 0);
    }

    public MutableLiveData<Integer> getUnReadLiveData() {
        // Returns the same LiveData on each call, so observers all watch one stream for this
        // instance.
        return unReadLiveData;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }
}
