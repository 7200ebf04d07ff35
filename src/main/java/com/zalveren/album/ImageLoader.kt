/*
 * Contract for loading an image from a URL string into an ImageView.
 */
package com.zalveren.album

import android.widget.ImageView

interface ImageLoader {
    fun load(url: String, imageView: ImageView)
}
