/*
 * Static helpers that hand out a request builder bound to a fragment or an activity, and check one
 * permission synchronously without showing any dialog.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Entry point of a permission request: init/with give the request builder for a fragment or an
 * activity; isGranted checks one permission without asking.
 */
public class PermissionRequester {

    public static PermissionRequestBuilder init(Fragment fragment) {
        // Each call makes a new builder, so two requests never share builder state.
        return new PermissionRequestBuilder(fragment);
    }

    public static PermissionRequestBuilder init(FragmentActivity activity) {
        return new PermissionRequestBuilder(activity);
    }

    public static PermissionRequestBuilder with(Fragment fragment) {
        // Only an alias for init(Fragment); there is no activity overload of with.
        return init(fragment);
    }

    public static boolean isGranted(Context context, String permission) {
        // True only for PERMISSION_GRANTED; a denied or unknown permission gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
