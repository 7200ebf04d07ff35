/*
 * Runs downloads off the caller's thread through one shared pool reached by instance. download
 * wraps a URL and a target path in a task and hands it to a fixed-size executor built in init.
 * When every thread is busy, tasks wait in a queue with no capacity limit set.
 */
package com.zalveren.miaolive.ui.banner

import com.tg.base.util.TypedFactory
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class FileDownloadPool {
    private var threadPool: ThreadPoolExecutor? = null

    private class DownloadTask(
        private val fileUrl: String,
        private val filePath: String
    ) : Runnable {
        override fun run() {
            // The empty subscriber ignores whatever the download chain emits.
            TypedFactory.parseD(fileUrl)
                .setAssemblyEnabled(false)
                .setSync()
                .asDownload(filePath)
                .subscribe { }
        }
    }

    fun download(fileUrl: String, filePath: String) {
        threadPool?.execute(DownloadTask(fileUrl, filePath))
    }

    companion object {
        val instance: FileDownloadPool by lazy { FileDownloadPool() }
    }

    init {
        val cores = Runtime.getRuntime().availableProcessors()
        // Thread count is the processor count clamped to the range 2 to 8. For example, 4 cores
        // give 4 threads, 12 give 8 and 1 gives 2.
        val coreSize = cores.coerceAtMost(8).coerceAtLeast(2)
        val blockingQueue = LinkedBlockingDeque<Runnable>()
        threadPool = ThreadPoolExecutor(coreSize, coreSize, 30, TimeUnit.SECONDS, blockingQueue) { r -> Thread(r, "gift-threadPool") }
        // Core threads also end after 30 idle seconds, so an idle pool holds no threads.
        threadPool?.allowCoreThreadTimeOut(true)
    }
}
