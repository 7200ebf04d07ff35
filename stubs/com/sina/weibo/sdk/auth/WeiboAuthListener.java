// Stands in for the old Weibo SDK's WeiboAuthListener (com.sina.weibo.sdk.auth): the outcome of a
// sign-in.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
