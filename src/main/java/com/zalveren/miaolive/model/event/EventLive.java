/*
 * Carries an action code with a light switch flag and a room effects flag. The two constructors
 * differ only in whether they also set the light switch flag.
 */
package com.zalveren.miaolive.model.event;

public class EventLive {

    /**
     * Six action codes run in consecutive hex values from 0x110 (272) to 0x115 (277). action has
     * no setter, so the code given to a constructor stays fixed.
     */
    public static final int SWITCH_CAMERA = 0X110;
    public static final int SWITCH_AUDIO = 0X111;
    public static final int SWITCH_LIGHT = 0X112;
    public static final int SWITCH_ROOM_EFFECTS = 0X113;
    public static final int SWITCH_PK_AUDIO = 0X114;
    public static final int SWITCH_DYNAMIC_STICKER = 0X115;
    private boolean isSwitchLight;
    private int action;
    private boolean showRoomEffects;

    public EventLive(int action) {
        this.action = action;
    }

    /**
     * Only this constructor sets isSwitchLight; the one-argument constructor leaves it false.
     * showRoomEffects is set only by its setter.
     */
    public EventLive(int action, boolean switchLight) {
        this.action = action;
        this.isSwitchLight = switchLight;
    }

    public int getAction() {
        return action;
    }

    public boolean isShowRoomEffects() {
        return showRoomEffects;
    }

    public boolean isSwitchLight() {
        return isSwitchLight;
    }

    public void setShowRoomEffects(boolean showRoomEffects) {
        this.showRoomEffects = showRoomEffects;
    }
}
