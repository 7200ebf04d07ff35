/*
 * Wraps Google Sign-In for a FragmentActivity. The constructor builds a sign-in client that asks
 * for an ID token and the email. signIn launches the sign-in screen with request code 10, and the
 * host activity must forward its onActivityResult here so the returned account can be unpacked and
 * reported to the LoginCallback. A success passes the account id and ID token, status 12501
 * becomes onCancel, and any other ApiException becomes onError with its status code as text.
 */
package com.zalveren.miaolive.app.check;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.hudong.qianmeng.R;

import java.lang.ref.WeakReference;

public class GoogleLogin {

    /**
     * Held weakly so this helper does not by itself keep the activity from being collected.
     */
    private final WeakReference<FragmentActivity> activityRef;
    private final LoginCallback callback;
    private GoogleSignInClient client;

    public GoogleLogin(FragmentActivity activity, LoginCallback callback) {

        activityRef = new WeakReference<>(activity);
        this.callback = callback;

        initClient(activity);
    }

    /**
     * getResult rethrows a failed task's ApiException, so success and failure split between the
     * try body and the catch. Nothing is reported when there is no callback or the account is
     * null.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            if (callback != null && account != null) {
                callback.onSuccess(account.getId(), account.getIdToken(), null);
            }

        } catch (ApiException e) {
            if (callback != null) {
                // For example, status 12501 calls onCancel, while status 10 would call
                // onError("10").
                if (e.getStatusCode() == 12501) {
                    callback.onCancel();
                } else {
                    callback.onError(e.getStatusCode() + "");
                }
            }
        }
    }

    private void initClient(FragmentActivity activity) {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestIdToken(activity.getString(R.string.google_server_client_id)); // strings.xml中得client_id
        builder.requestEmail();
        client = GoogleSignIn.getClient(activity, builder.build());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Must match the request code that signIn passes to startActivityForResult. Other
            // codes are ignored, so results meant for other screens pass through.
            case 10:
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
                break;
            default:
                break;
        }
    }

    public void signIn() {
        Intent intent = client.getSignInIntent();
        activityRef.get().startActivityForResult(intent, 10);
    }

}
