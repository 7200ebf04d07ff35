/*
 * Carries one int login type, fixed at construction with no setter.
 */
package com.zalveren.miaolive.model.event;

public class AccountBind {

    private int loginType;

    public AccountBind(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }

}
