/*
 * Carries the push info as one unparsed string; splitting it is left to whoever reads getResult.
 */
package com.zalveren.miaolive.model;

/**
 * An anchor's push server info for the super admin kit, as the comma-separated text the server
 * sends.
 */
public class SuperGetAnchorPushInfo {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
