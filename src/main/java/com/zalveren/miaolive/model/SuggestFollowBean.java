/*
 * Holds one suggested anchor to follow, parsed by Gson from JSON shaped like the sample below and
 * passed between components as a Parcelable. The select flag does not appear in the sample and is
 * changed only through setSelect. A Parcel round trip carries the two strings, eleven ints and
 * select in a fixed order. position, familyName and flv are not written, so they come back null.
 * The only declared constructor is the protected Parcel one.
 */
package com.zalveren.miaolive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SuggestFollowBean implements Parcelable {

    /**
     * sex : 2
     * starlevel : 1
     * allnum : 0
     * new : 1
     * anchorLevel : 1
     * roomid : 0
     * serverid : 2
     * lianMaiStatus : 1
     * position : null
     * phonetype : 0
     * familyName : null
     * flv : null
     * isOnline : 0
     */

    private String nickname;
    private String photo;
    private int sex;
    private int starlevel;
    private int allnum;
    /**
     * "new" is a Java keyword, so the JSON key is mapped onto newX through SerializedName.
     */
    @SerializedName("new")
    private int newX;
    private int anchorLevel;
    private int roomid;
    private int useridx;
    private int serverid;
    private int lianMaiStatus;
    /**
     * The type is Object, so Gson stores whatever JSON value arrives in its generic form, such as
     * a String, Double or map. Callers must check the type before casting, and the sample shows
     * this field as null.
     */
    private Object position;
    private int phonetype;
    /**
     * familyName is also an untyped Object and is likewise dropped by the Parcel round trip.
     */
    private Object familyName;
    private Object flv;
    private int isOnline;
    /**
     * select does not come from the JSON sample. It is carried through the Parcel as one byte.
     */
    private boolean select;

    /**
     * Reads values in the exact order writeToParcel writes them. The three Object fields are not
     * read, so they stay null.
     */
    protected SuggestFollowBean(Parcel in) {
        nickname = in.readString();
        photo = in.readString();
        sex = in.readInt();
        starlevel = in.readInt();
        allnum = in.readInt();
        newX = in.readInt();
        anchorLevel = in.readInt();
        roomid = in.readInt();
        useridx = in.readInt();
        serverid = in.readInt();
        lianMaiStatus = in.readInt();
        phonetype = in.readInt();
        isOnline = in.readInt();
        // One byte is read back as the flag: any non-zero value means selected.
        select = in.readByte() != 0;
    }

    /**
     * The Parcelable framework looks up this static field by name to rebuild instances from a
     * Parcel.
     */
    public static final Creator<SuggestFollowBean> CREATOR = new Creator<SuggestFollowBean>() {
        @Override
        public SuggestFollowBean createFromParcel(Parcel in) {
            return new SuggestFollowBean(in);
        }

        @Override
        public SuggestFollowBean[] newArray(int size) {
            return new SuggestFollowBean[size];
        }
    };

    public int getAllnum() {
        return allnum;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public Object getFamilyName() {
        return familyName;
    }

    public Object getFlv() {
        return flv;
    }

    /**
     * Returns the raw int; the sample shows 0, and this class gives no other value a meaning.
     */
    public int getIsOnline() {
        return isOnline;
    }

    public int getLianMaiStatus() {
        return lianMaiStatus;
    }

    public int getNewX() {
        return newX;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPhonetype() {
        return phonetype;
    }

    public String getPhoto() {
        return photo;
    }

    public Object getPosition() {
        return position;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getServerid() {
        return serverid;
    }

    public int getSex() {
        return sex;
    }

    public int getStarlevel() {
        return starlevel;
    }

    public int getUseridx() {
        return useridx;
    }

    /**
     * Reports the selection flag that setSelect last stored, or the value restored from a Parcel.
     */
    public boolean isSelect() {
        return select;
    }

    public void setAllnum(int allnum) {
        this.allnum = allnum;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setFamilyName(Object familyName) {
        this.familyName = familyName;
    }

    public void setFlv(Object flv) {
        this.flv = flv;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setLianMaiStatus(int lianMaiStatus) {
        this.lianMaiStatus = lianMaiStatus;
    }

    public void setNewX(int newX) {
        this.newX = newX;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhonetype(int phonetype) {
        this.phonetype = phonetype;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStarlevel(int starlevel) {
        this.starlevel = starlevel;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 14 values: nickname and photo as strings, then sex through isOnline as eleven ints,
     * then select as a byte. Any change to this order must also be made in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(photo);
        dest.writeInt(sex);
        dest.writeInt(starlevel);
        dest.writeInt(allnum);
        dest.writeInt(newX);
        dest.writeInt(anchorLevel);
        dest.writeInt(roomid);
        dest.writeInt(useridx);
        dest.writeInt(serverid);
        dest.writeInt(lianMaiStatus);
        dest.writeInt(phonetype);
        dest.writeInt(isOnline);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
