/*
 * Copies the link's "url" query parameter into the intent's "url" extra before WebActivity reads
 * its extras.
 */
package com.zalveren.miaolive.ui.activity;

import android.net.Uri;
import android.os.Bundle;

/**
 * Opened by the "moreinlive://auth" and "moreinlive://livehelper" links: the page named by the link's
 * "url" parameter, where the signed-in user confirms the sign-in of the other client.
 */
public class AuthLoginActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Uri uri = getIntent().getData();
        if (uri != null && uri.getQueryParameter("url") != null) {
            getIntent().putExtra("url", uri.getQueryParameter("url"));
        }
        // super.onCreate runs after the copy, so WebActivity sees the extra. Without a url
        // parameter, any existing extra is left as it is.
        super.onCreate(savedInstanceState);
    }
}
