/*
 * Abstract room model on top of BaseRoom that holds one live room's state: the viewers, the
 * anchors on mic, a queue of red-packet events and four chat lists. The viewer list is static, so
 * every Room instance and subclass shares one copy. addChat optionally filters each incoming
 * message, then routes it into the public, place or world list and also into the combined list.
 * Messages are inserted at index 0, so each chat list runs newest first. Every add to the viewer
 * list re-sorts it by weight, with the current user pinned to the top.
 */
package com.zalveren.miaolive.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tg.base.util.LevelResources;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.manager.GiftRecipientManager;
import com.zalveren.miaolive.model.event.EventRedPacket;
import com.zalveren.miaolive.ui.multiplayervideo.BaseRoom;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.MmkvPrefs;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class Room extends BaseRoom {

    public static final int HOME_LIVE_TYPE = 1;
    public static final int HOME_INVITE_TYPE = 2;
    public static final int HOME_MANAGE_TYPE = 3;
    /**
     * Shared by all Room instances. It is replaced or cleared by addRoomUser and clearRoomData,
     * and kept sorted by descending weight after each add.
     */
    protected static ArrayList<RoomUser> roomUserList;
    public static String ShowBigGift = "showBigGift";
    public static String ShowGiftRain = "showGiftRain";
    /**
     * Pending red-packet events in arrival order. addRedPacket creates the list on first use, and
     * getNextRedPacket takes events from the head.
     */
    protected List<EventRedPacket> redPacketList;
    protected Anchor anchor;
    protected boolean isLive;
    /**
     * Anchors currently on mic; removeAnchor takes entries out of this list only.
     */
    protected ArrayList<RoomUser> anchorList;
    /**
     * Every anchor added through addAnchor. Entries stay here after removeAnchor, so
     * findAllAnchorById and isPlatform can still resolve an anchor that has left the mic.
     */
    protected ArrayList<RoomUser> allAnchorList;

    protected CompositeDisposable mCompositeDisposable;
    protected RoomUser publicAnchor;
    /**
     * Each chat list keeps its newest message at index 0. publicChatAll also receives every
     * message that is not single-channel, so one message can appear in two lists.
     */
    protected List<Chat> publicChatList = new LinkedList<>();
    protected List<Chat> publicChatAll = new LinkedList<>();
    protected List<Chat> publicChatPlace = new LinkedList<>();
    protected List<Chat> publicChatWorld = new LinkedList<>();
    /**
     * In addChat's filter, a message that comes from or goes to this id is always kept.
     */
    protected int watchAnchorId;
    protected int liveType = 0;
    protected boolean changeMicPhoneType;

    public Room(@NonNull Application application) {
        super(application);
    }

    /**
     * Lists that were never created stay null, so each null entry is skipped instead of being
     * cleared.
     */
    private void clearList(List... lists) {
        if (lists == null) return;
        for (List list : lists
                ) {
            if (list != null) {
                list.clear();
            }
        }
    }

    /**
     * Replaces the contents of both anchor lists with the given list. It returns false for an
     * empty input, and a null input throws only after both lists have been cleared.
     */
    public boolean addAnchor(List<RoomUser> anchorList) {
        if (this.anchorList == null) {
            this.anchorList = new ArrayList<>();
        }
        if (this.allAnchorList == null) {
            this.allAnchorList = new ArrayList<>();
        }
        this.anchorList.clear();
        this.allAnchorList.clear();
        allAnchorList.addAll(anchorList);
        return this.anchorList.addAll(anchorList);
    }

    @Override
    public boolean addChat(Chat chat) {
        RoomUser roomUser = findRoomUserById(chat.getFromUserIdx());
        // If the sender is not in the viewer list, the rare flag on the chat is left as it was.
        if (roomUser != null) chat.setRareIdx(roomUser.getRareIdx() == 1);
        // The filter defaults differ by mode: while live an unset preference means filtering is
        // on, otherwise it means filtering is off.
        boolean hideMessage = isLive ? MmkvPrefs.getBoolean("message_filter_live", true) : MmkvPrefs.getBoolean("message_filter", false);
        // Shown in place of the sender name on place-channel messages when the current user does
        // not pass LevelResources.isLevel130.
        String visitor = "喵大侠";
        if (hideMessage) {
            boolean find = false;
            int myIdx = User.get().getIdx();
            // these message types are always shown, even when filtering is on
            switch (chat.getType()) {
                case Chat.CHAT_SYSTEM:
                case Chat.CHAT_LIKE:
                case Chat.CHAT_REWARD:
                case Chat.CHAT_FIREWORK:
                case Chat.CHAT_RED_PACKET:
                case Chat.CHAT_GUARD:
                case Chat.CHAT_ROOM_NOTICE:
                case Chat.CHAT_EMOJI:
                case Chat.CHAT_BLESSING_BAG_HELP:
                case Chat.CHAT_POKE_FOLLOW:
                    find = true;
                    break;
                case Chat.CHAT_GIFT:
                    // A gift passes this type check only when its gift type is 4. Any other gift
                    // falls through to the sender/recipient check below.
                    if (chat.getGiftType() == 4) {
                        find = true;
                    }
                    break;
            }

            if (!find) {
                int sourceIdx = chat.getFromUserIdx();
                int targetIdx = chat.getToUserIdx();
                // Example: with myIdx 100 and watchAnchorId 200, a chat from 300 to 200 is kept. A
                // chat from 300 to 400 is dropped and addChat returns false without storing it.
                if (sourceIdx == myIdx || sourceIdx == watchAnchorId || targetIdx == myIdx || targetIdx == watchAnchorId) {

                } else {
                    return false;
                }
            }
            // Routing: channel type 0 goes to the public list unless the type is ONLY_ALL, PLACE
            // or WORLD. PLACE or an emoji on channel 1 goes to the place list, and WORLD or an
            // emoji on channel 2 goes to the world list. An emoji on channel 0 lands in the public
            // list.
            if (chat.getType() != Chat.CHAT_ONLY_ALL && chat.getType() != Chat.CHAT_PLACE && chat.getType() != Chat.CHAT_WORLD && chat.getnChannelType() == 0) {//公屏消息
                publicChatList.add(0, chat);
            } else if (chat.getType() == Chat.CHAT_PLACE || (chat.getType() == Chat.CHAT_EMOJI && chat.getnChannelType() == 1)) {
                // Unlike the unfiltered path below, this replaces the sender name even when the
                // message is single-channel.
                chat.setFromUserName(LevelResources.isLevel130(User.get().getLevel()) ? chat.getFromUserName() : visitor);
                publicChatPlace.add(0, chat);
            } else if (chat.getType() == Chat.CHAT_WORLD || (chat.getType() == Chat.CHAT_EMOJI && chat.getnChannelType() == 2)) {
                publicChatWorld.add(0, chat);
            }
            // ONLY_ALL messages always reach the combined list. Any other message reaches it only
            // when it is not single-channel.
            if (!chat.getIsSingleChannel() || chat.getType() == Chat.CHAT_ONLY_ALL)
                publicChatAll.add(0, chat);
            return true;
        }

        // Same routing as the filtered path, reached when filtering is off; every message is
        // stored and true is returned.
        if (chat.getType() != Chat.CHAT_ONLY_ALL && chat.getType() != Chat.CHAT_PLACE && chat.getType() != Chat.CHAT_WORLD && chat.getnChannelType() == 0) {//公屏消息
            publicChatList.add(0, chat);
        } else if (chat.getType() == Chat.CHAT_PLACE || (chat.getType() == Chat.CHAT_EMOJI && chat.getnChannelType() == 1)) {
            boolean isShow = LevelResources.isLevel130(User.get().getLevel());
            if (!chat.getIsSingleChannel()) {
                chat.setFromUserName(isShow ? chat.getFromUserName() : visitor);
            }
            publicChatPlace.add(0, chat);
        } else if (chat.getType() == Chat.CHAT_WORLD || (chat.getType() == Chat.CHAT_EMOJI && chat.getnChannelType() == 2)) {
            publicChatWorld.add(0, chat);
        }
        if (!chat.getIsSingleChannel() || chat.getType() == Chat.CHAT_ONLY_ALL)
            publicChatAll.add(0, chat);

        return true;

    }

    /**
     * The CompositeDisposable is created on first use. RxJava's add returns false and disposes the
     * argument if the composite was already disposed.
     */
    protected boolean addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        return mCompositeDisposable.add(disposable);
    }


    public void addRedPacket(EventRedPacket eventRedPacket) {
        if (redPacketList == null) {
            redPacketList = new ArrayList<>();
        }
        redPacketList.add(eventRedPacket);
    }

    /**
     * Replaces the shared viewer list's contents with the given users. An empty input leaves the
     * list empty, returns false and skips the sort.
     */
    public boolean addRoomUser(List<RoomUser> roomUserList) {
        if (Room.roomUserList == null) {
            Room.roomUserList = new ArrayList<>();
        } else {
            Room.roomUserList.clear();
        }
        boolean isAdded = Room.roomUserList.addAll(roomUserList);
        if (isAdded) {
            sortUserListByWeight();
        }
        return isAdded;
    }

    public boolean checkIsAddGuardMessage() {
        if (CommonUtils.isNotEmptyList(publicChatList)) {
            for (Chat chat : publicChatList) {
                if (chat.getType() == Chat.CHAT_GUARD) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears the shared viewer list, the on-mic anchors and all four chat lists, then the gift
     * recipients. allAnchorList and redPacketList are not touched here.
     */
    public void clearRoomData() {
        clearList(roomUserList, anchorList, publicChatList, publicChatAll, publicChatWorld, publicChatPlace);
        GiftRecipientManager.getInstance().clear();
    }

    public int deletRedPacketChat() {
        if (!CommonUtils.isNotEmptyList(publicChatList)) {
            return 0;
        }
        // Matches are collected first and removed afterwards, because removing inside the for-each
        // loop would throw ConcurrentModificationException. The return value is the number of send
        // and receive messages removed.
        ArrayList<Chat> delChat = new ArrayList<>();
        for (Chat chat : publicChatList) {
            if (chat.getType() == Chat.CHAT_RED_PACKET_SEND) {
                delChat.add(chat);
            }
            if (chat.getType() == Chat.CHAT_RED_PACKET_RECEIVE) {
                delChat.add(chat);
            }
        }
        int size = 0;
        if (CommonUtils.isNotEmptyList(delChat)) {
            size = delChat.size();
            publicChatList.removeAll(delChat);
        }
        return size;
    }

    @Nullable
    public RoomUser findAllAnchorById(int useridx) {
        if (allAnchorList == null) {
            return null;
        }
        for (RoomUser roomUser : allAnchorList) {
            if (roomUser.getIdx() == useridx) {
                return roomUser;
            }
        }
        return null;
    }

    @Override
    @Nullable
    public RoomUser findAnchorById(int useridx) {
        if (anchorList == null) {
            return null;
        }
        for (RoomUser roomUser : anchorList) {
            if (roomUser.getIdx() == useridx) {
                return roomUser;
            }
        }
        return null;
    }

    @Override
    @Nullable
    public RoomUser findRoomUserById(int useridx) {
        if (roomUserList == null) {
            return null;
        }
        for (RoomUser roomUser : roomUserList) {
            if (roomUser.getIdx() == useridx) {
                return roomUser;
            }
        }
        return null;
    }

    @Override
    public Anchor getAnchor() {
        return anchor;
    }

    @Override
    public ArrayList<RoomUser> getAnchorList() {
        if (anchorList == null) {
            anchorList = new ArrayList<>();
        }
        return anchorList;
    }

    public int getLiveType() {
        return liveType;
    }

    public EventRedPacket getNextRedPacket() {
        // Takes the oldest queued event. It returns null when the queue is empty or was never
        // created.
        List<EventRedPacket> redPackets = redPacketList;
        EventRedPacket temp = null;
        if (CommonUtils.isNotEmptyList(redPackets)) {
            temp = redPackets.get(0);
            redPackets.remove(temp);
        }
        return temp;
    }

    public RoomUser getPublicAnchor() {
        return publicAnchor;
    }

    @Override
    public List<Chat> getPublicChatAll() {
        return publicChatAll;
    }

    @Override
    public List<Chat> getPublicChatList() {
        return publicChatList;
    }

    public List<Chat> getPublicChatPlace() {
        return publicChatPlace;
    }


    public List<Chat> getPublicChatWorld() {
        return publicChatWorld;
    }

    @Override
    public ArrayList<RoomUser> getRoomUserList() {
        if (roomUserList == null) {
            roomUserList = new ArrayList<>();
        }
        return roomUserList;
    }

    /**
     * Only the public list is searched. Since it runs newest first, the newest red-packet chat
     * with this index is returned.
     */
    @Nullable
    public Chat getUserIdxFromPacketIndex(int redPacketIndex) {
        List<Chat> chatList = publicChatList;
        if (CommonUtils.isListEmpty(chatList)) {
            return null;
        }
        for (Chat chat : chatList) {
            if (chat.getType() == Chat.CHAT_RED_PACKET && chat.getRedPacketIndex() == redPacketIndex) {
                return chat;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, keeping the sorted order of the viewer list. A user
     * qualifies with a special level or with potential equal to 1.
     */
    public ArrayList<RoomUser> getVipRoomUserList() {
        ArrayList<RoomUser> vipList = new ArrayList<>();
        if (roomUserList != null) {
            for (RoomUser roomUser : roomUserList) {
                if (LevelResources.isSpecialLevel(roomUser.getLevel()) || roomUser.getPotential() == 1) {
                    vipList.add(roomUser);
                }
            }
        }
        return vipList;
    }

    @Override
    public int getWatchAnchorId() {
        return watchAnchorId;
    }

    /**
     * Items whose type is not 1 are located by equals through indexOf. Type-1 items are matched by
     * the multiplay room id, compared only against other type-1 items. Returns -1 for a null or
     * empty list, a null anchor, or no match.
     */
    public int indexAnchor(List<Anchor> anchors, Anchor anchor) {
        if (!CommonUtils.isNotEmptyList(anchors) || anchor == null) return -1;
        if (anchor.getItemType() != 1) {
            return anchors.indexOf(anchor);
        } else {
            for (int i = 0; i < anchors.size(); i++) {
                if (anchors.get(i).getItemType() == 1
                        && anchors.get(i).getMultiplay().getRoomid() == anchor.getMultiplay().getRoomid()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean isChangeMicPhoneType() {
        return changeMicPhoneType;
    }

    /**
     * Entries whose idx is 0 are not counted. The method returns true as soon as one non-zero idx
     * is found.
     */
    public boolean isHavaUpMic() {
        if (anchorList == null) {
            return false;
        }
        for (RoomUser roomUser : anchorList) {
            if (roomUser.getIdx() != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isLive() {
        return isLive;
    }

    public boolean isPlatform(int useridx){
        // Looks in allAnchorList, so the answer still holds for an anchor no longer in anchorList.
        RoomUser roomUser = findAllAnchorById(useridx);
        boolean isPlatform = false;
        if (roomUser != null) {
            isPlatform = roomUser.isMiaoliveAnchor();
        }
        return isPlatform;
    }

    public boolean removeAnchor(RoomUser roomUser) {
        return anchorList != null && anchorList.remove(roomUser);
    }

    public boolean removeRoomUser(int userIdx) {
        if (roomUserList == null) {
            return false;
        }
        for (RoomUser roomUser : roomUserList) {
            if (roomUser.getIdx() == userIdx) {
                // The method returns right after the removal, so the loop never continues over the
                // list it has just modified.
                return roomUserList.remove(roomUser);
            }
        }
        return false;
    }

    /**
     * Updates the weight of every viewer whose idx matches the message. The list is re-sorted only
     * if at least one weight actually changed.
     */
    public void resortUserListByWeight(GuardChargeMessage resultMessage) {
        //重新排序RoomUserList
        if (roomUserList != null && roomUserList.size() > 0) {
            boolean isSort = false;
            for (RoomUser roomUser : roomUserList) {
                if (roomUser.getIdx() == resultMessage.getUseridx()) {
                    if (roomUser.getnWeight() != resultMessage.getWeight()) {
                        roomUser.setnWeight(resultMessage.getWeight());
                        isSort = true;
                    }
                }
            }

            if (isSort) {
                sortUserListByWeight();
            }
        }
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    public void setChangeMicPhoneType(boolean changeMicPhoneType) {
        this.changeMicPhoneType = changeMicPhoneType;
    }

    public void setLive(boolean live) {
        // Also pushes the flag to AppHolder so the app-wide value matches this room. The flag
        // changes which filter default addChat reads.
        AppHolder.getInstance().setLive(live);
        isLive = live;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setPublicAnchor(RoomUser publicAnchor) {
        this.publicAnchor = publicAnchor;
    }

    public void setRoomtype(int roomtype) {
        // roomType is inherited from BaseRoom.
        roomType = roomtype;
    }

    public void setWatchAnchorId(int watchAnchorId) {
        this.watchAnchorId = watchAnchorId;
    }

    public void sortAnchorList() {
        if (anchorList != null && anchorList.size() > 0) {
            // This is a process-wide system property, so it is visible to all code in the process,
            // not only to this sort. The order itself comes from RoomUser.compare.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(anchorList, RoomUser::compare);
        }
    }

    /**
     * Sorts the viewers by descending weight, with the current user given 999999999 so they come
     * first. Example: me at weight 5, others at 50 and 20 gives me, 50, 20. Collections.sort is
     * stable, so equal weights keep their previous order.
     */
    protected void sortUserListByWeight() {
        int myIdx = User.get().getIdx();
        if (roomUserList != null && roomUserList.size() > 0) {
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(roomUserList, (roomUser, t1) -> {
                int roomUserWeight = roomUser.getIdx() == myIdx ? 999999999 : roomUser.getnWeight();
                int t1Weight = t1.getIdx() == myIdx ? 999999999 : t1.getnWeight();
                Integer integer = t1Weight;
                // Comparing t1 against roomUser, rather than the reverse, is what makes the order
                // descending.
                return integer.compareTo(roomUserWeight);
            });
        }
    }


    /**
     * A user already present by equals is not added again and false is returned; each successful
     * add re-sorts the list.
     */
    public boolean addRoomUser(RoomUser roomUser) {
        if (roomUserList==null){
            roomUserList = new ArrayList<>();
        }
        if (roomUserList.contains(roomUser)){
            return false;
        }
        boolean isAdded = roomUserList.add(roomUser);
        if (isAdded){
            sortUserListByWeight();
        }
        return  isAdded;
    }

    public boolean addAnchor(RoomUser roomUser) {
        if (this.anchorList == null) {
            this.anchorList = new ArrayList<>();
        }
        if (this.allAnchorList == null) {
            this.allAnchorList = new ArrayList<>();
        }
        // allAnchorList gets the user even when anchorList already has it. In that case the method
        // still returns false.
        if (!allAnchorList.contains(roomUser)) {
            allAnchorList.add(roomUser);
        }
        if (anchorList.contains(roomUser)){
            return false;
        }
        return anchorList.add(roomUser);
    }

    /**
     * Maps single levels one step only: 130 to 10, 35 to 37, 36 to 10 and 31 to 35. Any other
     * value is returned unchanged, and 31 becomes 35, not 37.
     */
    private int levelConvert(int sourceLevel) {
        int levelConverted = sourceLevel;
        switch (sourceLevel) {
            case 130:
                levelConverted = 10;
                break;
            case 35:
                levelConverted = 37;
                break;
            case 36:
                levelConverted = 10;
                break;
            case 31:
                levelConverted = 35;
                break;
        }
        return levelConverted;
    }
}
