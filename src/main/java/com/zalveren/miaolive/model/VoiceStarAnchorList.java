/*
 * Wraps a result list of VoiceStarAnchor entries, each carrying a user and room index, nickname,
 * small picture, sort id and joined flag. The fields are primitive ints, so a value missing from
 * the source reads as 0, which cannot be told apart from a real 0. The list is returned as stored
 * and is null if absent.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;
import java.util.List;

public class VoiceStarAnchorList implements Serializable {

    private List<VoiceStarAnchor> result;

    public List<VoiceStarAnchor> getResult() {
        return result;
    }

    public void setResult(List<VoiceStarAnchor> result) {
        this.result = result;
    }

    public static class VoiceStarAnchor {

        private int isJoinedFg;
        private String nickName;
        private int roomid;
        private String smallPic;
        /**
         * sortid is only stored; nothing here orders by it, so callers must sort if they need
         * that.
         */
        private int sortid;
        private int useridx;

        public int getIsJoinedFg() {
            return isJoinedFg;
        }

        public String getNickName() {
            return nickName;
        }

        public int getRoomid() {
            return roomid;
        }

        public String getSmallPic() {
            return smallPic;
        }

        public int getSortid() {
            return sortid;
        }

        public int getUseridx() {
            return useridx;
        }

        public void setIsJoinedFg(int isJoinedFg) {
            this.isJoinedFg = isJoinedFg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public void setSmallPic(String smallPic) {
            this.smallPic = smallPic;
        }

        public void setSortid(int sortid) {
            this.sortid = sortid;
        }

        public void setUseridx(int useridx) {
            this.useridx = useridx;
        }
    }
}
