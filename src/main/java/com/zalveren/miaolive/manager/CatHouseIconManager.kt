/*
 * Picks cat-house image files out of a downloaded resource folder by matching file-name prefixes
 * and numeric suffixes. Each lookup re-reads the folder path from ResourceZipManager and scans its
 * .webp files, testing the part of the name before the first dot. loadIconsByType fills one shared
 * list that getCachedIcons returns later, while findIconFile and findEffectFile return the first
 * match. syncIcons requests the zip download and installs a listener that posts a room event once
 * resources are ready.
 */
package com.zalveren.miaolive.manager

import com.zalveren.miaolive.model.SwitchId
import com.zalveren.miaolive.model.event.EventRoomMessage
import com.zalveren.miaolive.util.ResourceZipManager
import org.greenrobot.eventbus.EventBus
import java.io.File

object CatHouseIconManager {
    // The object as Java callers name it.
    @JvmField
    val instance: CatHouseIconManager = this
    private const val RES_NAME = "cat_house_icons"
    private var iconDir: String = ""
    private val cachedIcons: ArrayList<File> = ArrayList()

    /**
     * Maps the cat's status to a name prefix (0 hunger, 1 standbyandfish, 2 ill) and requires the
     * name before the dot to end with nFaceId; status 0 with face 3 accepts hunger3.webp. Returns
     * the file name on a match, otherwise an empty string.
     */
    private fun filterIconName(name: String, status: CatHouseStatus): String {
        val matches =
            when {
                status.nStatus == 0 && name.substring(0, name.indexOf(".")).startsWith("hunger") ->
                    name.substring(0, name.indexOf(".")).endsWith(status.nFaceId.toString())
                status.nStatus == 1 && name.substring(0, name.indexOf(".")).startsWith("standbyandfish") ->
                    name.substring(0, name.indexOf(".")).endsWith(status.nFaceId.toString())
                status.nStatus == 2 && name.substring(0, name.indexOf(".")).startsWith("ill") ->
                    name.substring(0, name.indexOf(".")).endsWith(status.nFaceId.toString())
                else -> false
            }
        return if (matches) name else ""
    }

    /**
     * Types 1 to 4 select flowers, kiss, dinner and vacation; any other type matches nothing and
     * yields an empty list. For dinner, names ending in scene pass whatever iconId is.
     */
    fun loadIconsByType(type: Int, iconId: Int): ArrayList<File> {
        iconDir = ResourceZipManager.getInstance().getZipPath(RES_NAME)
        val dir = File(iconDir)
        // listFiles returns null when the directory is missing; that counts as no files.
        val files = dir.listFiles().orEmpty()
        // The same list object is cleared and refilled on every call, so a list returned earlier
        // changes along with it.
        cachedIcons.clear()
        var hasPrefix = false
        var hasId = false
        for (file in files) {
            if (file.name.endsWith("webp")) {
                val name = file.name.substring(0, file.name.indexOf("."))
                if (type == 1) {
                    hasPrefix = name.startsWith("flowers")
                    hasId = name.endsWith(iconId.toString())
                }
                if (type == 2) {
                    hasPrefix = name.startsWith("kiss")
                    hasId = name.endsWith(iconId.toString())
                }
                if (type == 3) {
                    hasPrefix = name.startsWith("dinner")
                    hasId = name.endsWith(iconId.toString()) || name.endsWith("scene")
                }
                if (type == 4) {
                    hasPrefix = name.startsWith("vacation")
                    hasId = name.endsWith(iconId.toString())
                }
                if (hasPrefix && hasId) {
                    cachedIcons.add(File(iconDir, file.name))
                }
            }
        }
        return cachedIcons
    }

    /**
     * Returns the list from the last loadIconsByType, which is empty before any call.
     */
    fun getCachedIcons(): ArrayList<File> {
        return cachedIcons
    }

    fun findIconFile(data: CatHouseStatus): File? {
        iconDir = ResourceZipManager.getInstance().getZipPath(RES_NAME)
        val dir = File(iconDir)
        val files = dir.listFiles().orEmpty()
        // listFiles gives no defined order, so when several files match, which one is returned is
        // not fixed.
        for (file in files) {
            if (file.name.endsWith("webp")) {
                val name = filterIconName(file.name, data)
                if (name.isNotEmpty()) {
                    val iconFile = File(iconDir, name)
                    if (iconFile.exists()) {
                        return iconFile
                    }
                }
            }
        }
        return null
    }

    fun syncIcons() {
        iconDir = ResourceZipManager.getInstance().getZipPath(RES_NAME)
        val baseConfig = AppConfigManager.getInstance().getConfig(SwitchId.CAT_HOUSE)
        ResourceZipManager.getInstance()
            .requestDownload(baseConfig, SwitchId.CAT_HOUSE.id, iconDir)
        // A new listener is installed on every call, so its one-second throttle starts fresh with
        // each sync.
        ResourceZipManager.getInstance().setCallback(IconSyncListener())
    }

    /**
     * nType 1 looks for fireworks with the id suffix, 2 for envelopes with the id suffix, and 3
     * for any guard file regardless of id.
     */
    fun findEffectFile(data: AnchorEntry, id: Int): File {
        iconDir = ResourceZipManager.getInstance().getZipPath(RES_NAME)
        val dir = File(iconDir)
        val files = dir.listFiles().orEmpty()
        var hasPrefix = false
        var hasId = false
        for (file in files) {
            if (file.name.endsWith("webp")) {
                val name = file.name.substring(0, file.name.indexOf("."))
                if (data.nType == 1) {
                    hasPrefix = name.startsWith("fireworks")
                    hasId = name.endsWith(id.toString())
                }
                if (data.nType == 2) {
                    hasPrefix = name.startsWith("envelopes")
                    hasId = name.endsWith(id.toString())
                }
                if (data.nType == 3) {
                    hasPrefix = name.startsWith("guard")
                    hasId = true
                }
                if (hasPrefix && hasId) {
                    return File(iconDir, file.name)
                }
            }
        }
        // With no match, a File built from the folder and an empty child name is returned instead
        // of null.
        return File(iconDir, "")
    }

    private class IconSyncListener : ResourceZipManager.ZipCallback {
        private var lastSyncTime: Long = 0
        override fun onReady() {
            // Posts the ready event at most once per second for this listener; ready signals
            // within 1000 ms of the last post are dropped.
            if (System.currentTimeMillis() - lastSyncTime > 1000) {
                lastSyncTime = System.currentTimeMillis()
                EventBus.getDefault().post(EventRoomMessage(10008601, 0))
            }
        }
    }
}
