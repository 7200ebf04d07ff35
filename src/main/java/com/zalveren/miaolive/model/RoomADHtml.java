/*
 * Holds three text fields, a description, a link hint and a URL, with plain accessors. toString
 * prints all three in single quotes and prints null for unset fields.
 */
package com.zalveren.miaolive.model;

public class RoomADHtml {

    private String desc;
    private String linkHint;
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getLinkHint() {
        return linkHint;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLinkHint(String linkHint) {
        this.linkHint = linkHint;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "RoomADHtml{" +
                "desc='" + desc + '\'' +
                ", linkHint='" + linkHint + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
