/*
 * Implements LoginPlatform. login registers a result callback on the shared LoginManager and then
 * starts the login, asking for public_profile. The outcome arrives only after the host forwards
 * its activity results to onActivityResult, which hands them to the CallbackManager. Each outcome
 * goes on to the LoginCallback unless release has cleared it.
 */
package com.zalveren.miaolive.app.check;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

/**
 * Facebook sign-in through the Facebook login SDK: the callback gets the user id and access token
 * (no union id). The host hands its activity results to onActivityResult.
 */
public class FacebookAuthHelper implements LoginPlatform {

    /**
     * Created with the helper and kept for its lifetime, so results forwarded later reach the
     * callback registered in login.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private LoginCallback callback;

    public FacebookAuthHelper(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean login(Activity activity) {
        LoginManager manager = LoginManager.getInstance();
        manager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                AccessToken token = result.getAccessToken();
                if (callback != null) {
                    // The union id argument is always null for Facebook.
                    callback.onSuccess(token.getUserId(), token.getToken(), null);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (callback != null) {
                    callback.onError(error.getMessage());
                }
            }
        });
        manager.logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
        // Always true: the login has been started, and its result comes later.
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void release() {
        // Results that arrive after this are dropped, since every branch checks callback for null.
        callback = null;
    }
}
