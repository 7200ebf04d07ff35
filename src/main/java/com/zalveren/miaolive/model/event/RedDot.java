/*
 * Carries a red-dot type and, on construction, persists a matching boolean flag in MmkvPrefs.
 */
package com.zalveren.miaolive.model.event;

import com.zalveren.miaolive.util.MmkvPrefs;

public class RedDot {
    private int type;

    /**
     * Only types 0, 1 and 2 write a flag, for system, follow and praise respectively. Any other
     * value just stores the type, and a later setType never touches the preferences.
     */
    public RedDot(int type) {
        this.type = type;
        switch (type) {
            case 0:
                MmkvPrefs.putBoolean("system_reddot", true);
                break;
            case 1:
                MmkvPrefs.putBoolean("follow_reddot", true);
                break;
            case 2:
                MmkvPrefs.putBoolean("praise_reddot", true);
                break;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
