/*
 * Process-wide singleton for the signed-in user's state: identity, profile, role codes,
 * live-stream settings, lottery and VIP data, and the coin balance. Data arrives in bulk through
 * init(LoginUserInfo) and setExInfo(EventExInfo) and piecemeal through the setters; neither bulk
 * method resets fields it does not copy. The balance lives only in a MutableLiveData so screens
 * can observe it, and clear() drops the instance so the next get() starts from the logged-out
 * state.
 */
package com.zalveren.miaolive.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.tg.base.model.HomeFloatWindow;
import com.tg.base.net.http.WebKeyResult;
import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.model.event.EventExInfo;

import java.util.List;

public class User {
    /**
     * Holds the single instance; get() fills it lazily and clear() sets it back to null.
     */
    private static User mUser;

    private int idx;
    private String uid;
    private int fansNum;
    private int followNum;
    private int level;
    private int anchor1v1IsChecking;
    private int sex;
    private int led;
    private int phoneType;
    private int videoBitrate;
    private int videoFramerate;
    private int lowLatency;
    private int loginType;
    private int lotPrivilege;
    /**
     * Public as well as exposed by getRegisterCoin and setRegisterCoin, so code can write it
     * without going through the setter.
     */
    public int registerCoin;
    private int oldIdx;
    private int newIdx;
    private int firstCharge;
    private String bigPic;

    private String phoneNum; //手机号码
    private String imId;
    private String nickname;
    private String password;
    private String photo;
    private String liveUrl;
    private String liveKey;
    private String pkImgUrl;
    private boolean isTourist;
    private boolean isNewUser = false;
    private boolean isStar;
    private boolean isAutoRenew;
    private boolean isDistributeMode;
    private boolean isSignAnchor;
    private String sign;
    private RealNameAuth realNameAuth;
    /**
     * The coin balance is kept only here, not in a plain long field; getCash reads its current
     * value and setCash posts a new one.
     */
    private MutableLiveData<Long> cashLiveData;
    private int nLotteryMode;
    private int nRegion;
    private int nCheckHeadStatus; //1为审核通过
    private int nCanModGender;//0不可以 1可以
    private boolean isShow1v1;
    private boolean isShowMy1v1Video;
    private boolean isNotifyLive;

    private StarAnchor starAnchor;
    private WebKeyResult.WebKey mWebKey;

    private int roomHideState;
    private int enterHideState;

    private int liveId;

    private String roomPopUrl;
    private boolean roomShowPopup;

    private HomeFloatWindow mHomeFloatWindow;
    private List<UserPhoto> userPhotoList;

    /**
     * 在线直播的更新字段
     */
    private int online;
    private int nextExp;
    private int curExp;
    private int isPotential;

    /**
     * 会员系统模型
     */
    private VipSysChargeInfo chargeInfo;
    private boolean isVipChargeInfo;

    private List<GuardBean> guardList;

    //生肖彩票状态
    private int lotState;
    //生肖竞猜有效区间
    private int lotRange;
    //会员等级
    private int gradeLevel;

    /**
     * Public field that this class writes only in setExInfo, from EventExInfo.getPkChange.
     */
    public int pkChange;

    public static final int SHORT_IDX = 10000;

    /**
     * Lazy creation with a second null check under the class lock, so two threads that both see
     * null construct only one User.
     */
    public static User get() {
        if (mUser == null) {
            synchronized (User.class) {
                if (mUser == null) {
                    mUser = new User();
                }
            }
        }
        return mUser;
    }

    /**
     * Only the static reference is nulled: objects already held by callers, and observers on their
     * cashLiveData, stay tied to the old instance, while the next get() builds a new User with a
     * new LiveData and idx -1.
     */
    public void clear() {
        mUser = null;
    }

    /**
     * idx starts at -1 so isLogin() is false until init sets a positive index. postValue delivers
     * the 0 later on the main thread, so getValue can still be null right after construction,
     * which getCash handles.
     */
    private User() {
        cashLiveData = new MutableLiveData<>();
        cashLiveData.postValue((long) 0);
        idx = -1;
    }

    public int getAnchor1v1IsChecking() {
        return anchor1v1IsChecking;
    }

    public String getBigPic() {
        return bigPic;
    }

    /**
     * Maps a still-null LiveData value to 0, otherwise unboxes the Long; a balance posted by
     * setCash appears here only after the main thread has applied it.
     */
    public long getCash() {
        Long cash = cashLiveData.getValue();
        if (cash == null) {
            return 0;
        }
        return cash;
    }

    public MutableLiveData<Long> getCashLiveData() {
        return cashLiveData;
    }

    public VipSysChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    public int getCurExp() {
        return curExp;
    }

    public int getEnterHideState() {
        return enterHideState;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFirstCharge() {
        return firstCharge;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public List<GuardBean> getGuardList() {
        return guardList;
    }

    public HomeFloatWindow getHomeFloatWindow() {
        return mHomeFloatWindow;
    }

    public int getIdx() {
        return idx;
    }

    public String getImId() {
        return imId;
    }

    public boolean getIsPotential() {
        return isPotential == 1;
    }

    public boolean getIsSignAnchor() {
        return isSignAnchor;
    }

    public int getLed() {
        return led;
    }

    public int getLevel() {
        return level;
    }

    public int getLiveId() {
        return liveId;
    }

    public String getLiveKey() {
        return liveKey;
    }

    /**
     * Returns an empty string instead of null, so callers can use string methods without a null
     * check.
     */
    public String getLiveUrl() {
        if (liveUrl == null) {
            return "";
        } else {
            return liveUrl;
        }
    }

    public int getLoginType() {
        return loginType;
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

    public int getNewIdx() {
        return newIdx;
    }

    public int getNextExp() {
        return nextExp;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOldIdx() {
        return oldIdx;
    }

    public int getOnline() {
        return online;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPkImgUrl() {
        return pkImgUrl;
    }

    public RealNameAuth getRealNameAuth() {
        return realNameAuth;
    }

    public int getRegion() {
        return nRegion;
    }

    public int getRegisterCoin() {
        return registerCoin;
    }

    public int getRoomHideState() {
        return roomHideState;
    }

    public String getRoomPopUrl() {
        return roomPopUrl;
    }

    public int getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public StarAnchor getStarAnchor() {
        return starAnchor;
    }

    public String getUid() {
        return uid;
    }

    public List<UserPhoto> getUserPhotoList() {
        return userPhotoList;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public int getVideoFramerate() {
        return videoFramerate;
    }

    public WebKeyResult.WebKey getWebKey() {
        return mWebKey;
    }

    public int getnLotteryMode() {
        return nLotteryMode;
    }

    /**
     * Copies login fields straight from LoginUserInfo, except nickname and sign, which go through
     * setNick and setSign so the same text filtering applies as for later edits. Fields not in
     * LoginUserInfo, such as the balance and the extra-info flags, keep their previous values.
     */
    public void init(LoginUserInfo info) {
        idx = info.userIdx;
        uid = info.uid;
        fansNum = info.fansNum;
        followNum = info.followNum;
        level = info.level;
        setNick(info.nickname);
        led = info.led;
        photo = info.photo;
        bigPic = info.bigPic;
        phoneType = info.phoneType;
        sex = info.sex;
        mWebKey = info.webKey;

        setSign(info.sign);
    }

    public boolean isAutoRenew() {
        return isAutoRenew;
    }

    /**
     * Backed by isBindPhone, declared further down with a default of true.
     */
    public boolean isBindPhone() {
        return isBindPhone;
    }

    /**
     * Only sex == 1 counts; 0, 2 or any other code returns false.
     */
    public boolean isBoy() {
        return sex == 1;
    }

    public boolean isCanModGender() {
        return nCanModGender == 1;
    }

    public boolean isCheckHeadStatus() {
        return nCheckHeadStatus == 1;
    }

    public boolean isDistributeMode() {
        return isDistributeMode;
    }

    public boolean isFreeUser() {
        return isFreeUser;
    }

    /**
     * Both the constructor's -1 and a zero index count as logged out; only a positive idx counts
     * as logged in.
     */
    public boolean isLogin() {
        return idx > 0;
    }

    /**
     * True for loginType 0, which is also the value before setLoginType is ever called.
     */
    public boolean isLoginType() {
        return this.loginType == 0;
    }

    /**
     * True for led 100, 50 or 90, or for level 130 whatever led is: led 0 with level 130 gives
     * true, led 50 with level 10 gives true, led 60 with level 120 gives false.
     */
    public boolean isManager() {
        return getLed() == 100 || getLed() == 50 || getLed() == 90 || getLevel() == 130;
    }

    /**
     * Same led codes as isManager, but level 130 always excludes: led 100 with level 130 gives
     * false, led 100 with level 20 gives true.
     */
    public boolean isManagerNoSuper() {       //移除超管
        return (getLed() == 100 || getLed() == 50 || getLed() == 90) && getLevel() != 130;
    }

    /**
     * Differs from isManager only by dropping led 50, so led 50 with level 10 gives false here.
     */
    public boolean isManagerVoice() {
        return getLed() == 100 || getLed() == 90 || getLevel() == 130;
    }

    /**
     * Needs led 100 or 90 and a level other than 130; led 90 with level 130 gives false.
     */
    public boolean isManagerVoiceNoSuper() {   //移除超管
        return (getLed() == 100 || getLed() == 90) && getLevel() != 130;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public boolean isNotifyLive() {
        return isNotifyLive;
    }

    public boolean isRoomShowPopup() {
        return roomShowPopup;
    }

    public boolean isShow1v1() {
        return isShow1v1;
    }

    public boolean isShowMy1v1Video() {
        return isShowMy1v1Video;
    }

    public boolean isStar() {
        return isStar;
    }

    public boolean isTourist() {
        return isTourist;
    }

    public boolean isVipChargeInfo() {
        return isVipChargeInfo;
    }

    /**
     * Synchronized on the User instance, as are setNewIdx and setOldIdx; the other setters take no
     * lock.
     */
    public synchronized void setAnchor1v1IsChecking(int anchor1v1IsChecking) {
        this.anchor1v1IsChecking = anchor1v1IsChecking;
    }

    public void setAutoRenew(boolean isAutoRenew) {
        this.isAutoRenew = isAutoRenew;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    /**
     * Declared mid-class; stays false until setFreeUser(true).
     */
    private boolean isFreeUser;


    /**
     * Starts true, so isBindPhone() reports a bound phone until setBindPhone(false) is called.
     */
    private boolean isBindPhone = true;

    public void setBindPhone(boolean bindPhone) {
        isBindPhone = bindPhone;
    }

    public synchronized void setNewIdx(int newIdx) {
        this.newIdx = newIdx;
    }

    public synchronized void setOldIdx(int oldIdx) {
        this.oldIdx = oldIdx;
    }

    public void setLed(int led) {
        this.led = led;
    }

    /**
     * postValue hands the value to the main thread asynchronously: getCash right after this call
     * may still return the old balance, and if several posts arrive before dispatch, observers see
     * only the last one.
     */
    public void setCash(long cash) {
        cashLiveData.postValue(cash);
    }

    /**
     * Runs TextFilter.sanitize and then TextFilter.restore on the name, whereas setSign applies
     * sanitize alone.
     */
    public void setNick(String nickname) {
        this.nickname = TextFilter.restore(TextFilter.sanitize(nickname));
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = TextFilter.sanitize(sign);
    }

    /**
     * Bulk-copies extended info, overwriting anything set earlier through setStar,
     * setDistributeMode, setShowMy1v1Video, setRoomPopUrl or setRoomShowPopup. roomShowPopup is
     * derived rather than copied: a null or empty popup URL gives false, any other text gives
     * true.
     */
    public void setExInfo(EventExInfo info) {
        isStar = info.isStar();
        isAutoRenew = info.isAutoRenew();
        isDistributeMode = info.isDistributeMode();
        isShow1v1 = info.isShow1v1();
        isShowMy1v1Video = info.getIsShowMy1v1Video();
        anchor1v1IsChecking = info.getAnchor1v1IsChecking();
        videoBitrate = info.getVideoBitrate();
        videoFramerate = info.getVideoFramerate();
        lowLatency = info.getLowLatency();
        pkImgUrl = info.getPkImgUrl();
        lotPrivilege = info.getLotPrivilege();
        roomPopUrl = info.getPopupUrl();
        roomShowPopup = !TextUtils.isEmpty(roomPopUrl);
        mHomeFloatWindow = info.getHomeFloatWindow();
        lotState = info.getLotState();
        lotRange = info.getLotRange();
        pkChange = info.getPkChange();
    }

    public void setUserPhotoList(List<UserPhoto> userPhotoList) {
        this.userPhotoList = userPhotoList;
    }

    public void setRealNameAuth(RealNameAuth realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    /**
     * Writes the same field as setRealNameAuth.
     */
    public void setRealNameAuto(RealNameAuth realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    public void setWebKey(WebKeyResult.WebKey webKey) {
        this.mWebKey = webKey;
    }

    public void setStarAnchor(StarAnchor starAnchor) {
        this.starAnchor = starAnchor;
    }

    public void setTourist(boolean tourist) {
        isTourist = tourist;
    }

    public void setFreeUser(boolean freeUser) {
        isFreeUser = freeUser;
    }

    public void setStar(boolean star) {
        isStar = star;
    }

    /**
     * Writes isStar, the same field as setStar.
     */
    public void setStart(boolean start) {
        isStar = start;
    }

    public void setSignAnchor(boolean signAnchor) {
        isSignAnchor = signAnchor;
    }

    public void setDistributeMode(boolean distributeMode) {
        isDistributeMode = distributeMode;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setCanModGender(int nCanModGender) {
        this.nCanModGender = nCanModGender;
    }

    public void setCheckHeadStatus(int nCheckHeadStatus) {
        this.nCheckHeadStatus = nCheckHeadStatus;
    }

    public void setRegion(int nRegion) {
        this.nRegion = nRegion;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setShowMy1v1Video(boolean showMy1v1Video) {
        isShowMy1v1Video = showMy1v1Video;
    }

    public void setRoomHideState(int roomHideState) {
        this.roomHideState = roomHideState;
    }

    public void setEnterHideState(int enterHideState) {
        this.enterHideState = enterHideState;
    }

    public void setRoomPopUrl(String roomPopUrl) {
        this.roomPopUrl = roomPopUrl;
    }

    public void setRoomShowPopup(boolean roomShowPopup) {
        this.roomShowPopup = roomShowPopup;
    }

    public void setNotifyLive(boolean notifyLive) {
        isNotifyLive = notifyLive;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setnLotteryMode(int nLotteryMode) {
        this.nLotteryMode = nLotteryMode;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveKey(String liveKey) {
        this.liveKey = liveKey;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setRegisterCoin(int registerCoin) {
        this.registerCoin = registerCoin;
    }

    public void setFirstCharge(int firstCharge) {
        this.firstCharge = firstCharge;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setNextExp(int nextExp) {
        this.nextExp = nextExp;
    }

    public void setCurExp(int curExp) {
        this.curExp = curExp;
    }

    public void setChargeInfo(VipSysChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public void setVipChargeInfo(boolean vipChargeInfo) {
        this.isVipChargeInfo = vipChargeInfo;
    }

    /**
     * Stores the raw code; getIsPotential treats only 1 as true.
     */
    public void setIsPotential(int isPotential) {
        this.isPotential = isPotential;
    }

    public void setGuardList(List<GuardBean> guardList) {
        this.guardList = guardList;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }
}
