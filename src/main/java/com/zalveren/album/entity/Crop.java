/*
 * Carries one int through a Parcel so that the crop size can travel as an intent extra. The Parcel
 * constructor reads exactly what writeToParcel writes, and CREATOR lets Android rebuild the object
 * on the receiving side.
 */
package com.zalveren.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the picker crops a chosen photo: to a square of size by size pixels.
 */
public class Crop implements Parcelable {

    private final int size;

    public Crop(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    protected Crop(Parcel in) {
        // Reads the single int back, matching writeToParcel.
        size = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Crop> CREATOR = new Creator<Crop>() {
        @Override
        public Crop createFromParcel(Parcel in) {
            return new Crop(in);
        }

        @Override
        public Crop[] newArray(int size) {
            return new Crop[size];
        }
    };
}
