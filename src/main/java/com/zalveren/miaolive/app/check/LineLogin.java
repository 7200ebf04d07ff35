/*
 * Runs LINE login. login starts the LINE SDK login activity with only the profile scope and
 * request code 1, and the host must forward onActivityResult so the result is mapped onto the
 * LoginCallback. A success that has both a profile and a credential reports the user id, the
 * access token string and the display name. A success missing either, and any response other than
 * success or cancel, reports an error. release drops the callback so later results are ignored.
 * isAppInstalled is a separate helper that asks the PackageManager whether a package is known.
 */
package com.zalveren.miaolive.app.check;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.Arrays;

public class LineLogin implements LoginPlatform {

    private LoginCallback callback;

    public LineLogin(LoginCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns false for a null name or when the lookup throws, such as when the package is not
     * found; otherwise it returns true.
     */
    public static boolean isAppInstalled(Context context, String packagename) {

        if (packagename == null) return false;

        ApplicationInfo applicationInfo;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
            e.printStackTrace();
            applicationInfo = null;
        }
        return applicationInfo != null;
    }


    @Override
    public boolean login(Activity activity) {
        try {
            LineAuthenticationParams.Builder builder = new LineAuthenticationParams.Builder();
            builder.scopes(Arrays.asList(Scope.PROFILE));
            // Request code 1 is the code that onActivityResult checks for.
            activity.startActivityForResult(
                    LineLoginApi.getLoginIntent(
                            activity,
                            "YOUR_LINE_CHANNEL_ID", builder.build()), 1);
        } catch (Exception e) {
            e.toString();
        }
        // The returned value does not depend on whether the intent was launched; the outcome
        // arrives only through onActivityResult.
        return false;
    }

    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Skips results with other request codes, and skips every result once release has cleared
        // the callback.
        if (requestCode == 1 && callback != null) {
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            switch (result.getResponseCode()) {
                case SUCCESS:
                    // Both parts are needed: the user id and name come from the profile, and the
                    // token comes from the credential.
                    if(result.getLineProfile() == null || result.getLineCredential() == null){
                        callback.onError("登录失败");
                    }else{
                        String accessToken = result.getLineCredential().getAccessToken().getTokenString();
                        callback.onSuccess(result.getLineProfile().getUserId(),accessToken,result.getLineProfile().getDisplayName());
                    }

                    break;
                case CANCEL:
                    callback.onCancel();
                    break;
                default:
                    callback.onError("Login FAILED!");
                    break;
            }
        }

    }

    @Override
    public void release() {
        callback = null;
    }
}
