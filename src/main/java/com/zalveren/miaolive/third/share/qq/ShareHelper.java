/*
 * Forwards an activity result unchanged to Tencent.onActivityResultData, which decodes it for the
 * QQ SDK and reports to the given listener.
 */
package com.zalveren.miaolive.third.share.qq;

import android.content.Intent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * Hands the result of a QQ sign-in or share activity back to the QQ SDK, which reports it to
 * listener.
 */
public class ShareHelper {

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, IUiListener listener) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }
}
