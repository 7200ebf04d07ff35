/*
 * Holds two chat logs, one per channel, each a list of VoiceChatLogBean entries. The field names
 * keep their underscores, so a name-based deserializer matches the keys voice_chat_log_jianghu and
 * voice_chat_log_world exactly. The lists are stored and returned as given, so callers share them
 * and get null when a channel is absent.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;
import java.util.List;

public class VoiceChatChannelHistory implements Serializable {

    /**
     * Renaming either field changes which key it is read from.
     */
    private List<VoiceChatLogBean> voice_chat_log_jianghu;
    private List<VoiceChatLogBean> voice_chat_log_world;

    public List<VoiceChatLogBean> getVoice_chat_log_jianghu() {
        return voice_chat_log_jianghu;
    }

    public List<VoiceChatLogBean> getVoice_chat_log_world() {
        return voice_chat_log_world;
    }

    public void setVoice_chat_log_jianghu(List<VoiceChatLogBean> voice_chat_log_jianghu) {
        this.voice_chat_log_jianghu = voice_chat_log_jianghu;
    }

    public void setVoice_chat_log_world(List<VoiceChatLogBean> voice_chat_log_world) {
        this.voice_chat_log_world = voice_chat_log_world;
    }

    /**
     * Each entry uses boxed Integer rather than int, so a field missing from the source stays null
     * instead of 0. Callers must null-check before unboxing, because unboxing null throws
     * NullPointerException. time is kept as a raw string with no parsing.
     */
    public static class VoiceChatLogBean {

        private Integer chatType;
        private String content;
        private Integer emoId;
        private Integer fromIdx;
        private String fromNickName;
        private Integer fromPlat;
        private Integer level;
        private Integer msgType;
        private Integer sex;
        private String time;
        private Integer toPlat;
        private Integer gradeLevel;

        public Integer getChatType() {
            return chatType;
        }

        public String getContent() {
            return content;
        }

        public Integer getEmoId() {
            return emoId;
        }

        public Integer getFromIdx() {
            return fromIdx;
        }

        public String getFromNickName() {
            return fromNickName;
        }

        public Integer getFromPlat() {
            return fromPlat;
        }

        public Integer getGradeLevel() {
            return gradeLevel;
        }

        public Integer getLevel() {
            return level;
        }

        public Integer getMsgType() {
            return msgType;
        }

        public Integer getSex() {
            return sex;
        }

        public String getTime() {
            return time;
        }

        public Integer getToPlat() {
            return toPlat;
        }

        public void setChatType(Integer chatType) {
            this.chatType = chatType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEmoId(Integer emoId) {
            this.emoId = emoId;
        }

        public void setFromIdx(Integer fromIdx) {
            this.fromIdx = fromIdx;
        }

        public void setFromNickName(String fromNickName) {
            this.fromNickName = fromNickName;
        }

        public void setFromPlat(Integer fromPlat) {
            this.fromPlat = fromPlat;
        }

        /**
         * The parameter is named grade, but the value goes into gradeLevel.
         */
        public void setGradeLevel(Integer grade) {
            this.gradeLevel = grade;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setMsgType(Integer msgType) {
            this.msgType = msgType;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setToPlat(Integer toPlat) {
            this.toPlat = toPlat;
        }
    }
}
