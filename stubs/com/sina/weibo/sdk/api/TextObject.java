// Stands in for the old Weibo share SDK's TextObject (com.sina.weibo.sdk.api): a text to share.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
