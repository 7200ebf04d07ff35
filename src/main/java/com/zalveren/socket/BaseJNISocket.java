/*
 * Declares the Java side of a two-way JNI bridge to the native library RoomSock. Native methods
 * carry requests such as login, room entry, chat, gifts, calls and PK invites down into native
 * code. The abstract on* methods are hooks that native code can invoke back on the same object
 * with results and notifications. The class has no fields, so any session data lives in the native
 * library or in a subclass. The library is loaded once, when the class is initialized, before any
 * native method can run. Many natives return an int status whose values are set natively, while
 * the void ones return nothing to the caller.
 */
package com.zalveren.socket;

/**
 * Abstract, so only a subclass that implements every on* method can be instantiated. Every native
 * here is an instance method, so each native call receives that object as its jobject argument.
 */
public abstract class BaseJNISocket {

    static {
        // Runs once per class loader, during class initialization, and maps the bare name to a
        // platform file such as libRoomSock.so on Linux and Android. If loading fails,
        // UnsatisfiedLinkError escapes the initializer and the class is marked unusable, so later
        // uses throw NoClassDefFoundError.
        System.loadLibrary("RoomSock");
    }

    /**
     * Unless the library registers natives itself through RegisterNatives, this is resolved on
     * first call as Java_com_zalveren_socket_BaseJNISocket_startServer. Renaming the method, class
     * or package without changing the native side then fails with UnsatisfiedLinkError at that
     * call. The same rule holds for every native below.
     */
    public native int startServer();//启动服务

    /**
     * The String is built by native code, and a JNI method may return a null jstring, so callers
     * should not assume a value.
     */
    public native String getToken();//获取token

    public native void setDomain(String domain); // 设置服务器域名

    public native int addIP(String ip, int port, boolean isUDP);//添加服务器ip列表

    public native int lookupServerIP(int roomId);//查询服务器IP

    public native int changeOnFrontState(boolean isOnFront);//修改前后台状态

    public native int changeAudioStatus(boolean isForbidAudio);//修改省流量模式(就是屏蔽直播间的音频)

    public native int exitLogin();//退出登录

    public native int changeNotifyLiveStatus(boolean isNotifyLive);//修改房间推送状态

    /**
     * changeLogin and cutOverLogin take the same three arguments. The int returned here is
     * available at once, while success is reported later by a native call into onLoginSuccess.
     */
    public native int login(String userName, String password, int type);//登录成功Jni回调onLoginSuccess方法

    public native int changeLogin(String userName, String password, int type);//互踢登录成功Jni回调onLoginSuccess方法

    public native int cutOverLogin(String userName, String password, int type);//顶号登录成功Jni回调onLoginSuccess方法

    public native String getPushToken();//获取推送token

    /**
     * Takes raw bytes instead of a String, so JNI performs no character conversion and the caller
     * picks the encoding. For example, token.getBytes(StandardCharsets.UTF_8) produces the bytes
     * passed here. The other byte[] parameters in this class behave the same way.
     */
    public native int setPushToken(byte[] utf8Token);//上传推送token到服务器

    public native int userSign();//用户签到接口

    public native void setAutoRenew(boolean isAutoRenew);//设置vip是否自动续约

    public native int setUserPosition(double latitude, double longitude);//上传用户当前的经纬度

    public native int setSystemLang(int lang);//设置语言

    public native int updateHeadPhoto(String path);//上传头像

    public native int modifyNickName(byte[] utf8NickName);//修改昵称

    public native int modifySignature(byte[] utf8Sign);//修改签名

    public native int changeUserGender(int gender);//修改性别

    /**
     * Four Strings become jstring values and isUDPWork becomes a jboolean. A null String reaches
     * native code as a null jstring.
     */
    public native int setAppInfo(String deviceID, String deviceToken, String pkg, String ver, boolean isUDPWork); //上传设备信息

    public native int getStarLiveInfo(int liveUserID);//主播开播/暂停直播接口

    public native String getWebToken();

    public native int updateCash4Charge();//购买结束后更新金额

    /**
     * ext is the only String among the four arguments, giving the descriptor
     * (IIILjava/lang/String;)I. A hand-registered native binding must match this descriptor
     * exactly.
     */
    public native int enterRoom(int roomid, int roomtype, int liveuserid, String ext);//进房

    public native int exitRoom(int roomid);

    public native int pauseLive();

    public native int resumeLive();

    /**
     * Returns void, so no result of starting the toll comes back from this call. continueToll
     * behaves the same way.
     */
    public native void startToll(int roomid);//开始计费

    public native void continueToll(int anchorID, int userID, int duration, String ext);//继续计费

    public native int endCurrentWatchTask();//完成当前观看时长

    public native int drawCashBox();

    public native int pullCashBoxRollList();

    public native int enterVoiceTab(int audioood);

    public native int chat(int roomid, int towho, byte[] utf8chars, int msgtype);//发消息

    public native int sendFullServerMsg(byte[] string, int brocasttype);

    public native int blockChat(int forbidid);//禁言

    public native int kickOutUser(int forbidid);//踢人

    public native int attentionUser(int userID, boolean isAttention);//关注/取消关注

    public native int buyLiveAlbum(int type, int albumid);//购买同城视频

    public native int setNetOperator(String type);

    /**
     * Unlike chat, this takes an explicit len next to the byte array, so len and the array length
     * can differ. For example, a 6-byte array with len 4 hands native code the whole array plus
     * the number 4, and native code decides how the extra bytes are treated.
     */
    public native int shotBarrage(int anchorid, byte[] string, int len);

    public native int changeLiveLine(int anchorid, byte[] string);

    public native int requestAlterRTMPLine(int rtmpLineId, byte[] liveVerifyID);//请求关闭低码率通道

    public native int changeMajorMic(int anchorID, int targetID);//切换主麦

    public native int showEnterLiveRoom(int anchorID, int type);

    /**
     * Both arguments pass as jint, and nothing is returned, so a heartbeat that fails natively
     * cannot be detected from this call.
     */
    public native void callHeartbeat(int heartbeatFlag, int anchorID);//心跳

    public native int shareLiveSuccess(int anchorID);//返回分享成功，或者失败。

    public native int sendFirework(int wormholeType, int roomID, int duration, int userID); //选择烟花，点击启动

    public native int travelWormhole(int roomid);

    public native int sendWormhole(byte[] wormholeData); // 通知server

    public native void roomInvisible(int roomID, int isSelected, int option1, int option2, int option3); // 隐身

    public native void roomSticker(int roomID, int stickerID, int x, int y, int width, int height, int angle, byte[] content); // 房间贴纸

    public native int changeCDNLine(int anchorID, int index);

    public native int getFireworkReward(int wormholeID, byte[] hole);

    public native int getPropInfo();

    public native int inviteUpPhone(int anchorID, int userID, int idx, byte[] nsdata);

    public native int replyUpPhone(int anchorID, int userID, int result, int type, byte[] nsdata); // 答复上麦

    public native int dismissManager(int anchorID, int userID);

    public native int operateViceOwner(int anchorID, int userID);

    public native int sendRTMPInfo(int anchorID, byte[] jsonStr);

    public native int lookupRTMPInfo(int anchorID);

    public native int getAllowLiveLevel();

    public native int sendGift(int giftRecverID, int giftCount, int anchorID, int giftID, int giftFormat, int fireFlag);

    public native int followHotGift(int giftID, int giftIdx, int giftCount, int giftReqID);

    public native int like(int anchorID, int count);

    public native int interceptHotGift(int giftID, int giftIdx, int giftCount, int giftReqID);

    public native int kickOutPhone(int anchorID); // 踢下麦

    public native int downPhone();  // 禁麦

    public native int sendRedPackage(int anchorID);  // 发红包

    public native int unpackRedPackage(int redpackageID, int anchorID); // 拆红包

    public native int endUnPackRedPackage(int redpackageID);

    public native int unpackInviteRedPkg(int pkgID);

    public native int getRedPackageResult(int redpackageID);

    public native int getTaskInfo();

    public native void answerPhone(int targetID, int tollPerMinute);//答复观众接听视频。

    /**
     * Its descriptor is (ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;IIIZ)V: userID,
     * then three Strings, then idx, tollPerMinute and liveID, then the boolean. A manual
     * registration must follow this order.
     */
    public native void callPhone(int userID, String nick, String photo, String sign, int idx, int tollPerMinute, int liveID, boolean autoOpenSpeaker);//接通电话

    public native void hangUpPhone(int userID);//挂电话

    public native void cancelPhone(int liveID);//取消拨打1对1视频的按钮，此时尚未连上。

    public native void sendAnchorCalled(int anchorID);

    public native void randomPkInvite();

    public native void pkInvite(int hisID, int liveUserID, String flvUrl, String m3u8Url, String hlsUrl, String sdkFlvUrl, int idx);

    /**
     * callID is a Java long, passed as a 64-bit jlong, and pkRepeatInviteRespond and endPk take it
     * the same way. An id kept in an int before reaching here would already have lost its high 32
     * bits.
     */
    public native void pkInviteRespond(int hisID, int liveUserID, int status, String flvUrl, String m3u8Url, String hlsUrl, String sdkFlvUrl, long callID, int inviteIdx);

    public native void pkRepeatInvite(int hisID, int liveUserID, String flvUrl, String m3u8Url, String hlsUrl, String sdkFlvUrl, int idx);

    public native void pkRepeatInviteRespond(int hisID, int liveUserID, int status, String flvUrl, String m3u8Url, String hlsUrl, String sdkFlvUrl, long callID, int inviteIdx);

    public native void endPk(int hisID, int liveUserID, int status, int type, long callID);

    public native void sendMsg(int liveID, byte[] pbData);//发消息

    public native void turnOnDistribute(boolean isOn);

    /**
     * lotteryType, twelve numbered int parameters and two Strings make fifteen arguments matched
     * by position alone. Swapping two lotteryParam values still compiles, and native code receives
     * them swapped.
     */
    public native void createNewLottery(int lotteryType, int lotteryParam1, int lotteryParam2, int lotteryParam3, int lotteryParam4, int lotteryParam5, int lotteryParam6,
                                        int lotteryParam7, int lotteryParam8, int lotteryParam9, int lotteryParam10, int lotteryParam11, int lotteryParam12, String flvUrl, String audioUrl);

    /**
     * Callbacks start here. Native code that calls them must look each one up by name and JNI
     * signature, for example (III[BI)V for onChat. Changing a parameter type or order changes the
     * signature, and the lookup then throws NoSuchMethodError on the native side.
     */
    abstract public void onChat(int fromId, int toid, int invisible, byte[] utf8chars, int msgtype);

    abstract public void onRecvOnlineNum(int num);

    abstract public void onRecvUpMicRequest(byte[] utf8data, int curIdx);

    /**
     * onCashChanged and onInitCash take a long, with descriptor (J)V, so a native caller must pass
     * a 64-bit jlong.
     */
    abstract public void onCashChanged(long cash);

    abstract public void onInitCash(long cash);

    /**
     * Like onInitPhoneList, onLoginSuccess, onNotifyUserEnterRoom and onDefaultMessage, this pairs
     * the buffer with an offset. Most other buffer callbacks below pair it with a length instead.
     */
    abstract public void onInitUserList(int minid, byte[] buf, int offset);

    abstract public void onInitPhoneList(int minid, byte[] buf, int offset);

    abstract public void onLoginSuccess(byte[] buf, int offset);

    /**
     * Its descriptor is (I[B)V, and it carries no length or offset, so the array's own length is
     * the only size information passed.
     */
    abstract public void onLoginFailed(int error, byte[] buf);

    abstract public void onRemoteLogin();//异地登录回调

    abstract public void onFeedback4ModifyNickName(boolean isSuccess, byte[] utf8Msg);//修改昵称结果

    abstract public void onFeedback4ModifySignature(boolean isSuccess, byte[] utf8Msg);//修改签名结果

    abstract public void onNotifyUserEnterRoom(byte[] buf, int offset);

    abstract public void onNotifyChangeStar(int bindStar);

    abstract public void onEnterRoomSuccess();

    abstract public void onEnterRoomFailed(int errorcode);

    /**
     * The code is handed over unchanged with a buffer and an offset, descriptor (I[BI)V. This
     * class defines no mapping from code to message kind.
     */
    abstract public void onDefaultMessage(int code, byte[] buf, int offset);

    abstract public void onNotifyFullServerMsg(byte[] utf8chars, int msgtype);

    abstract public void onNotifyFullServerGift(byte[] buf, int len);

    abstract public void onNotifyUserLeaveRoom(int userid);

    abstract public void onNotifyPauseLive(int errorcode);

    abstract public void onNotifyResumeLive(int code);

    abstract public void onLike(byte[] buf, int len);

    abstract public void onSetPresideOnline(int status);

    abstract public void onSetNotifyLiveStatus(boolean isNotifyLive);

    abstract public void onLuckyWin(byte[] buf, int len);

    abstract public void onNotifyUserRecvGift(byte[] buf, int len);

    abstract public void onNotifyFollowedStarUpPhone(byte[] buf, int len);

    abstract public void onNotifySysModuleMsg(int retcode, byte[] sysModule, int result);

    abstract public void onNotifyLuckyWinAnimation(byte[] buf, int len);

    abstract public void onNotifyExtraLoginInfo(byte[] buf, int len);

    abstract public void onNotifyUserEnterLiveRoomEx(byte[] buf, int len);

    abstract public void onNotifyErrorMsg(int code, byte[] utf8Msg, int type);

    abstract public void onNotifyStarLiveInfo(int anchorPermit, int state);

    abstract public void onNotifyUpMicSuccess(byte[] buf, int len);

    abstract public void onNotifyVideoInfo(byte[] buf, int len);

    abstract public void onNotifyReadyChangeVideoLine(byte[] buf, int len);

    abstract public void onNotifyPrepareChangeVideoLine(byte[] buf, int len);

    abstract public void onNotifyChangeMajorMic(int anchorID, int targetID);

    abstract public void onNotifyDownMicSuccess(byte[] buf, int len);

    abstract public void onNotifyRecvRTMPInfo(int anchorID, byte[] buf, int len);

    abstract public void onNotifyLookupRTMPInfo(int anchorID);

    abstract public void onNotifyKickOutUser(int anchorID, int who, int mode);

    abstract public void onNotifyRecvAlterRTMPLine(int rtmpLineId, byte[] buf, int len);

    abstract public void onNotifyUpdateHeadPhoto(int liveUserId, int userId, byte[] buf, int len);

    /**
     * One of two callbacks that take a java.lang.String, with descriptor (ILjava/lang/String;)V.
     * The native caller must build a jstring, for example with NewStringUTF, rather than pass
     * bytes.
     */
    abstract public void onSetRTMPServer(int anchorID, String jsonStr);

    abstract public void onNotifyLiveChangeLine(byte[] buf, int len);

    abstract public void onNotifyRoomCaptureVideoWhiteList(byte[] buf, int len);

    abstract public void onNotifyUpdateUserExp(byte[] buf, int len);

    abstract public void onNotifyTaskReward(int taskID, int rewardID, int rewardCount);

    abstract public void onNotifyWeiXinShareInfo(byte[] buf, int len);

    abstract public void onNotifyStarExtraInfo(byte[] buf, int len);

    abstract public void onNotifyVipOverdue();//vip过期时的回调

    abstract public void onNotifyVipDeadline(int vipLevel, int deadline);//vip即将到期的回调

    abstract public void onNotifyAccountFreezed(int expireTime);//帐户冻结回调

    abstract public void onNotifyCertification(int userID, int status, byte[] buf, int len);

    abstract public void onNotifyRecvInviteRedPkg(int roomID, byte[] pbByte, int byteSize);

    abstract public void onNotifyUnpackInviteRedPkg(byte[] pbByte, int byteSize);

    abstract public void onNotifySendRedPackage(int redpackageID, int liveUserID);

    abstract public void onNotifyUnpackRedPackage(int redpackageID);

    abstract public void onNotifyRedPackageResult(int redpackageID, int giftID, int giftCount, byte[] name, int byteSize);

    abstract public void onSetBindPhoneStatus(boolean isBind);

    abstract public void onSystemNotice(byte[] notice);

    abstract public void onNotifyCancelStarHotRank(byte[] content, int brocasttype);

    abstract public void onNotifyStarHotRank(byte[] content, int brocasttype);

    abstract public void onNotifyShotBarrage(int shotbarrage, int userID, byte[] content);

    abstract public void onNotifyRoomADScheme(byte[] content, int contentSize);

    abstract public void onNotifyRoomADHtml(byte[] content, int contentSize);

    abstract public void onNotifyWeekStars(int type, byte[] buf, int byteSize);

    abstract public void onNotifyUserEnterLiveRoom(int liveUserID, int tab, int listID);

    abstract public void onNotifyChangeIDx(int liveUserID, int idx);

    abstract public void onNotifyRoomNotice(byte[] utf8chars, int msgtype);

    abstract public void onNotifyBlockChat(int forbid, int anchorID);

    abstract public void onNotifySignSuccess(int type, int liveUserID, int signId);

    abstract public void onNotifyGiftRain(byte[] buf, int byteSize);

    abstract public void onNotifyGameLucky(byte[] buf, int byteSize);

    abstract public void onLightPreside(int type, int liveUserID);

    abstract public void onNotifyRoomGameChampion(byte[] buf, int len);

    abstract public void onNotifyRoomGameID(byte[] buf, int len);

    abstract public void onNotifyAttentionPreside(int liveUserID, int userID);

    /**
     * Its descriptor is ([B[B)V, and there is no length or offset argument, so the two arrays' own
     * lengths are the only size information passed.
     */
    abstract public void onNotifyBlockUser(byte[] nsStr, byte[] buf);

    abstract public void onNotifyRoomGameShotbarrage(byte[] buf, int bufByte);

    abstract public void onNotifyRoomActive(byte[] buf, int bufByte);

    abstract public void onNotifyEnterRoomEffect(int idx, byte[] buf, int bufByte);

    abstract public void onNotifyAudioStatusChanged(int fromID, boolean status);

    abstract public void onNotifyFadeFireworkWormhole();

    abstract public void onNotifySendBroadcastLimit(byte[] buf, int bufByte);

    abstract public void onNotifyMiaoPaiMsg(byte[] buf, int bufByte);

    abstract public void onNotifyFireworkSuccessed(int type, int liveUserID, int userID); // 烟花释放成功

    abstract public void onNotifyRecvFireworkWormhole(byte[] wormholeData, int byteSize); // 虫洞启动成功

    abstract public void onNotifyRecvFireworkBroadcast(byte[] wormholeData, int byteSize); // 虫洞广播启动成功

    abstract public void onNotifyRecvFirework(byte[] wormholeData, int byteSize); // 开始放烟花

    abstract public void onNotifyPresideBabyChanged(int userID, int liveUserID); // 主播宝宝

    /**
     * foodID is a long, descriptor (IJ)V, while the ids in the other callbacks are ints.
     */
    abstract public void onNotifyPresideFoodChanged(int userID, long foodID); // 主播食物

    /**
     * Its descriptor is (ZLjava/lang/String;)V. A native caller passing a null jstring delivers
     * errorMsg as null.
     */
    abstract public void onNotifyDismissManager2Lobby(boolean isSuccess, String errorMsg);    // 取消管理员(房间外)

    abstract public void onNotifyDismissManager2Room(int liveUserId, int userId);    // 取消管理员(房间内)

    abstract public void onNotifyRoomWatchTaskTime(int time); // 刷新主播任务时间

    abstract public void onNotifyShareLive(byte[] data, int dataSize); // 该主播尚未开播，分享开播

    abstract public void onNotifySystemMsg(int type, byte[] nickName, int withDrawMoney); //系统消息的回调

    abstract public void onNotifyInviteRedPkgEntry(byte[] data, int size); // 显示邀请红包入口

    /**
     * Adding a callback means declaring another abstract method here, implementing it in every
     * subclass, and having native code look it up with its exact signature.
     */
    abstract public void onNotifyUpgradeTip(byte[] data, int size); //升级提醒消息的回调
}
