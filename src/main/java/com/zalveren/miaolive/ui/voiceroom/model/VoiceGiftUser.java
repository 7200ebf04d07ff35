/*
 * Holds a gift recipient's index, number and added cash amount. It can be passed between Android
 * components either by Java serialization or as a Parcelable. Its Parcel form is three ints
 * written in a fixed order and read back in that same order.
 */
package com.zalveren.miaolive.ui.voiceroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VoiceGiftUser implements Serializable, Parcelable {
    private int toIdx;
    private int toNumber;
    /**
     * 添加的金额
     */
    private int addCash;

    public VoiceGiftUser(int toIdx, int toNumber, int addCash) {
        this.toIdx = toIdx;
        this.toNumber = toNumber;
        this.addCash = addCash;
    }

    public int getAddCash() {
        return addCash;
    }

    public int getToIdx() {
        return toIdx;
    }

    public int getToNumber() {
        return toNumber;
    }

    public void setAddCash(int addCash) {
        this.addCash = addCash;
    }

    public void setToIdx(int toIdx) {
        this.toIdx = toIdx;
    }

    public void setToNumber(int toNumber) {
        this.toNumber = toNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order toIdx, toNumber, addCash must match the read order in the Parcel
     * constructor. Otherwise the fields come back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.toIdx);
        dest.writeInt(this.toNumber);
        dest.writeInt(this.addCash);
    }

    protected VoiceGiftUser(Parcel in) {
        this.toIdx = in.readInt();
        this.toNumber = in.readInt();
        this.addCash = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel. It
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<VoiceGiftUser> CREATOR = new Parcelable.Creator<VoiceGiftUser>() {
        @Override
        public VoiceGiftUser createFromParcel(Parcel source) {
            return new VoiceGiftUser(source);
        }

        @Override
        public VoiceGiftUser[] newArray(int size) {
            return new VoiceGiftUser[size];
        }
    };
}
