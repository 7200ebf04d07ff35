/*
 * Holds the three geetest strings, challenge, validate and seccode, with read-only getters, so
 * values arrive only through reflection-based filling such as JSON parsing.
 */
package com.zalveren.miaolive.model;

public class Geet {

    private String geetest_challenge;
    private String geetest_validate;
    private String geetest_seccode;

    public String getGeetest_challenge() {
        return geetest_challenge;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }

    public String getGeetest_seccode() {
        return geetest_seccode;
    }
}
