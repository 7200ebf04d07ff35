/*
 * Describes a live stream's push session: a bitrate, a client IP, a start timestamp and a nested
 * frame-rate record. Each value is reached through a getter and setter with no checks.
 */
package com.zalveren.miaolive.model;

public class QiniuAnchorInfo {
    /**
     * clientIP客户端ip
     * startAt推流开始时间（时间戳）
     */

    private int bps;
    private String clientIP;
    private FPS fps;
    private int startAt;


    public int getBps() {
        return bps;
    }

    public String getClientIP() {
        return clientIP;
    }

    public FPS getFps() {
        return fps;
    }

    public int getStartAt() {
        return startAt;
    }

    public void setBps(int bps) {
        this.bps = bps;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public void setFps(FPS fps) {
        this.fps = fps;
    }

    public void setStartAt(int startAt) {
        this.startAt = startAt;
    }

    /**
     * Frame-rate values for audio, video and a data track, each stored as an int.
     */
    public static class FPS {

        /**
         * audio : 音频的帧率
         * video :视频的帧率
         */

        private int audio;
        private int data;
        private int video;


        public int getAudio() {
            return audio;

        }

        /**
         * The int field is widened to float on return, so a stored 25 comes back as 25.0f. The
         * setters for data and video still take ints.
         */
        public float getData() {
            return data;
        }

        public float getVideo() {
            return video;
        }

        public void setAudio(int audio) {
            this.audio = audio;
        }

        public void setData(int data) {
            this.data = data;
        }

        public void setVideo(int video) {
            this.video = video;
        }
    }
}
