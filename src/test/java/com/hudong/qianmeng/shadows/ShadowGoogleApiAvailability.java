// Stands in for Google Play services, which this machine lacks: they report available, and `signIn(request)`
// answers their sign-in page's request (`com.google.android.gms.auth.GOOGLE_SIGN_IN`, which the served SDK's
// SignInHubActivity starts for the app's sign-in intent) as the device's one account agreeing, with an account made
// from what the app asked (its server client id and scopes). A cancel answers nothing.
package com.hudong.qianmeng.shadows;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashSet;
import java.util.Set;

/**
 * Robolectric runs these methods in place of GoogleApiAvailability's, so every availability check
 * finds Play services ready, whether it comes from the app or from the sign-in SDK. Tests call
 * signIn themselves.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    /**
     * Both overloads answer SUCCESS for any context, and the second also ignores the minimum
     * version asked for.
     */
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }

    /** The result Play services' sign-in page gives its request: the device's account, signed in for the asking app. */
    public static Intent signIn(Intent request) {
        // The request must carry the SDK's SignInConfiguration under "config". Without it, config
        // is null and the next line throws.
        SignInConfiguration config = request.getParcelableExtra("config");
        GoogleSignInOptions options = config.zba(); // the options the app built
        Set<Scope> scopes = new HashSet<>(options.getScopes());
        // The id depends only on the server client id, so the same app config always gets the same
        // account. A hashCode of -5 masks to 0x7ffffffb, giving "g7ffffffb". The app must have set
        // a server client id, since hashCode is called on it.
        String id = "g" + Integer.toHexString(options.getServerClientId().hashCode() & 0x7fffffff);
        String mail = id + "@device.example";
        // The email and the id token are present only when the app asked for them. The token is
        // the id, a dot and the server client id, so a test can see which client it was made for.
        String email = scopes.contains(new Scope("email")) ? mail : null;
        String idToken = options.isIdTokenRequested() ? id + "." + options.getServerClientId() : null;
        // The account expires an hour from now, counted in seconds since the epoch, and is granted
        // exactly the requested scopes.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, idToken, email, "Device user", "Device", "user", null,
                System.currentTimeMillis() / 1000 + 3600, id, scopes);
        // SignInAccount is built by reflection from the mail, the account and the id, and the
        // answer intent carries it under "signInAccount".
        SignInAccount signIn = ReflectionHelpers.callConstructor(SignInAccount.class, ClassParameter.from(String.class, mail),
                ClassParameter.from(GoogleSignInAccount.class, account), ClassParameter.from(String.class, id));
        return new Intent().putExtra("signInAccount", signIn);
    }
}
