/*
 * Base fragment for SVGA animations that show user avatars. loadHeadBitmaps downloads two
 * circle-cropped bitmaps with Glide on the IO scheduler, groups them into one list that always has
 * two entries, and delivers it on the main thread. Callers then pass those entries to the entity
 * builders, which put each non-null bitmap into a named image slot of an SVGADynamicEntity.
 */
package com.zalveren.miaolive.ui.fragment

import android.graphics.Bitmap
import com.app.ui.fragment.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

open class SVGABaseAniFragment : BaseFragment() {

    protected val svgaParser: SVGAParser by lazy { SVGAParser.shareParser() }

    /**
     * Example: the empty list returned after an error becomes [null, null], so callers can always
     * read indices 0 and 1.
     */
    private fun padToTwoItems(bitmaps: MutableList<Bitmap?>) {
        while (bitmaps.size < 2) {
            bitmaps.add(null)
        }
    }

    /**
     * fromFuture waits on Glide's future until the bitmap is ready, which is why the subscription
     * runs on the IO scheduler.
     */
    protected fun downHead(url: String?) =
        Observable.fromFuture(Glide.with(this).asBitmap().load(url).apply(RequestOptions().circleCrop()).submit())
            .subscribeOn(Schedulers.io())

    protected fun loadHeadBitmaps(firstHeadUrl: String?, secondHeadUrl: String?, onNext: Consumer<MutableList<Bitmap?>>) {
        // Both heads are delivered as one list; failures or timeouts fall back to an empty list padded with nulls
        val rxObservable: Observable<MutableList<Bitmap?>> = Observable.concat(
            downHead(firstHeadUrl),
            downHead(secondHeadUrl)
        )
            .buffer(2)
            .timeout(3, TimeUnit.SECONDS)
            .onErrorReturnItem(mutableListOf())
            .doOnNext(this::padToTwoItems)
        // lifeOnMain delivers onNext on the main thread and ties the subscription to this
        // fragment's lifecycle.
        rxObservable.lifeOnMain(this)
            .subscribe(onNext)
    }

    protected fun createHeadDistinguishEntity(bitmap: Bitmap?): SVGADynamicEntity {
        return SVGADynamicEntity().apply {
            // A null bitmap gives an entity with no dynamic image, so the animation's own image
            // stays in that slot.
            bitmap?.let { setDynamicImage(it, "head_distinguish") }
        }
    }

    /**
     * The right bitmap comes first in the parameter list, so callers must pass them in right, left
     * order.
     */
    protected fun createDoubleHeadEntity(rightBitmap: Bitmap?, leftBitmap: Bitmap?): SVGADynamicEntity {
        return SVGADynamicEntity().apply {
            rightBitmap?.let { setDynamicImage(it, "righthead") }
            leftBitmap?.let { setDynamicImage(it, "lefthead") }
        }
    }
}
