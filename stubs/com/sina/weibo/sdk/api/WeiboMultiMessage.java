// Stands in for the old Weibo share SDK's WeiboMultiMessage (com.sina.weibo.sdk.api): a message of
// a text, an image and a page.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
