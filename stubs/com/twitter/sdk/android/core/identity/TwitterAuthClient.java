// Stands in for Twitter Kit's TwitterAuthClient (com.twitter.sdk.android.core.identity), which no
// registry serves. There is no Twitter here to sign in to: authorize answers at once, on the main
// thread, with a session made from the app's consumer key (the same key gives the same user), or
// throws as the SDK does when Twitter.initialize was not called.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        String consumerKey = Twitter.getInstance().getTwitterAuthConfig().getConsumerKey();
        new Handler(Looper.getMainLooper()).post(() -> {
            long userId = Math.abs((long) consumerKey.hashCode()) + 1;
            TwitterAuthToken token = new TwitterAuthToken("token-" + userId + "-" + consumerKey, "secret-" + userId);
            callback.success(new Result<>(new TwitterSession(token, userId)));
        });
    }

    /**
     * Empty here; Twitter Kit finishes a sign-in by handing this result to its auth handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
