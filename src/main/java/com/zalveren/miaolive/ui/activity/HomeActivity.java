/*
 * Runs handleIntent on the launching intent and on any later intent delivered through onNewIntent.
 * That way a logout request or a deep link also reaches a home screen that is already open. On
 * each resume, a guest user gets the guest dialog until setAlreadyToTouristAgree turns the flag
 * on.
 */
package com.zalveren.miaolive.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalveren.miaolive.majia.base.AppHomeActivity;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.fragment.HomeTouristDF;
import com.zalveren.miaolive.util.DeepLinkHandler;

/**
 * The home screen after login. Extras: "logout" (the account was logged out: the login screen opens) and a
 * deep-link uri as data (handled once home is open).
 */
public class HomeActivity extends AppHomeActivity {

    /**
     * This flag is not saved, so a new instance of this screen starts with it false again.
     */
    private boolean alreadyToTouristAgree;

    public static void startActivity(Activity activity, boolean logout, Uri uri) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("intercept", false);
        intent.putExtra("logout", logout);
        // A null uri leaves the data unset, and handleIntent then skips the deep link.
        intent.setData(uri);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Logout takes precedence over a deep link: the login screen opens, home finishes, and the
        // link is dropped.
        if (intent.getBooleanExtra("logout", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        if (intent.getData() != null) {
            DeepLinkHandler.handleDeepLink(this, intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A guest is asked once to sign in with a real account.
        if (User.get().isTourist() && !alreadyToTouristAgree) {
            // Nothing in this class sets the flag. Until a caller does, every resume of a guest
            // shows the dialog again.
            HomeTouristDF.newInstance().showSafely(getSupportFragmentManager());
        }
    }

    /**
     * onResume reads this flag; true suppresses the guest dialog for the rest of this instance's
     * life.
     */
    public void setAlreadyToTouristAgree(boolean alreadyToTouristAgree) {
        this.alreadyToTouristAgree = alreadyToTouristAgree;
    }
}
