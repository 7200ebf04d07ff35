// Stands in for Twitter Kit's TwitterAuthConfig (com.twitter.sdk.android.core): the app's consumer
// key and secret.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    private final String consumerKey;
    private final String consumerSecret;

    /**
     * Twitter Kit throws on a null key or secret; this stub keeps them.
     */
    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    public String getConsumerKey() {
        return consumerKey;
    }
}
