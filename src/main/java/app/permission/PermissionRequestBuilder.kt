/*
 * Sorts requested permissions into normal and special sets and hands them to the PermissionX
 * PermissionBuilder, bound to the activity or fragment this object was created with. buildRequest
 * reads the host app's target SDK and splits permissions by whether they appear in the library's
 * special list. It then moves background location back into the normal set on the platform
 * versions where it is requested like a runtime permission.
 */
package app.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.request.PermissionBuilder

/**
 * 权限请求构造器类，由外部自行决定以 FragmentActivity 还是 Fragment 初始化构造器。
 */
class PermissionRequestBuilder {

    private var activity: FragmentActivity? = null

    private var fragment: Fragment? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    fun buildRequest(permissions: List<String>): PermissionBuilder {
        // LinkedHashSet drops duplicate permissions while keeping the order they were requested
        // in.
        val normalPermissions = LinkedHashSet<String>()
        val specialPermissions = LinkedHashSet<String>()
        val sdkInt = Build.VERSION.SDK_INT
        // Exactly one host is set by the constructors. With a fragment, requireContext throws if
        // the fragment is not attached yet.
        val targetSdkVersion = if (activity != null) {
            activity!!.applicationInfo.targetSdkVersion
        } else {
            fragment!!.requireContext().applicationInfo.targetSdkVersion
        }
        for (permission in permissions) {
            if (permission in com.permissionx.guolindev.dialog.allSpecialPermissions) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
        }
        if (Manifest.permission.ACCESS_BACKGROUND_LOCATION in specialPermissions) {
            // Android 10，或 Android 11 且 targetSdkVersion 低于 30 时，后台定位权限按普通权限申请
            if (sdkInt == Build.VERSION_CODES.Q || (sdkInt == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R)) {
                specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        return PermissionBuilder(activity, fragment, normalPermissions, specialPermissions)
    }

    fun buildRequestFor(vararg permissions: String): PermissionBuilder {
        return buildRequest(permissions.toList())
    }

    /**
     * Same result as buildRequestFor, under a shorter name.
     */
    fun permissions(vararg permissions: String): PermissionBuilder = buildRequestFor(*permissions)

}
