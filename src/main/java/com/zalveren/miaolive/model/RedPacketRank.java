/*
 * One red packet ranking row. It can be built from a fixed byte record, sorted by cash, and passed
 * between Android components as a Parcelable. Instances come only from the buffer constructor or
 * the Parcel constructor. The buffer path never sets photo, so it stays null until setPhoto.
 */
package com.zalveren.miaolive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.util.ByteUtils;

public class RedPacketRank implements Comparable<RedPacketRank>, Parcelable {
    private int userIdx;
    private int cash;
    private String nickname;
    private String photo;

    /**
     * Adds up 4 for userIdx, 64 for the nickname and 4 for cash, giving 72. This matches the
     * constructor, which reads its last int at offset 68 (68 + 4 = 72).
     */
    public static int bufferLen = 4 + 64 + 4;

    public RedPacketRank(byte[] buffer) {
        userIdx = ByteUtils.readInt(buffer, 0);
        nickname = ByteUtils.readString(buffer, 4, 64);
        // Normalizes first, then filters, so the filter sees the normalized text.
        nickname = TextFilter.normalize(nickname);
        nickname = TextFilter.filter(nickname);
        cash = ByteUtils.readInt(buffer, 68);
    }

    public int getCash() {
        return cash;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photo);
        dest.writeString(this.nickname);
        dest.writeInt(this.cash);
        dest.writeInt(this.userIdx);
    }

    @Override
    public int compareTo(RedPacketRank o) {
        // Higher cash sorts first. With this.cash 50 and o.cash 80 the result is 30, so this row
        // goes after o; equal cash gives 0.
        return o.getCash() - this.getCash();
    }

    protected RedPacketRank(Parcel in) {
        this.photo = in.readString();
        this.nickname = in.readString();
        this.cash = in.readInt();
        this.userIdx = in.readInt();
    }

    public static final Parcelable.Creator<RedPacketRank> CREATOR = new Parcelable.Creator<RedPacketRank>() {
        @Override
        public RedPacketRank createFromParcel(Parcel source) {
            return new RedPacketRank(source);
        }

        @Override
        public RedPacketRank[] newArray(int size) {
            return new RedPacketRank[size];
        }
    };
}
