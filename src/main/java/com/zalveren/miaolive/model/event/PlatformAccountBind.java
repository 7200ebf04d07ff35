/*
 * Wraps a single login type code; the no-argument constructor leaves it at 0, and there is no
 * setter to change it.
 */
package com.zalveren.miaolive.model.event;

public class PlatformAccountBind {

    private int loginType;

    public PlatformAccountBind() {
    }

    public PlatformAccountBind(int loginType) {

        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }
}
