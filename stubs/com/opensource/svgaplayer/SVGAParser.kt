// Stands in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer), which no registry serves.
// It can't decode SVGA files: every decode fetches nothing and answers, on the main thread, with a
// plain SVGAVideoEntity, so the app's code goes on with its success path.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.InputStream
import java.net.URL
import kotlin.concurrent.thread

class SVGAParser(private var context: Context?) {

    private var fileDownloader = FileDownloader()

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    interface PlayCallback

    /** Downloads a file for the parser; the app gives its own through setFileDownloader. */
    open class FileDownloader {
        open fun resume(url: URL, complete: (InputStream) -> Unit, failure: (Exception) -> Unit): () -> Unit {
            thread {
                try {
                    complete(url.openStream())
                } catch (e: Exception) {
                    failure(e)
                }
            }
            return {}
        }
    }

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun setFileDownloader(fileDownloader: FileDownloader) {
        this.fileDownloader = fileDownloader
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        answer(callback)
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        answer(callback)
    }

    /**
     * Every decode ends here: no file is read and onError is never called, unlike SVGAPlayer,
     * which downloads or opens the file, parses it and calls onError when that fails.
     */
    private fun answer(callback: ParseCompletion?) {
        Handler(Looper.getMainLooper()).post { callback?.onComplete(SVGAVideoEntity()) }
    }

    companion object {
        private val shared = SVGAParser(null)

        fun shareParser(): SVGAParser = shared
    }
}
