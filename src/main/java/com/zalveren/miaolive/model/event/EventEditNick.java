/*
 * Carries a nickname and a success flag. Until the setters run, the name is null and the flag is
 * false.
 */
package com.zalveren.miaolive.model.event;

public class EventEditNick {

    private String nick;
    private boolean isSuccess;

    public String getNick() {
        return nick;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean success) {
        isSuccess = success;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
