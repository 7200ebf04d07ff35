/*
 * Holds two ints, two strings and a flag, and can be written into an Android Parcel and rebuilt
 * from one. writeToParcel and the protected Parcel constructor must handle the fields in the same
 * order. Android uses CREATOR to rebuild instances and to allocate arrays of them.
 */
package com.zalveren.miaolive.model.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRedPacket implements Parcelable {

    private int idx;
    private int index;
    private String nickname;
    private String photo;
    private boolean redPacket;

    /**
     * Leaves the ints at 0, the strings null and redPacket false until the setters run.
     */
    public EventRedPacket() {

    }

    public int getIdx() {
        return idx;
    }

    public int getIndex() {
        return index;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isRedPacket() {
        return redPacket;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRedPacket(boolean redPacket) {
        this.redPacket = redPacket;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: idx, index, nickname, photo,
        // then the flag. Swapping two writes would read values into the wrong fields.
        dest.writeInt(this.idx);
        dest.writeInt(this.index);
        dest.writeString(this.nickname);
        dest.writeString(this.photo);
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.redPacket ? (byte) 1 : (byte) 0);
    }

    protected EventRedPacket(Parcel in) {
        this.idx = in.readInt();
        this.index = in.readInt();
        this.nickname = in.readString();
        this.photo = in.readString();
        // Any nonzero byte reads back as true, so the 1 written above comes back as true.
        this.redPacket = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EventRedPacket> CREATOR = new Parcelable.Creator<EventRedPacket>() {
        @Override
        public EventRedPacket createFromParcel(Parcel source) {
            return new EventRedPacket(source);
        }

        @Override
        public EventRedPacket[] newArray(int size) {
            // Returns an array of size null entries for the caller to fill.
            return new EventRedPacket[size];
        }
    };
}
