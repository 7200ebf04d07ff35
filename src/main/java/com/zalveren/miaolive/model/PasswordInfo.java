/*
 * Carries one newPwd string, which is null until setNewPwd is called.
 */
package com.zalveren.miaolive.model;

public class PasswordInfo {
    String newPwd;

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
