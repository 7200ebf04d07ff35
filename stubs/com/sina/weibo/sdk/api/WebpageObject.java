// Stands in for the old Weibo share SDK's WebpageObject (com.sina.weibo.sdk.api): a page to share.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
