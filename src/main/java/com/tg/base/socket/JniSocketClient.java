/*
 * Exposes one shared socket client built on BaseJNISocket. Every callback override here has an
 * empty body, so each event handed to it is received and dropped without touching any state.
 * Callers can only obtain it through getInstance, because the constructor is private. The first
 * call creates the instance under a class lock, and later calls return the stored reference. The
 * only state is that static reference, and no call order is needed beyond fetching the instance
 * first.
 */
package com.tg.base.socket;

import com.zalveren.socket.BaseJNISocket;

public class JniSocketClient extends BaseJNISocket {

    /**
     * Set lazily once by getInstance and never cleared, so the same client lives for the whole
     * process.
     */
    private static JniSocketClient instance;

    /**
     * Private so no other class can create a second client.
     */
    private JniSocketClient() {

    }

    public static JniSocketClient getInstance() {
        // Fast path: once the client exists, it is returned without taking the lock.
        if (instance == null) {
            synchronized (JniSocketClient.class) {
                // Checked again inside the lock so two threads that both saw null still create
                // only one client.
                if (instance == null) {
                    instance = new JniSocketClient();
                }
            }
        }
        return instance;
    }

    /**
     * Empty: the code, payload and length passed here are all dropped.
     */
    @Override
    public void onDefaultMessage(int i, byte[] bytes, int i1) {

    }

    /**
     * Login failure is ignored. Neither the error code nor the message bytes are read, so nothing
     * retries or reports it.
     */
    @Override
    public void onLoginFailed(int errorCode, byte[] errorMsg) {

    }

    /**
     * Nothing is recorded on login success, so callers cannot learn from this class that login
     * happened.
     */
    @Override
    public void onLoginSuccess(byte[] bytes, int i) {

    }

    /**
     * User list payloads for a room are discarded, leaving no local user list to read.
     */
    @Override
    public void onInitUserList(int roomId, byte[] data, int i) {

    }

    @Override
    public void onInitPhoneList(int roomId, byte[] data, int i) {

    }

    @Override
    public void onNotifyUpMicSuccess(byte[] bytes, int i) {

    }

    @Override
    public void onNotifyCertification(int i, int i1, byte[] bytes, int i2) {

    }

    @Override
    public void onNotifyDownMicSuccess(byte[] data, int i) {

    }

    @Override
    public void onNotifyUserRecvGift(byte[] bytes, int i) {

    }

    @Override
    public void onNotifyUserEnterRoom(byte[] bytes, int i) {

    }

    @Override
    public void onNotifyChangeIDx(int roomId, int IDx) {

    }

    /**
     * Kick-out notices are dropped, so no room state is cleared here when a user is removed.
     */
    @Override
    public void onNotifyKickOutUser(int approveId, int userId, int roomId) {

    }

    @Override
    public void onNotifySendRedPackage(int redState, int roomId) {

    }

    @Override
    public void onNotifyReadyChangeVideoLine(byte[] bytes, int i) {

    }

    @Override
    public void onNotifyPrepareChangeVideoLine(byte[] bytes, int i) {

    }

    @Override
    public void onNotifyLiveChangeLine(byte[] bytes, int i) {

    }

    /**
     * Chat messages are neither decoded nor forwarded; the raw bytes and the sender, target, level
     * and room ids go unused.
     */
    @Override
    public void onChat(int toUserId, int userId, int level, byte[] chatBytes, int roomId) {

    }

    /**
     * Cash updates are not stored, and onInitCash below keeps nothing either, so no balance is
     * tracked here.
     */
    @Override
    public void onCashChanged(long l) {

    }

    @Override
    public void onEnterRoomSuccess() {

    }

    /**
     * The failure code is ignored, so an enter-room failure looks the same as getting no reply.
     */
    @Override
    public void onEnterRoomFailed(int i) {

    }

    @Override
    public void onInitCash(long l) {

    }

    @Override
    public void onNotifySystemMsg(int i, byte[] data, int i1) {

    }

    @Override
    public void onNotifyVipOverdue() {

    }

    @Override
    public void onNotifyFadeFireworkWormhole() {

    }

    @Override
    public void onNotifySignSuccess(int i, int flag, int bean) {

    }

    @Override
    public void onNotifyTaskReward(int type, int count, int reward) {

    }

    @Override
    public void onNotifyUpgradeTip(byte[] data, int i) {

    }

    @Override
    public void onNotifyVipDeadline(int i, int remainDay) {

    }

    @Override
    public void onNotifyFireworkSuccessed(int i, int fireworkType, int useCount) {

    }

    @Override
    public void onNotifyUserEnterLiveRoom(int userID, int starID, int liveRoomID) {

    }

    @Override
    public void onNotifyEnterRoomEffect(int returnCode, byte[] data, int i) {

    }

    /**
     * Error messages arrive as raw bytes with a length and are neither decoded nor shown.
     */
    @Override
    public void onNotifyErrorMsg(int errorCode, byte[] data, int length) {

    }

    @Override
    public void onNotifyStarLiveInfo(int starID, int liveRoomID) {

    }

    @Override
    public void onNotifyFullServerMsg(byte[] data, int i) {

    }

    @Override
    public void onNotifyWeiXinShareInfo(byte[] data, int i) {

    }

    @Override
    public void onNotifyShareLive(byte[] data, int i) {

    }

    @Override
    public void onLuckyWin(byte[] bytes, int i) {

    }

    @Override
    public void onLike(byte[] bytes, int i) {

    }

    @Override
    public void onRecvUpMicRequest(byte[] bytes, int i) {

    }

    @Override
    public void onNotifyDismissManager2Room(int approveId, int manageId) {

    }

    @Override
    public void onNotifyRoomWatchTaskTime(int time) {

    }

    @Override
    public void onNotifyUserEnterLiveRoomEx(byte[] data, int length) {

    }

    @Override
    public void onNotifyVideoInfo(byte[] data, int length) {

    }

    @Override
    public void onNotifyMiaoPaiMsg(byte[] data, int length) {

    }

    @Override
    public void onNotifySendBroadcastLimit(byte[] data, int length) {

    }

    @Override
    public void onNotifyBlockUser(byte[] name, byte[] content) {

    }

    @Override
    public void onNotifyBlockChat(int userId, int roomId) {

    }

    @Override
    public void onRecvOnlineNum(int length) {

    }

    @Override
    public void onFeedback4ModifyNickName(boolean success, byte[] nick) {

    }

    @Override
    public void onNotifyUpdateHeadPhoto(int auditedOrUnAudited, int userId, byte[] data, int liveRoomId) {

    }

    /**
     * A remote-login notice triggers no logout or cleanup here.
     */
    @Override
    public void onRemoteLogin() {

    }

    @Override
    public void onSetNotifyLiveStatus(boolean data) {

    }

    @Override
    public void onNotifyStarExtraInfo(byte[] data, int length) {

    }

    @Override
    public void onSetBindPhoneStatus(boolean bindPhoneOrNot) {

    }

    @Override
    public void onNotifyUpdateUserExp(byte[] data, int liveRoomId) {

    }

    @Override
    public void onNotifyStarHotRank(byte[] data, int length) {

    }

    @Override
    public void onNotifyCancelStarHotRank(byte[] data, int length) {

    }

    @Override
    public void onNotifyWeekStars(int rankId, byte[] data, int length) {

    }

    @Override
    public void onNotifyFullServerGift(byte[] data, int length) {

    }

    @Override
    public void onNotifyAudioStatusChanged(int approveId, boolean audioState) {

    }

    /**
     * Nothing reads the freeze state value.
     */
    @Override
    public void onNotifyAccountFreezed(int state) {

    }

    @Override
    public void onNotifyRecvFirework(byte[] data, int length) {

    }

    @Override
    public void onNotifyRecvFireworkBroadcast(byte[] data, int length) {

    }

    @Override
    public void onNotifyRecvFireworkWormhole(byte[] data, int length) {

    }

    @Override
    public void onNotifyGameLucky(byte[] data, int length) {

    }

    @Override
    public void onNotifyResumeLive(int liveRoomID) {

    }

    @Override
    public void onNotifyPauseLive(int liveRoomID) {

    }

    @Override
    public void onFeedback4ModifySignature(boolean success, byte[] sign) {

    }

    /**
     * Unlike most handlers, this one gets only a byte array with no length, and it is ignored too.
     */
    @Override
    public void onSystemNotice(byte[] noticeMsg) {

    }

    @Override
    public void onNotifyGiftRain(byte[] move, int len) {

    }

    @Override
    public void onNotifyLuckyWinAnimation(byte[] data, int length) {

    }

    @Override
    public void onNotifyExtraLoginInfo(byte[] data, int length) {

    }

    @Override
    public void onNotifySysModuleMsg(int type, byte[] message, int size) {

    }

    @Override
    public void onNotifyShotBarrage(int nReserved, int nServerID, byte[] ucMsg) {

    }

    @Override
    public void onNotifyRoomActive(byte[] data, int length) {

    }

    @Override
    public void onNotifyRoomGameChampion(byte[] data, int length) {

    }

    @Override
    public void onNotifyRoomGameID(byte[] data, int length) {

    }

    @Override
    public void onNotifyRoomNotice(byte[] data, int length) {

    }

    @Override
    public void onNotifyRoomGameShotbarrage(byte[] data, int length) {

    }

    @Override
    public void onNotifyRoomCaptureVideoWhiteList(byte[] data, int length) {

    }

    @Override
    public void onNotifyInviteRedPkgEntry(byte[] data, int length) {

    }

    @Override
    public void onNotifyUnpackRedPackage(int status) {

    }

    /**
     * One of two handlers here that take a String; the reason text is dropped.
     */
    @Override
    public void onNotifyDismissManager2Lobby(boolean isFree, String reason) {

    }

    @Override
    public void onNotifyRoomADScheme(byte[] data, int length) {

    }

    @Override
    public void onNotifyRoomADHtml(byte[] data, int length) {

    }

    @Override
    public void onNotifyChangeMajorMic(int approveId, int roomId) {

    }

    @Override
    public void onNotifyChangeStar(int roomId) {

    }

    @Override
    public void onSetPresideOnline(int presideId) {

    }

    /**
     * The server type and auth string are not stored, so nothing here can later connect to that
     * server.
     */
    @Override
    public void onSetRTMPServer(int serverType, String authInfo) {

    }

    @Override
    public void onNotifyRecvRTMPInfo(int rtmpType, byte[] data, int length) {

    }

    @Override
    public void onNotifyLookupRTMPInfo(int serverType) {

    }

    @Override
    public void onNotifyUserLeaveRoom(int userID) {

    }

    /**
     * The receivers list comes as bytes plus a length, and the id, action and state are all
     * unused.
     */
    @Override
    public void onNotifyRedPackageResult(int redPkgId, int actionType, int state, byte[] receiveUsers, int length) {

    }

    @Override
    public void onNotifyRecvAlterRTMPLine(int type, byte[] line, int length) {

    }

    @Override
    public void onLightPreside(int presideId, int isLight) {

    }

    @Override
    public void onNotifyAttentionPreside(int presideId, int isAttention) {

    }

    /**
     * The food amount is a long, unlike the int values of the preside callbacks near it, and it is
     * dropped.
     */
    @Override
    public void onNotifyPresideFoodChanged(int presideId, long food) {

    }

    @Override
    public void onNotifyPresideBabyChanged(int presideId, int babyId) {

    }

    @Override
    public void onNotifyFollowedStarUpPhone(byte[] data, int length) {

    }

    @Override
    public void onNotifyUnpackInviteRedPkg(byte[] data, int length) {

    }

    /**
     * Last handler: the invite flag and the room info bytes are ignored like every other event.
     */
    @Override
    public void onNotifyRecvInviteRedPkg(int isInvite, byte[] roomInfo, int length) {

    }
}
