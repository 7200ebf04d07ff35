/*
 * Keeps the state of a multiplayer video/chat room as a view model: seated anchors, the room user
 * list, the up-mic queue, and lock, follow, countdown and running-game data, mostly exposed as
 * lazily created MutableLiveData. Socket and server events arrive through methods such as
 * initAnchorList, userUpPhone, setUpMicUser and setCancleUpMicUser, which update anchorList or the
 * LiveData values the UI observes. Requests from followChatRoom, getFollowState and
 * setRunningGameByGameId are registered with addDisposable, and clearRoomData cancels them.
 * Received gifts are filled in with sender and receiver details and forwarded over EventBus.
 */
package com.zalveren.miaolive.ui.multiplayervideo;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.tg.base.model.Anchor;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.manager.GiftManager;
import com.zalveren.miaolive.model.ChatRoomFollowInfo;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.LockRoom;
import com.zalveren.miaolive.model.NewGame;
import com.zalveren.miaolive.model.Room;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.VoiceGameInfo;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.multiplayervideo.model.ChatVideoInfo;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrCancelUpPhone;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrRoomSetting;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrUpCountDown;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatDownMic;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatUpMic;
import com.zalveren.miaolive.ui.voiceroom.model.AbstractRoomNotice;
import com.zalveren.miaolive.util.CommonUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class AbstractChatVideoRoom extends Room {
    protected MutableLiveData<LockRoom> mLockRoomLiveData;

    private MutableLiveData<List<RoomUser>> mUpMicList;

    private MutableLiveData<AbstractRoomNotice> mChatRoomNoticeMutableLiveData;

    private List<NewGame> mVoiceGames;
    private MrRoomSetting mMrRoomSetting;
    /**
     * Wall-clock milliseconds at which the last up-mic countdown arrived; getRemainTime measures
     * elapsed time from here, so every path that posts a countdown stamps it first.
     */
    private long receiveTime;
    private MutableLiveData<String> roomNameLiveData;
    private MutableLiveData<MrUpCountDown> upCountDown;
    private MutableLiveData<Integer> mTotalNum;
    protected String channelId;

    /**
     * Stays -1 until setLockRoomTime is called.
     */
    protected int lockRoomTime = -1;
    /**
     * Counter that is only raised by addChangeLockRoomGiftCount and zeroed by
     * reSetChangeLockRoomGiftCount.
     */
    protected int changeLockRoomGiftCount = 0;

    protected String roomPic;
    protected NewGame roomRunningGame;
    MutableLiveData<ChatRoomFollowInfo> chatRoomFollowInfo;
    protected int serverId;

    private MutableLiveData<VideoChatDownMic> isUpLiveData;

    private int frame;
    private int bitrate;

    /**
     * Set through setFreeCount and zeroed in clearRoomData.
     */
    private int freeCount;
    public AbstractChatVideoRoom(@NonNull Application application) {
        super(application);
    }

    @Override
    public boolean isChangeMicPhoneType() {
        return false;
    }

    public void addChangeLockRoomGiftCount() {
        changeLockRoomGiftCount++;
    }

    /**
     * Fills in a received gift's display data and posts it as an EventRoomMessage. When nFromPlat
     * is 1, the definition comes from GiftManager by id. Otherwise a nameless placeholder is built
     * that uses the gift's pUrl as cartoon and icons, and the gift is treated as special. Nothing
     * is posted if no definition is found, if the sender or receiver is not in the room user list,
     * or if the anchor list is empty.
     */
    public void addReceiveGift(Gift gift, int frompCode) {
        Gift giftValue;
        boolean isMrGift = false;
        if (gift.getnFromPlat() == 1) {
            giftValue = GiftManager.getInstance().getGiftById(gift.getGiftId());
            isMrGift = GiftManager.getInstance().isSpecialGift(gift.getGiftId());
        } else {
            giftValue = new Gift();
            giftValue.setName("");
            giftValue.setGiftCartoon(gift.getpUrl());
            gift.setIcon(gift.getpUrl());
            gift.setHotIcon(gift.getpUrl());
            isMrGift = true;
        }
        if (giftValue == null) return;

        RoomUser user = findRoomUserById(gift.getFromUserIdx());
        RoomUser towRoomUser = findRoomUserById(gift.getToUserIdx());
        if (user != null && towRoomUser != null) {
            // While the app is in PK, only special gifts get through this check.
            if (getAnchorList().size() > 0 && (!AppHolder.getInstance().isAnchorRoomIsPK() || isMrGift)) {
                gift.setName(giftValue.getName());
                gift.setUnit(giftValue.getUnit());
                gift.setGiftCartoon(giftValue.getGiftCartoon());
                gift.setFromName(user.getNickname());
                gift.setFromLevel(user.getLevel());
                gift.setFromGrandLevel(user.getGrandLevel());
                gift.setHeadUrl(user.getPhoto());
                gift.setToName(towRoomUser.getNickname());
                // frompCode 1 and 2 select the message code; any other value fills in the gift but
                // posts nothing.
                if (frompCode == 1) {
                    EventRoomMessage roomMessage = new EventRoomMessage(30024000, gift);
                    EventBus.getDefault().post(roomMessage);
                } else if (frompCode == 2) {
                    EventRoomMessage GiftRoomMessage = new EventRoomMessage(31023000, gift);
                    EventBus.getDefault().post(GiftRoomMessage);
                }
            }
        }
    }

    @Override
    public void clearRoomData() {
        super.clearRoomData();
        mutiPlayRoomType = 0;
        isUpLiveData = null;
        chatRoomFollowInfo = null;
        freeCount = 0;
        if (mCompositeDisposable != null){
            mCompositeDisposable.clear();
        }
    }

    /**
     * Empties the list in place and reposts that same instance; a missing or empty list is left
     * untouched.
     */
    public void clearUpMicUser() {
        List<RoomUser> list = getUpMicList().getValue();
        if (CommonUtils.isListEmpty(list)) return;
        list.clear();
        getUpMicList().postValue(list);
    }

    /**
     * Only empties the two lists; LiveData holders and disposables are kept.
     */
    public void destroy() {
        roomUserList.clear();
        anchorList.clear();
    }

    /**
     * Toggles follow: it sends type 2 when already followed, otherwise 1. A code of 100 applies
     * the requested state, 102 forces state 1, and any other code leaves it. Example: a followed
     * room sends 2, the reply is 100, followState becomes 2 and isFollowed turns false. Room types
     * other than 1 and 2 send nothing.
     */
    public void followChatRoom() {
        int type = isFollowed() ? 2 : 1;
        final int finalType = type;
        Disposable disposable = null;
        // the result code of the follow request arrives as the error message
        if (roomType == 1) {
            disposable = LiveApi.sendRoomAction(type, getRoomId())
                    .subscribe(jsonMessage -> {
                    }, throwable -> {
                        String msg = throwable.getLocalizedMessage();
                        int roomId = Integer.parseInt(msg);
                        if (roomId == 100) {
                            setFollowed(finalType);
                            return;
                        }

                        if (roomId == 102) {
                            setFollowed(1);
                        }
                    });


        } else if (roomType == 2) {
            disposable = LiveApi.sendRoomTypeAction(type, getRoomId())
                    .subscribe(jsonMessage -> {
                    }, throwable -> {
                        String msg = throwable.getLocalizedMessage();
                        int roomId = Integer.parseInt(msg);
                        if (roomId == 100) {
                            setFollowed(finalType);
                            return;
                        }

                        if (roomId == 102) {
                            setFollowed(1);
                        }
                    });
        }
        if (disposable != null)
            addDisposable(disposable);
    }


    /**
     * An id of 0 is treated as no user and returns null without scanning.
     */
    public RoomUser getAnchorWithId(int userIdx) {
        if (userIdx == 0 || !CommonUtils.isNotEmptyList(anchorList)) return null;

        for (RoomUser roomUser : anchorList) {
            if (roomUser.getIdx() == userIdx) {
                return roomUser;
            }
        }
        return null;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getChangeLockRoomGiftCount() {
        return changeLockRoomGiftCount;
    }

    public String getChannelId() {
        return channelId;
    }

    public MutableLiveData<AbstractRoomNotice> getChatRoomNoticeMutableLiveData() {
        if (mChatRoomNoticeMutableLiveData == null) {
            mChatRoomNoticeMutableLiveData = new MutableLiveData<>();
        }
        return mChatRoomNoticeMutableLiveData;
    }

    /**
     * Loads follow info through the endpoint that matches roomType, sorts the admin list in
     * natural order, then posts the result. Any other roomType makes no request.
     */
    public void getFollowState() {
        Disposable disposable = null;
        if (roomType == 1) {
            disposable = LiveApi.getRoomInfo(getRoomId())
                    .subscribe(roomFollowInfo -> {
                        Collections.sort(roomFollowInfo.getRoomAdmin());
                        getRoomFollowInfo().postValue(roomFollowInfo);
                    });
        } else if (roomType == 2) {
            disposable = LiveApi.getChatRoomFollowInfo(getRoomId(), 1)
                    .subscribe(roomFollowInfo -> {
                        Collections.sort(roomFollowInfo.getRoomAdmin());
                        getRoomFollowInfo().postValue(roomFollowInfo);
                    });
        }
        if (disposable != null) {
            addDisposable(disposable);
        }
    }

    public int getFrame() {
        return frame;
    }

    public int getFreeCount() {
        return freeCount;
    }


    public int getGiftId() {
        return giftId;
    }

    /**
     * Returns the seat index (nIndex) of the anchor whose idx equals i, or -1 when the list is
     * empty or no anchor matches.
     */
    public int getIndexAnchor(int i) {
        if (!CommonUtils.isNotEmptyList(anchorList)) return -1;

        for (int index = 0; index < anchorList.size(); index++) {
            if (i == anchorList.get(index).getIdx()) {
                return anchorList.get(index).getnIndex();
            }
        }
        return -1;
    }

    /**
     * Returns the first anchor whose idx is positive, so entries with idx 0 or below are skipped;
     * returns null if there is none.
     */
    public RoomUser getInitChatAnchor() {
        if (CommonUtils.isNotEmptyList(anchorList)) {
            for (int i = 0; i < anchorList.size(); i++) {
                if (anchorList.get(i).getIdx() > 0) {
                    return anchorList.get(i);
                }
            }
        }
        return null;
    }

    public MutableLiveData<VideoChatDownMic> getIsUpLiveData() {
        if (isUpLiveData == null) {
            isUpLiveData = new MutableLiveData<>();
        }
        return isUpLiveData;
    }

    /**
     * Reads the value without creating the holder, so this is null until getLockRoomLiveData or
     * setLockRoom has run.
     */
    @Nullable
    public LockRoom getLockRoom() {
        return mLockRoomLiveData != null ? mLockRoomLiveData.getValue() : null;
    }

    public MutableLiveData<LockRoom> getLockRoomLiveData() {
        if (mLockRoomLiveData == null) {
            mLockRoomLiveData = new MutableLiveData<>();
        }
        return mLockRoomLiveData;
    }

    public int getLockRoomTime() {
        return lockRoomTime;
    }

    public int getMutiPlayRoomType() {
        return mutiPlayRoomType;
    }

    /**
     * Elapsed time is counted in whole seconds by integer division. Example: a countdown of 60
     * received 25.7 s ago gives 60 - 25 = 35. After 70 s, max clamps the result to 0, and with no
     * countdown it returns 0.
     */
    public long getRemainTime() {
        long ms = (System.currentTimeMillis() - receiveTime) / 1000;
        MrUpCountDown upCount = getUpCountDown().getValue();
        return upCount != null ? Math.max(0, upCount.getNCountDown() - ms) : 0;
    }

    public MutableLiveData<ChatRoomFollowInfo> getRoomFollowInfo() {
        if (chatRoomFollowInfo == null) {
            chatRoomFollowInfo = new MutableLiveData<>();
        }
        return chatRoomFollowInfo;
    }

    public int getRoomId() {
        return mRoomId;
    }

    public String getRoomName() {
        return getRoomNameLiveData().getValue();
    }

    public MutableLiveData<String> getRoomNameLiveData() {
        if (roomNameLiveData == null) {
            roomNameLiveData = new MutableLiveData<>();
        }
        return roomNameLiveData;
    }

    public String getRoomPic() {
        return TextUtils.isEmpty(roomPic) ? "" : roomPic;
    }

    public NewGame getRoomRunningGame() {
        return roomRunningGame;
    }

    public int getServerId() {
        return serverId;
    }

    public MutableLiveData<MrUpCountDown> getUpCountDown() {
        if (upCountDown == null) {
            upCountDown = new MutableLiveData<>();
        }
        return upCountDown;
    }

    public MutableLiveData<List<RoomUser>> getUpMicList() {
        if (mUpMicList == null) {
            mUpMicList = new MutableLiveData<>();
        }
        return mUpMicList;
    }

    /**
     * An unset value counts as not in game.
     */
    public boolean getUserIsInGame() {
        return getUserIsInGameLiveData().getValue() != null ? getUserIsInGameLiveData().getValue() : false;
    }

    public MutableLiveData<Boolean> getUserIsInGameLiveData() {
        if (userIsInGameLiveData == null) {
            userIsInGameLiveData = new MutableLiveData<>();
        }
        return userIsInGameLiveData;
    }

    /**
     * Returns the first seated anchor that is not the current user, skipping idx 0; returns null
     * for an empty list.
     */
    public RoomUser getVoiceAnchor() {
        if (!CommonUtils.isNotEmptyList(anchorList)) {
            return null;
        } else {
            for (RoomUser anchor : anchorList) {
                if (anchor.getIdx() != 0 && anchor.getIdx() != User.get().getIdx()) {
                    return anchor;
                }
            }
            return null;
        }
    }

    /**
     * A cached list is emitted at once. Otherwise the list is fetched, delivered on the main
     * thread and cached in doOnNext, so later calls skip the request. The cache is filled only
     * once something subscribes.
     */
    public Observable<List<NewGame>> getVoiceGamesObservable() {
        return mVoiceGames != null ? Observable.just(mVoiceGames) : LiveApi
                .getNewGameList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(games -> setVoiceGames(games));
    }

    public MutableLiveData<Integer> getmTotalNum() {
        if (mTotalNum == null) {
            mTotalNum = new MutableLiveData<>();
        }
        return mTotalNum;
    }

    /**
     * Copies the stream settings and adds the anchors, then builds the current Anchor from the
     * first anchor with a positive idx. If there is none, the current user is used, with the star
     * level taken from the user's star-anchor data. The watched anchor is set only outside the
     * five-voice room, and the result is also published to AppHolder as the global current anchor.
     */
    public void initAnchorList(final ChatVideoInfo chatVideoInfo) {
        frame = chatVideoInfo.frame;
        bitrate = chatVideoInfo.bitrate;
        channelId = chatVideoInfo.channel;
        addAnchor(chatVideoInfo.anchorList);
        RoomUser user = getInitChatAnchor();
        if (user != null) {
            Anchor anchor = new Anchor();
            anchor.setRoomId(getRoomId());
            anchor.setServerId(getServerId());
            anchor.setAnchorName(user.getNickname());
            anchor.setBigPic(user.getPhoto());
            anchor.setSmallPic(user.getPhoto());
            anchor.setUserIdx(user.getIdx());
            anchor.setStarLevel(user.getStarLevel());
            setAnchor(anchor);
            if (!isRoomVoiceFive()) {
                setWatchAnchorId(anchor.getUserIdx());
            }
            AppHolder.getInstance().setCurrentAnchor(anchor);
            AppHolder.getInstance().setCurrentAnchorIdx(anchor.getUserIdx());
        } else {
            User muser = User.get();
            Anchor anchor = new Anchor();
            anchor.setRoomId(getRoomId());
            anchor.setServerId(getServerId());
            anchor.setAnchorName(muser.getNickname());
            anchor.setBigPic(muser.getPhoto());
            anchor.setSmallPic(muser.getPhoto());
            anchor.setUserIdx(muser.getIdx());
            anchor.setStarLevel(muser.getStarAnchor().getStarLevel());
            setAnchor(anchor);
            if (!isRoomVoiceFive()) {
                setWatchAnchorId(muser.getIdx());
            }
            AppHolder.getInstance().setCurrentAnchor(anchor);
            AppHolder.getInstance().setCurrentAnchorIdx(anchor.getUserIdx());
        }
    }

    /**
     * Same as initVoiceRoomUserList except for the event code posted after the list is replaced.
     */
    public void initChatRoomUserList(List<RoomUser> roomUserList) {
        initRoomUserList(roomUserList);
        EventRoomMessage eventRoomMessage = new EventRoomMessage(30038, null);
        EventBus.getDefault().post(eventRoomMessage);
    }

    /**
     * Replaces the contents of the shared list rather than the list itself, so existing references
     * stay valid. It copies the current user's led value from the matching entry, then sorts by
     * weight.
     */
    public void initRoomUserList(List<RoomUser> roomUserList) {
        this.roomUserList.clear();
        this.roomUserList.addAll(roomUserList);
        for (RoomUser user : roomUserList) {
            if (user.getIdx() == User.get().getIdx()) {
                User.get().setLed(user.getLed());
                break;
            }
        }
        sortUserListByWeight();
    }


    /**
     * Stamps receiveTime before posting so getRemainTime counts from arrival; setReceiveTime does
     * the same.
     */
    public void initUpCountDown(MrUpCountDown value) {
        receiveTime = System.currentTimeMillis();
        getUpCountDown().postValue(value);
    }

    public void initVoiceRoomUserList(List<RoomUser> roomUserList) {
        initRoomUserList(roomUserList);
        EventRoomMessage eventRoomMessage = new EventRoomMessage(31005, null);
        EventBus.getDefault().post(eventRoomMessage);
    }

    /**
     * Only followState 1 counts as followed; missing follow info means not followed.
     */
    public boolean isFollowed() {
        ChatRoomFollowInfo value = getRoomFollowInfo().getValue();
        return value != null && value.followState == 1;
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public boolean isUpMicUser(int userId) {
        List<RoomUser> list = getUpMicList().getValue();
        if (CommonUtils.isListEmpty(list)) {
            return false;
        }
        for (RoomUser roomUser : list) {
            if (roomUser.getIdx() == userId) {
                return true;
            }
        }
        return false;
    }

    public void reSetChangeLockRoomGiftCount() {
        changeLockRoomGiftCount = 0;
    }

    /**
     * Sends socket message 1070 with the current user's idx, the operation type and the target
     * user idx.
     */
    public void sendOpManager(int type, int turnUseridx) {
        BaseSocket.getInstance().sendMsg(1070,User.get().getIdx(),type,turnUseridx);
    }

    /**
     * Removes the first queued user whose idx matches, changing the list in place and reposting
     * the same instance. No post is made if nobody matches.
     */
    public void setCancleUpMicUser(MrCancelUpPhone opmanager) {
        List<RoomUser> roomUsers = getUpMicList().getValue();
        if (CommonUtils.isListEmpty(roomUsers)) return;

        for (int i = 0; i < roomUsers.size(); i++) {
            if (roomUsers.get(i).getIdx() == opmanager.getNUserIdx()) {
                roomUsers.remove(i);
                getUpMicList().postValue(roomUsers);
                break;
            }
        }
    }

    /**
     * Does nothing until follow info has been loaded, because there is no object to update.
     */
    public void setFollowed(int state) {
        ChatRoomFollowInfo roomFollowInfo = getRoomFollowInfo().getValue();
        if (roomFollowInfo != null) {
            roomFollowInfo.followState = state;
            getRoomFollowInfo().postValue(roomFollowInfo);
        }
    }

    public void setFreeCount(int count) {
        freeCount = count;
    }

    public void setLockRoom(LockRoom lockRoom) {
        getLockRoomLiveData().postValue(lockRoom);
    }

    public void setLockRoomTime(int lockRoomTime) {
        this.lockRoomTime = lockRoomTime;
    }

    /**
     * The setting is applied only when nRet is 1. The countdown is copied into the follow info
     * only if that info is already present.
     */
    public void setMrRoomSetting(MrRoomSetting mrRoomSetting) {
        if (mrRoomSetting.getNRet() == 1) {
            mMrRoomSetting = mrRoomSetting;
            setRoomName(mrRoomSetting.getSzTitle());
            ChatRoomFollowInfo followInfo = getRoomFollowInfo().getValue();
            if (followInfo != null) {
                followInfo.setCountdown(mrRoomSetting.getNCountDown());
                getRoomFollowInfo().postValue(followInfo);
            }
        }
    }

    public void setMutiPlayRoomType(int mutiPlayRoomType, int giftId) {
        this.mutiPlayRoomType = mutiPlayRoomType;
        this.giftId = giftId;
    }


    public void setReceiveTime(MrUpCountDown value) {
        receiveTime = System.currentTimeMillis();
        getUpCountDown().postValue(value);
    }

    public void setRoomId(int roomId) {
        mRoomId = roomId;
    }

    public void setRoomName(String roomTitle) {
        getRoomNameLiveData().postValue(roomTitle);
    }

    public void setRoomPic(String roomPic) {
        this.roomPic = roomPic;
    }

    /**
     * Clearing the game also clears the in-game flag; setting a game leaves that flag as it is.
     */
    public void setRoomRunningGame(@Nullable NewGame roomRunningGames) {
        roomRunningGame = roomRunningGames;
        if (roomRunningGame == null) {
            setUserIsInGame(false);
        }
    }

    /**
     * Finds the game whose game_id equals the info's id, stamps the anchor idx on it and makes it
     * the running game. With a cached list, the subscriber runs at once on the calling thread;
     * with no match, nothing changes.
     */
    public void setRunningGameByGameId(final VoiceGameInfo gameInfo) {
        Disposable games = getVoiceGamesObservable()
                .subscribe(newGames -> {
                    for (NewGame newGame : newGames) {
                        if (newGame.getGame_id() == gameInfo.getId()) {
                            newGame.setAnchorIdx(gameInfo.getAnchorIdx());
                            setRoomRunningGame(newGame);
                            break;
                        }
                    }
                });
        addDisposable(games);
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    /**
     * Reuses the current countdown object when there is one and changes it in place, so observers
     * receive the same instance with a new value.
     */
    public void setUpCountDown(int NCountDown) {
        receiveTime = System.currentTimeMillis();
        MrUpCountDown upCount = getUpCountDown().getValue();
        if (upCount == null) {
            upCount = new MrUpCountDown();
        }
        upCount.setNCountDown(NCountDown);
        getUpCountDown().postValue(upCount);
    }

    public void setUpMicList(List<RoomUser> roomUsers) {
        getUpMicList().postValue(roomUsers);
    }

    /**
     * Adds the user only if the list does not already contain it, which relies on RoomUser
     * equality. It uses setValue on the main thread and postValue from other threads, so the
     * update is never dropped for being off-thread.
     */
    public void setUpMicUser(RoomUser roomUser) {
        List<RoomUser> list = getUpMicList().getValue();

        if (list == null) {
            list = new ArrayList<>();
        }
        if (!list.contains(roomUser)) {
            list.add(roomUser);
            if (isMainThread()) {
                getUpMicList().setValue(list);
            } else {
                getUpMicList().postValue(list);
            }
        }
    }

    /**
     * LiveData.setValue must run on the main thread, so this and setRoomRunningGame(null) need to
     * be called from there.
     */
    public void setUserIsInGame(boolean inGame) {
        getUserIsInGameLiveData().setValue(inGame);
    }

    public void setVoiceGames(List<NewGame> mVoiceGames) {
        this.mVoiceGames = mVoiceGames;
    }

    /**
     * Sets the user's seat index. Going up puts the user into anchorList at that index; going down
     * puts a new empty RoomUser there, so the list keeps its size. Example: index 2 going up makes
     * anchorList.get(2) the user. The index must be inside anchorList, and the event is posted
     * even when the user is not found.
     */
    public <T extends VideoChatDownMic> void userUpPhone(T upPhone) {
        RoomUser roomUser = findRoomUserById(upPhone.getToUseridx());
        if (roomUser != null) {
            roomUser.setnIndex(upPhone.getIndex());
            if (upPhone.isUp()) {
                int pos = upPhone.getIndex();
                anchorList.remove(pos);
                anchorList.add(pos, roomUser);
            } else {
                anchorList.remove(upPhone.getIndex());
                anchorList.add(upPhone.getIndex(), new RoomUser());
            }
            if (upPhone instanceof VideoChatUpMic) {
                VideoChatUpMic videoChatUpMic = (VideoChatUpMic) upPhone;
                roomUser.setbShowVideo(videoChatUpMic.isShowVideo() ? 1 : 0);
            }
        }

        getIsUpLiveData().postValue(upPhone);
    }

    /**
     * Same removal as the MrCancelUpPhone overload, but matches on toUseridx.
     */
    public void setCancleUpMicUser(VideoChatDownMic mrCancelUpPhone) {
        List<RoomUser> roomUsers = getUpMicList().getValue();
        if (CommonUtils.isListEmpty(roomUsers)) return;

        for (int i = 0; i < roomUsers.size(); i++) {
            if (roomUsers.get(i).getIdx() == mrCancelUpPhone.getToUseridx()) {
                roomUsers.remove(i);
                getUpMicList().postValue(roomUsers);
                break;
            }
        }
    }

    private int giftId;

    protected MutableLiveData<Boolean> userIsInGameLiveData;

    private int mRoomId;

    /**
     * Reset to 0 by clearRoomData and set together with giftId.
     */
    private int mutiPlayRoomType;
}
