/*
 * Declares two callbacks, position and onPermissionRequest, with no parameters or results.
 */
package com.zalveren.page

interface PermissionListener {

    fun position()

    fun onPermissionRequest()
}
