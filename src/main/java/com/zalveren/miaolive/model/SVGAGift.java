/*
 * Holds one gift event for playback, either copied from a Gift or wrapping a LuckyBag, and passes
 * between Android components as a Parcelable. The Gift constructor fills the gift, sender and
 * receiver fields. The LuckyBag constructor sets only the bag and leaves every other field 0, null
 * or false. Seat data is attached afterwards through the setters. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel stores values
 * without names.
 */
package com.zalveren.miaolive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalveren.miaolive.ui.multiplayervideo.model.LuckyBag;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSeatInfo;

public class SVGAGift implements Parcelable {
    private int id;
    private String url;
    private String name;
    private int count;
    private int type;

    private int fromIdx;
    private String fromName;
    private String fromHead;

    private int fromLevel;
    private int fromGrandLevel;

    private int toIdx;
    private String toName;
    private String toHead;


    /**
     * Takes the gift's values at construction time, so later changes to the Gift object do not
     * reach this instance.
     */
    public SVGAGift(Gift gift) {
        this.id = gift.getGiftId();
        this.name = gift.getName();
        // The gift's cartoon address becomes url, which is what getUrl hands to playback.
        this.url = gift.getGiftCartoon();
        this.count = gift.getCount();
        this.type = gift.getGiftType();

        this.fromIdx = gift.getFromUserIdx();
        this.fromName = gift.getFromName();
        this.fromHead = gift.getHeadUrl();

        this.fromLevel = gift.getFromLevel();
        this.fromGrandLevel = gift.getFromGrandLevel();

        this.toIdx = gift.getToUserIdx();
        this.toName = gift.getToName();
        this.toHead = gift.getToHeadUrl();

    }

    /**
     * Only mLuckyBag is set here, so the getters for id, name, count and the sender and receiver
     * fields return 0 or null for a bag.
     */
    public SVGAGift(LuckyBag luckyBag) {
        this.mLuckyBag = luckyBag;
    }

    public int getCount() {
        return count;
    }

    public int getFromGrandLevel() {
        return fromGrandLevel;
    }

    public String getFromHead() {
        return fromHead;
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public String getFromName() {
        return fromName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getToHead() {
        return toHead;
    }

    public int getToIdx() {
        return toIdx;
    }

    public String getToName() {
        return toName;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVideoSeat() {
        return isVideoSeat;
    }

    public void setVideoSeat(boolean videoSeat) {
        isVideoSeat = videoSeat;
    }

    public VideoChatSeatInfo getVideoChatSeatInfo() {
        return mVideoChatSeatInfo;
    }

    public void setVideoChatSeatInfo(VideoChatSeatInfo videoChatSeatInfo) {
        mVideoChatSeatInfo = videoChatSeatInfo;
    }

    /**
     * Neither constructor reads a seat value from Gift, so these are set only through the setters
     * or the LuckyBag constructor, or restored from a Parcel.
     */
    private VideoChatSeatInfo mVideoChatSeatInfo;
    private boolean isVideoSeat;
    private LuckyBag mLuckyBag;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeString(this.name);
        dest.writeInt(this.count);
        dest.writeInt(this.type);
        dest.writeInt(this.fromIdx);
        dest.writeString(this.fromName);
        dest.writeString(this.fromHead);
        dest.writeInt(this.fromLevel);
        dest.writeInt(this.fromGrandLevel);
        dest.writeInt(this.toIdx);
        dest.writeString(this.toName);
        dest.writeString(this.toHead);
        // A null seat info or bag is allowed, since writeParcelable records the null and
        // readParcelable gives it back as null.
        dest.writeParcelable(this.mVideoChatSeatInfo, flags);
        // The flag takes one byte, 1 for true and 0 for false; on reading, any non-zero byte
        // counts as true.
        dest.writeByte(this.isVideoSeat ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mLuckyBag, flags);
    }

    /**
     * Reads in exactly the write order, so a new field has to go in at the same position in both
     * this constructor and writeToParcel.
     */
    protected SVGAGift(Parcel in) {
        this.id = in.readInt();
        this.url = in.readString();
        this.name = in.readString();
        this.count = in.readInt();
        this.type = in.readInt();
        this.fromIdx = in.readInt();
        this.fromName = in.readString();
        this.fromHead = in.readString();
        this.fromLevel = in.readInt();
        this.fromGrandLevel = in.readInt();
        this.toIdx = in.readInt();
        this.toName = in.readString();
        this.toHead = in.readString();
        // The nested type's class loader is passed so the framework can find that type's Creator
        // when it rebuilds the object.
        this.mVideoChatSeatInfo = in.readParcelable(VideoChatSeatInfo.class.getClassLoader());
        this.isVideoSeat = in.readByte() != 0;
        this.mLuckyBag = in.readParcelable(LuckyBag.class.getClassLoader());
    }

    /**
     * The Parcelable framework looks up this static field by name to rebuild instances and to
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<SVGAGift> CREATOR = new Parcelable.Creator<SVGAGift>() {
        @Override
        public SVGAGift createFromParcel(Parcel source) {
            return new SVGAGift(source);
        }

        @Override
        public SVGAGift[] newArray(int size) {
            return new SVGAGift[size];
        }
    };
}
