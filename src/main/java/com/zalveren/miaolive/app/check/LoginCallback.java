/*
 * Receives a login outcome: id, token and extra value, an error message, or a cancellation.
 */
package com.zalveren.miaolive.app.check;

public interface LoginCallback {

    void onSuccess(String openId, String token, String unionid);

    void onError(String msg);

    void onCancel();

}
