/*
 * Wraps Twitter Kit login. The constructor initializes the Twitter SDK with a consumer key and
 * secret, debug mode and a DefaultLogger. login creates a single TwitterAuthClient on first use
 * and starts authorization, and the host must forward onActivityResult so that client can finish
 * it. Results go to a callback set through setCallback, not through the constructor, so
 * setCallback must be called before results arrive or they are dropped. This class does not
 * implement LoginPlatform and needs a FragmentActivity.
 */
package com.zalveren.miaolive.app.check;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

public class TwitterLogin {

    private TwitterAuthClient authClient;
    private LoginCallback callback;

    public TwitterLogin(Context context) {

        TwitterAuthConfig authConfig = new TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
        TwitterConfig.Builder builder = new TwitterConfig.Builder(context);
        builder.logger(new DefaultLogger(3));
        builder.twitterAuthConfig(authConfig);
        builder.debug(true);
        Twitter.initialize(builder.build());
    }

    public void login(FragmentActivity activity) {
        // The client is reused across calls, so onActivityResult forwards to the same client that
        // started the authorization.
        if (authClient == null) {
            authClient = new TwitterAuthClient();
        }
        authClient.authorize(activity, new Callback<TwitterSession>() {

            @Override
            public void failure(TwitterException exception) {
                // Every failure is reported with the same fixed message, whatever its cause.
                if (callback != null) {
                    callback.onError("取消登錄");
                }
            }

            @Override
            public void success(Result<TwitterSession> result) {
                TwitterSession session = result.data;
                TwitterAuthToken authToken = session.getAuthToken();
                if (callback != null) {
                    // Passes the token's secret and token and the session's user id as openId,
                    // token and unionid.
                    callback.onSuccess(authToken.secret, authToken.token, String.valueOf(result.data.getUserId()));
                }
            }
        });
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Before the first login there is no client, so results are ignored.
        if (authClient == null) {
            return;
        }

        authClient.onActivityResult(requestCode, resultCode, data);
    }


    public void setCallback(LoginCallback callback) {
        this.callback = callback;

    }
}
