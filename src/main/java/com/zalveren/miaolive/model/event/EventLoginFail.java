/*
 * Carries an int error number and a content string. Until the setters run, they are 0 and null.
 */
package com.zalveren.miaolive.model.event;

public class EventLoginFail {

    private int errNum;
    private String content;

    public String getContent() {
        return content;
    }

    public int getErrNum() {
        return errNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setErrNum(int errNum) {
        this.errNum = errNum;
    }
}
