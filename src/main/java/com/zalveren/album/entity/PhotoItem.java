/*
 * An immutable value passed between screens as a Parcelable. writeToParcel stores the id, path and
 * date in a fixed order, the Parcel constructor reads them back in the same order, and CREATOR
 * rebuilds items, for example from the picker's result list.
 */
package com.zalveren.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo of the media store: its id, its path (a content URI string from Android 10) and the
 * date it was taken. Handed back to the caller in the picker's result.
 */
public class PhotoItem implements Parcelable {

    private final int id;
    private final String path;
    /**
     * Kept as the string it was given; no date format is parsed here.
     */
    private final String dateTaken;

    public PhotoItem(int id, String path, String dateTaken) {
        this.id = id;
        this.path = path;
        this.dateTaken = dateTaken;
    }

    /**
     * The read order must stay id, path, date to match writeToParcel; reordering either side mixes
     * up the fields.
     */
    protected PhotoItem(Parcel in) {
        id = in.readInt();
        path = in.readString();
        dateTaken = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getDateTaken() {
        return dateTaken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeString(dateTaken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };
}
