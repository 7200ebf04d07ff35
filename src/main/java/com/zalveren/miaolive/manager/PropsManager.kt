/*
 * Keeps the props list fetched from LiveApi, finds entries by mount id and type, and pre-caches
 * their animation files. loadProps runs on a MainScope and stores the result in props. It hands
 * type-1 entries to MountManager and queues downloads of the cartoon files for types 2, 3 and 4,
 * skipping any file already in the cache. findPropsInfo returns null until a load has succeeded.
 * One shared instance is reached through the lazy companion property.
 */
package com.zalveren.miaolive.manager

import android.content.Context
import com.zalveren.miaolive.model.PropsInfo
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.ui.banner.FileDownloadPool
import com.zalveren.miaolive.util.CommonUtils
import com.zalveren.miaolive.util.FileUtils
import com.tg.base.util.ToastUtils
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst

class PropsManager : CoroutineScope {

    /**
     * Coroutines launched here run on the main dispatcher, and awaitFirst suspends them without
     * blocking that thread.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Null until the first successful load; each later load replaces the whole list.
     */
    var props: ArrayList<PropsInfo>? = null

    companion object {
        @JvmStatic
        val instance by lazy {
            PropsManager()
        }
    }


    fun downloadFileIfAbsent(context: Context, fileUrl: String) {
        val cacheDir = FileUtils.getCacheFile(context, "props_store")
        // The cache name is whatever follows the last slash, so "a/b/fly.svga" gives "fly.svga".
        // Two URLs ending in the same name therefore share one cache file.
        val tempName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1)
        val downloadUrl = cacheDir.absolutePath + File.separator + tempName
        // Only existence is checked, so any file already present under that name is never fetched
        // again.
        if (!File(cacheDir, tempName).exists()) {
            FileDownloadPool.instance.download(fileUrl, downloadUrl)
        }
    }

    fun findPropsInfo(mountid: Int, propsType: Int): PropsInfo? {
        // Returns the first match, or null when nothing is loaded or nothing matches.
        return props?.find {
            it.propsType == propsType && it.mountid == mountid
        }
    }

    fun loadProps(context: Context) {
        // With these fixed values, every failure other than cancellation shows a toast with the
        // exception's message.
        val toastException = true
        val message: Int? = null
        launch {
            try {
                val response = LiveApi.getPropsInfo().awaitFirst()
                response.run {
                    //分开坐骑，飞屏
                    val mountList = ArrayList<PropsInfo>()
                    // The list is assigned before the loop, so lookups see the new entries even
                    // while downloads are still being queued.
                    props = result
                    props?.forEach {
                        if (it.propsType == 1) {
                            mountList.add(it)
                        }
                        //预加载飞屏，守护
                        if (it.propsType == 2 || it.propsType == 4 || it.propsType == 3) {
                            if (CommonUtils.isNotEmpty(it.enterCartoon)) {
                                downloadFileIfAbsent(context, it.enterCartoon)
                            }
                            if (CommonUtils.isNotEmpty(it.smallCartoon)) {
                                downloadFileIfAbsent(context, it.smallCartoon)
                            }
                        }
                    }
                    MountManager.getInstance().setProps(mountList)
                }
            } catch (e: CancellationException) {
                e.printStackTrace()
            } catch (e: Exception) {
                if (toastException) {
                    if (message != null) {
                        ToastUtils.showRes(message)
                    } else {
                        ToastUtils.show(e.message)
                    }
                } else {
                    e.printStackTrace()
                }
            }
        }
    }
}
