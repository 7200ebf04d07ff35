/*
 * Version-update info passed between Android components as a Parcelable: a force flag, a download
 * URL, update text and a need-update flag.
 */
package com.zalveren.miaolive.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本更新模型
 */
public class Update implements Parcelable {

    private int isForceUpdate;
    private String androidUrl;
    private String updateInfo;
    /**
     * Defaults to true, so an object not built with Update(false) or read from a parcel reports
     * that an update is needed.
     */
    private boolean needUpdate = true;

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public boolean isForceUpdate() {
        // Only the value 1 counts as forced; 0, 2 or any other value gives false.
        return isForceUpdate == 1;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public Update() {

    }

    public Update(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in Update(Parcel): int, string, string, byte;
        // swapping two writes would shift every later field.
        dest.writeInt(this.isForceUpdate);
        dest.writeString(this.androidUrl);
        dest.writeString(this.updateInfo);
        dest.writeByte(this.needUpdate ? (byte) 1 : (byte) 0);
    }

    protected Update(Parcel in) {
        this.isForceUpdate = in.readInt();
        this.androidUrl = in.readString();
        this.updateInfo = in.readString();
        // Any non-zero byte reads back as true, matching the 1 or 0 written above.
        this.needUpdate = in.readByte() != 0;
    }

    public static final Creator<Update> CREATOR = new Creator<Update>() {
        @Override
        public Update createFromParcel(Parcel source) {
            return new Update(source);
        }

        @Override
        public Update[] newArray(int size) {
            return new Update[size];
        }
    };

}
