/*
 * Supplies SVGA animation data by downloading the url with the shared OkHttp client from
 * RxHttpPlugins. resume enqueues an asynchronous call, and StreamCallback routes the outcome. The
 * response body's stream goes to complete, while a missing body or an IOException goes to failure.
 * Both callbacks run on OkHttp's dispatcher thread, not on the caller's thread.
 */
package com.zalveren.miaolive.util

import com.opensource.svgaplayer.SVGAParser
import rxhttp.RxHttpPlugins
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream
import java.net.URL

class SvgaUrlLoader : SVGAParser.FileDownloader() {

    private val client: OkHttpClient = RxHttpPlugins.getOkHttpClient()


    override fun resume(
        url: URL,
        complete: (InputStream) -> Unit,
        failure: (Exception) -> Unit
    ): () -> Unit {
        val request = Request.Builder()
            .url(url)
            .build()
        val call = client.newCall(request)
        call.enqueue(StreamCallback(failure, complete))
        return {}
    }


    class StreamCallback(
        private val failure: (Exception) -> Unit,
        private val complete: (InputStream) -> Unit,
    ) : Callback {

        override fun onResponse(call: Call, response: Response) {
            response.body()?.let {
                complete(it.byteStream())
            } ?: run {
                // A response with no body becomes a plain Exception with no message.
                failure(Exception())
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            failure(e)
        }

    }
}
