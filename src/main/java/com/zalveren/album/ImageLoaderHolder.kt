/*
 * Holds one process-wide ImageLoader, null until some caller assigns it.
 */
package com.zalveren.album

object ImageLoaderHolder {
    var loader: ImageLoader? = null
}
