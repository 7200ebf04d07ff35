/*
 * Models one multi-person room entry in a list, with its position, row, room and server ids,
 * picture, name, total count, stream address and the users currently in it. It travels between
 * Android components as a Parcelable, and the Parcel constructor reads back four ints, two
 * strings, one int and a string in the same order that writeToParcel writes them. The onlineUser
 * list is not part of the parcel, so a copy rebuilt from a parcel has it null, and getOnlineUser
 * then yields an empty list. getItemType reports type 0 for every instance.
 */
package com.tg.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tg.base.base.ItemTypeProvider;

import java.util.ArrayList;
import java.util.List;

public class Multiplay implements Parcelable, ItemTypeProvider {

    private int position;
    private int rowNo;
    private int roomid;
    private int serverid;
    private String roomPic;
    private String roomName;
    private int allNum;
    private String flv;
    private List<OnlineUserBean> onlineUser;
    
    public Multiplay() {
    }

    /**
     * Must stay in step with writeToParcel, because reordering either side shifts every later
     * value into the wrong field.
     */
    protected Multiplay(Parcel in) {
        position = in.readInt();
        rowNo = in.readInt();
        roomid = in.readInt();
        serverid = in.readInt();
        roomPic = in.readString();
        roomName = in.readString();
        allNum = in.readInt();
        flv = in.readString();
    }

    public int getAllNum() {
        return allNum;
    }

    public String getFlv() {
        return flv;
    }

    /**
     * A null list yields a new empty list on each call, so items added to that result are not kept
     * in this object.
     */
    public List<OnlineUserBean> getOnlineUser() {
        return onlineUser == null ? new ArrayList<>() : onlineUser;
    }

    public int getPosition() {
        return position;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomPic() {
        return roomPic;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getRowNo() {
        return rowNo;
    }

    public int getServerid() {
        return serverid;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public void setOnlineUser(List<OnlineUserBean> onlineUser) {
        this.onlineUser = onlineUser;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomPic(String roomPic) {
        this.roomPic = roomPic;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
    }

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }

    @Override
    public int describeContents() {
        return 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(rowNo);
        dest.writeInt(roomid);
        dest.writeInt(serverid);
        dest.writeString(roomPic);
        dest.writeString(roomName);
        dest.writeInt(allNum);
        dest.writeString(flv);
    }

    /**
     * Every Multiplay reports type 0 through ItemTypeProvider.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * A user in the room, adapting its own fields to the Pic type by overriding getGender and
     * getPic.
     */
    public static class OnlineUserBean extends Pic {

        private int gender;
        private String smallPic;
        private Object bigPic;
        private int useridx;

        public Object getBigPic() {
            return bigPic;
        }

        @Override
        public int getGender() {
            return gender;
        }

        /**
         * The picture offered through Pic is the small picture, while bigPic is kept separately as
         * an untyped Object.
         */
        @Override
        public String getPic() {
            return smallPic;
        }

        public String getSmallPic() {
            return smallPic;
        }

        public int getUseridx() {
            return useridx;
        }

        public void setBigPic(Object bigPic) {
            this.bigPic = bigPic;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setSmallPic(String smallPic) {
            this.smallPic = smallPic;
        }

        public void setUseridx(int useridx) {
            this.useridx = useridx;
        }
    }

    public static final Creator<Multiplay> CREATOR = new Creator<Multiplay>() {
        @Override
        public Multiplay createFromParcel(Parcel in) {
            return new Multiplay(in);
        }

        @Override
        public Multiplay[] newArray(int size) {
            return new Multiplay[size];
        }
    };
}
