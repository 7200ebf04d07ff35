/*
 * Downloads a zipped resource pack for a switch id and unzips it into a cache directory. The
 * download is skipped when the stored zip name matches and the directory already holds enough
 * bytes. requestDownload either uses the config it is given or fetches the app config.
 * downloadIfNeeded makes the decision and starts a ZipDownloadTask on a new thread. That task
 * downloads, unzips, calls the callback and records the zip name in MmkvPrefs.
 */
package com.zalveren.miaolive.util

import com.tg.base.util.ToastUtils
import com.tg.base.util.TypedFactory
import com.zalveren.miaolive.AppHolder
import com.zalveren.miaolive.model.AppConfig
import com.zalveren.miaolive.model.BaseConfig
import com.zalveren.miaolive.model.SwitchId
import com.zalveren.miaolive.net.LiveApi
import java.io.File

open class ResourceZipManager {

    /**
     * Parsed from config.name as a size in megabytes. For example, "2.5" requires at least
     * 2,621,440 bytes already unpacked.
     */
    private var configVersion: Double = 0.0
    private var callback: ZipCallback? = null

    //根据下载类型区分是否进行下载
    private fun downloadIfNeeded(config: BaseConfig, filePath: String?, id: Int) {
        filePath ?: return
        // Only CAT_HOUSE and GIFT_CONTINUOUS have stored zip names. Other ids get "", which never
        // equals a name ending in ".zip", so those ids always download.
        val cache = when (id) {
            SwitchId.CAT_HOUSE.id -> MmkvPrefs.getString("cat_house_zip", "")
            SwitchId.GIFT_CONTINUOUS.id -> MmkvPrefs.getString("gift_continious", "")
            else -> ""

        }
        val fileCacheDir = File(filePath)
        // The last path segment becomes the file name, e.g. ".../pack/cat_v3" gives "cat_v3.zip".
        // Data with no "/" keeps the whole string but is rejected below.
        var name = config.data.substring(config.data.lastIndexOf("/") + 1)
        if (!name.endsWith(".zip")) {
            name += ".zip"
        }
        // A name that is not a number, or is "0", yields 0.0, and the method returns without
        // downloading.
        configVersion = try {
            config.name.toDouble()
        } catch (e: Exception) {
            0.0
        }
        if (configVersion == 0.0) {
            return
        }
        if (!config.data.contains("/")) {
            ToastUtils.showToast("资源文件存在问题：${config.data}")
            return
        }
        //通过文件大小判断是否下载
        val fileFlow =
            if (!fileCacheDir.exists()) false else getDirSize(fileCacheDir) >= configVersion * 1024 * 1024
        //如果文件夹存在，并且有子文件做以下操作
        if (cache.equals(name) && fileCacheDir.exists() && fileCacheDir.listFiles()
                ?.isNotEmpty() == true && fileFlow
        ) {
            // All four conditions must hold to skip. For example, a version of 2.0 with only 1.9
            // MB unpacked downloads again.
            return
        }
        // The stored name is cleared before downloading, so if the task stops before unzip
        // finishes, the next check will not skip.
        if (id == SwitchId.CAT_HOUSE.id) {

            MmkvPrefs.putString("cat_house_zip", "")
        } else if (id == SwitchId.GIFT_CONTINUOUS.id) {
            MmkvPrefs.putString("gift_continious", "")
        }
        val file = File(filePath, name)

        // false blocks further requestDownload calls for this id until the task reports a
        // downloaded path.
        putDownloading(id, false)
        // The download runs on its own thread, so setSync blocks that thread and not the caller.
        Thread({
            ZipDownloadTask(
                config.data,
                file.absolutePath,
                name,
                filePath,
                callback,
                id
            ).run()
        }).start()
    }

    //获取文件夹大小
    private fun getDirSize(file: File): Long {
        // Sums file lengths recursively. Anything whose name ends in ".zip" counts as 0, so the
        // archive itself is not counted. An unreadable or empty directory also counts as 0.
        if (file.exists()) {
            if (file.name.endsWith(".zip")) {
                return 0
            }
            try {
                val children = file.listFiles()
                if (children != null && children.isNotEmpty()) {
                    return children
                        .map { if (it.isDirectory) getDirSize(it) else it.length() }.sum()
                }
            } catch (_: Exception) {
                return 0
            }
        }
        return 0
    }

    //再根据下载多张资源的情况进行遍历下载
    private fun onConfigLoaded(id: Int, filePath: String?, configTotal: AppConfig) {
        // Every entry with this id and non-null data is passed on, so several matching entries
        // start several downloads.
        configTotal.liveConfig.map {
            if (it.id == id && it.data != null) {
                downloadIfNeeded(it, filePath, id)
            }
        }
    }

    //返回缓存文件的绝对路径
    fun getZipPath(filePathName: String): String {
        return FileUtils.getCacheFile(AppHolder.getInstance(), filePathName).absolutePath
    }

    //进行下载判断
    fun requestDownload(style: BaseConfig?, id: Int, filePath: String?) {
        // currentSwitchId lives in the shared companion, so isAllowed checks the id of this
        // request. Ids never seen before count as allowed.
        currentSwitchId = id
        if (!isAllowed()) {
            return
        }
        if (style != null && !style.data.isNullOrEmpty() && filePath != null) {
            downloadIfNeeded(style, filePath, id)
        } else {
            // filePath may still be null here, and downloadIfNeeded then returns at once.
            LiveApi.getAppConfig().subscribe { configTotal ->
                onConfigLoaded(id, filePath, configTotal)
            }
        }
    }

    open fun setCallback(zipCallback: ZipCallback) {
        callback = zipCallback
    }

    //解压完成回调
    interface ZipCallback {
        fun onReady()
    }

    private class ZipDownloadTask(
        private val url: String,
        private val destPath: String,
        private val name: String,
        private val filePath: String,
        private val callback: ZipCallback?,
        private val switchId: Int
    ) : Runnable {

        override fun run() {
            TypedFactory.parseD(url)
                .setAssemblyEnabled(false)
                .setSync()
                .asDownload(destPath)
                .subscribe {
                    unzipIfReady(it)
                }
        }

        private fun unzipIfReady(path: String) {
            // The id is allowed again as soon as a path arrives, before unzipping starts.
            putDownloading(switchId, true)
            val re = File(path)
            // If the path is not an existing .zip file, the callback never fires and the stored
            // name stays empty.
            if (path.endsWith(".zip") && re.exists()) {
                FileUtils.unzipWithCallback(path, "$filePath/") {
                    onUnzipFinished(re)
                }
            }
        }

        /**
         * After unzipping, the callback runs and the archive is deleted. The zip name is then
         * saved, so the next downloadIfNeeded can skip.
         */
        private fun onUnzipFinished(re: File) {
            callback?.onReady()
            if (re.exists()) {
                re.delete()
            }
            if (switchId == SwitchId.CAT_HOUSE.id && name != MmkvPrefs.getString(
                    "cat_house_zip",
                    ""
                )
            ) {
                MmkvPrefs.putString("cat_house_zip", name)
            } else if (switchId == SwitchId.GIFT_CONTINUOUS.id && name != MmkvPrefs.getString(
                    "gift_continious",
                    ""
                )
            ) {
                MmkvPrefs.putString("gift_continious", name)
            }
        }
    }

    companion object ZipManagerCompanion {
        private var currentSwitchId: Int = 0
        /**
         * Shared by every ResourceZipManager. A missing or true entry allows a download, and false
         * marks one in progress.
         */
        private var downloadStates = hashMapOf<Int, Boolean>()
        private val INSTANCE = ResourceZipManager()
        fun getInstance() = INSTANCE

        private fun isAllowed() = downloadStates[currentSwitchId] ?: true

        private fun putDownloading(switchId: Int, flag: Boolean) {
            downloadStates[switchId] = flag
        }

    }
}
