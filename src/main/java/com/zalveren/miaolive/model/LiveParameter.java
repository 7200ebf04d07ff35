/*
 * Keeps one shared set of live streaming parameters: bitrate range, frame rate and capture size.
 * It is created lazily with defaults, and init overwrites every value from a byte buffer.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.util.ByteUtils;

/**
 * 直播参数
 */
public class LiveParameter {

    private static LiveParameter liveParameter;

    private int minRate;//最小码率
    private int maxRate;//最大码率

    private int frame;//帧率
    private int captureWidth;//抓的宽
    private int captureHeight;//抓的高

    /**
     * Defaults that apply until init runs: bitrate 600 to 800, 20 frames and a 540 by 960 capture.
     */
    private LiveParameter() {
        minRate = 600;
        maxRate = 800;

        frame = 20;
        captureWidth = 540;
        captureHeight = 960;

    }

    public static LiveParameter getInstance() {

        if (liveParameter == null) {

            // Locks on AppConfigManager.class rather than this class, so creation shares that
            // monitor with any code synchronizing on it.
            synchronized (AppConfigManager.class) {
                if (liveParameter == null) {
                    liveParameter = new LiveParameter();
                }
            }
        }
        return liveParameter;

    }

    public int getCaptureHeight() {
        return captureHeight;
    }

    public int getCaptureWidth() {
        return captureWidth;
    }

    public int getFrame() {
        return frame;
    }

    public int getMaxRate() {
        return maxRate;
    }

    public int getMinRate() {
        return minRate;
    }

    /**
     * Reads maxRate before minRate, the reverse of the field order, at offsets 0 to 16. Values are
     * stored without checks, so a buffer with the minimum above the maximum is kept as it is.
     */
    public void init(byte[] data) {

        maxRate = ByteUtils.readInt(data, 0);
        minRate = ByteUtils.readInt(data, 4);

        frame = ByteUtils.readInt(data, 8);
        captureWidth = ByteUtils.readInt(data, 12);
        captureHeight = ByteUtils.readInt(data, 16);

    }


}
