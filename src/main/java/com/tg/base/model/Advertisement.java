/*
 * Plain ad record from the server: its type, label, text, link, target room and user ids, loop
 * status and pictures. It has no @SerializedName annotations, so Gson matches JSON keys to field
 * names exactly, e.g. "adType" or "useridx". It implements Parcelable for passing between
 * components, with a hand-kept read and write order. Anchor(Advertisement) copies its room, user,
 * server and picture fields into a live card, and Anchor keeps a nested Advertisement to mark ad
 * cards.
 */
package com.tg.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Advertisement implements Parcelable {
    /**
     * Leaves every field at its default, so ids are 0 and strings are null until Gson or the
     * setters fill them.
     */
    public Advertisement(){}

    private int id;
    private int position;
    private String adType;
    private String adTitle;//标签
    private String adContent;
    private String adLink;

    private int useridx;

    private int roomid;

    private int gameid;

    private int serverid;

    /**
     * An int copied through unchanged; this class gives its values no meaning.
     */
    private int loopStatus;

    private String smallPic;

    private String bigPic;

    public String getAdContent() {
        return adContent;
    }

    public String getAdLink() {
        return adLink;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdType() {
        return adType;
    }

    /**
     * Returns "" instead of null.
     */
    public String getBigPic() {
        // Only null is replaced; an empty string passes through as is.
        return bigPic == null ? "" : bigPic;
    }

    public int getGameid() {
        return gameid;
    }

    public int getId() {
        return id;
    }

    public int getLoopStatus() {
        return loopStatus;
    }

    public int getPosition() {
        return position;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getServerid() {
        return serverid;
    }

    /**
     * Unlike getBigPic, this can return null; Anchor.getSmallPic later turns null or "" into "".
     */
    public String getSmallPic() {
        return smallPic;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoopStatus(int loopStatus) {
        this.loopStatus = loopStatus;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    /**
     * Reads back in writeToParcel's exact order and types: two ints, four strings, five ints, two
     * strings. A change on one side only shifts every later field.
     */
    protected Advertisement(Parcel in) {
        id = in.readInt();
        position = in.readInt();
        adType = in.readString();
        adTitle = in.readString();
        adContent = in.readString();
        adLink = in.readString();
        useridx = in.readInt();
        roomid = in.readInt();
        gameid = in.readInt();
        serverid = in.readInt();
        loopStatus = in.readInt();
        smallPic = in.readString();
        // Last field read; new fields must be appended here and at the end of writeToParcel
        // together.
        bigPic = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the wire layout the Parcel constructor depends on.
        dest.writeInt(id);
        dest.writeInt(position);
        dest.writeString(adType);
        dest.writeString(adTitle);
        dest.writeString(adContent);
        dest.writeString(adLink);
        dest.writeInt(useridx);
        dest.writeInt(roomid);
        dest.writeInt(gameid);
        dest.writeInt(serverid);
        dest.writeInt(loopStatus);
        dest.writeString(smallPic);
        dest.writeString(bigPic);

    }

    /**
     * Android uses this to rebuild instances, including when Anchor reads its nested advertisement
     * via readParcelable.
     */
    public static final Parcelable.Creator<Advertisement> CREATOR = new Parcelable.Creator<Advertisement>() {
        @Override
        public Advertisement createFromParcel(Parcel in) {
            return new Advertisement(in);
        }

        @Override
        public Advertisement[] newArray(int size) {
            return new Advertisement[size];
        }
    };
}
