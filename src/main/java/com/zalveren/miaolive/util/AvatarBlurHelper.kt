/*
 * Sets a view's background to a heavily blurred copy of an avatar. The image comes from Glide,
 * loaded from the URL at size by size, or from the launcher icon when the URL is empty. Both paths
 * end in applyBlur, which scales the bitmap, stack-blurs it with radius 10 and wraps it as a
 * BitmapDrawable.
 */
package com.zalveren.miaolive.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.hudong.qianmeng.R
import net.qiujuer.genius.graphics.Blur

object AvatarBlurHelper {
    private fun applyBlur(view: Bitmap, rootView: View, radius: Double) {
        // The radius parameter is the size given to loadHeadBlur, passed to BitmapUtil.scaleBitmap
        // for both dimensions.
        val bitmap = BitmapUtil.scaleBitmap(view, radius, radius)
        Blur.onStackBlur(bitmap, 10)
        rootView.background =
                BitmapDrawable(rootView.context.resources, bitmap)
    }
    fun loadHeadBlur(headUrl: String, rootView: View, size: Double) {
        //高度模糊
        if (rootView.context == null) return
        if (headUrl.isEmpty()) {
            val bitmap =
                    BitmapFactory.decodeResource(rootView.context.resources, R.mipmap.ic_launcher)
            applyBlur(bitmap, rootView, size)
        } else {
            // centerInside keeps the aspect ratio within a size by size box. For example, 120.0
            // bounds the bitmap to 120x120, and toInt drops any fractional part of size.
            Glide.with(rootView.context).asBitmap().load(headUrl).apply(
                    RequestOptions.overrideOf(size.toInt(), size.toInt())
                            .centerInside()).into(object :
                CustomViewTarget<View, Bitmap>(rootView){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    applyBlur(resource, rootView, size)
                }

                // Failure and clearing do nothing, so the view keeps whatever background it had
                // before.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                }
            })
        }
    }
}
