// Stands in for the LINE SDK's LineLoginApi (com.linecorp.linesdk.auth), which no registry serves.
// There is no LINE here to sign in to. The login intent carries the request (channel id and
// scopes); an activity result that hands that request back counts as signed in, with a user and
// token made from the channel id and scopes (the same request gives the same user); no result
// intent counts as cancelled.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.Scope;

import java.util.ArrayList;

public class LineLoginApi {
    private static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";
    private static final String EXTRA_CHANNEL_ID = "channel_id";
    private static final String EXTRA_SCOPES = "scopes";

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : params.scopes) {
            scopes.add(scope.getCode());
        }
        return new Intent(ACTION_LOGIN)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putStringArrayListExtra(EXTRA_SCOPES, scopes);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null);
        }
        String channelId = intent.getStringExtra(EXTRA_CHANNEL_ID);
        ArrayList<String> scopes = intent.getStringArrayListExtra(EXTRA_SCOPES);
        if (channelId == null || scopes == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null);
        }
        // The LINE SDK takes this profile and token from the LINE account that signed in, not from
        // the channel id and scopes of the request.
        String userId = "U" + Integer.toHexString((channelId + scopes).hashCode());
        return new LineLoginResult(LineApiResponseCode.SUCCESS,
                new LineProfile(userId, "LINE " + userId),
                new LineCredential(new LineAccessToken("token-" + userId + "-" + String.join(",", scopes))));
    }
}
