/*
 * Downloads a URL into a file off the main thread and reports each outcome through suspend
 * callbacks. The flow body runs the HTTP call, copies the body to disk in 4096-byte chunks, emits
 * a progress item after each chunk and a success item at the end, and turns any exception into a
 * failure item. flowOn moves that work onto Dispatchers.IO, while collect runs the callbacks in
 * the caller's context. The streams are closed in finally whether the copy succeeds or fails.
 */
package com.zalveren.miaolive.manager

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.Request

object GameDownloader {

    @JvmOverloads
    suspend fun download(
            url: String,
            outputFile: String,
            onFailure: suspend (error: Throwable) -> Unit,
            onProgress: suspend (bytes: Long, currentBytes: Long, percent: Float) -> Unit,
            onSuccess: suspend (result: File) -> Unit
    ) {
        flow<Result<File>> {
            var inputStream: InputStream? = null
            var fileOutputStream: FileOutputStream? = null
            var bis: BufferedInputStream? = null
            try {
                val request: Request = Request.Builder().url(url).build()
                // execute() blocks until the response headers arrive, which is why the flow is
                // moved onto Dispatchers.IO.
                val response = rxhttp.RxHttpPlugins.getOkHttpClient().newCall(request).execute()
                if (!response.isSuccessful) {
                    // The response is closed before throwing, and the catch below reports this
                    // IOException through onFailure.
                    response.close()
                    throw IOException("HTTP " + response.code())
                }
                val body = response.body()!!
                val bytes: Long = body.contentLength()
                inputStream = body.byteStream()
                val file = File(outputFile)
                if (!file.parentFile.exists())
                    file.parentFile.mkdirs()
                fileOutputStream = FileOutputStream(file)
                bis = BufferedInputStream(inputStream, 4096)
                val parts = ByteArray(4096)
                var bytesRead: Int
                var sumLength = 0
                // also() stores the read count before the -1 end-of-stream test, so write only
                // ever sees counts of at least zero.
                while (bis.read(parts, 0, 4096).also { bytesRead = it } != -1) {
                    fileOutputStream.write(parts, 0, bytesRead)
                    sumLength += bytesRead
                    // The third value is a fraction, not a percentage: 2048 bytes read of 8192
                    // gives 0.25.
                    emit(Result.progress(sumLength.toLong(), bytes, sumLength.toFloat() / bytes))
                }
                Result.success(file)?.let { emit(it) }
            } catch (e: Exception) {
                emit(Result.failure<File>(e))
            } finally {
                // The wrappers are closed before the streams they wrap, and null checks skip any
                // stream that was never opened.
                bis?.close()
                fileOutputStream?.close()
                inputStream?.close()
            }
        }.flowOn(Dispatchers.IO)
                .collect {
                    when {
                        // A failure item with no exception calls no callback at all.
                        it.isFailure() -> it.getException()?.let { throwable ->
                            onFailure(throwable)
                        }
                        it.isProgress() -> {
                            // This cast and the File cast below hold only if the Result's value
                            // matches the state that the is-checks report.
                            val progress = it.value as Result.Progress
                            onProgress(progress.currentLength, progress.length, progress.process)
                        }
                        else -> onSuccess(it.value as File)
                    }
                }
    }
}
