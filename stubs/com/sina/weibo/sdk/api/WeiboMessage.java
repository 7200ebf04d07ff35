// Stands in for the old Weibo share SDK's WeiboMessage (com.sina.weibo.sdk.api): a message of one
// object.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
