/*
 * Extracts every entry of a zip archive into a target directory. Each entry name goes through
 * resolveInside, so a name whose canonical path lies outside that directory is skipped instead of
 * written. File entries are streamed through a 1 KB buffer into files prepared by ensureFile, and
 * directory entries become directories. The ZipFile and any stream still open are closed in
 * finally.
 */
package com.zalveren.miaolive.util

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Enumeration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * 解压zip文件
 *
 */
object ZipUtils {

    /**
     * Creates any missing parent directories so the FileOutputStream opened afterwards can create
     * the file itself; the !! throws if the path has no parent.
     */
    private fun ensureFile(path:String):File{
        val file= File(path)
        val parentFile =file.parentFile!!
        if (!parentFile.exists()){
            parentFile.mkdirs()
        }
        if (!file.exists()&&file.isDirectory){
            file.createNewFile()
        }
        return file
    }

    /**
     * For base "/data/out", the name "../x" canonicalizes to "/data/x" and returns null. Appending
     * the separator to the prefix keeps "/data/outside/a" from passing as inside "/data/out".
     */
    private fun resolveInside(baseDir: String, name: String): File? {
        val base = File(baseDir + File.separator).canonicalFile
        val target = File(baseDir + File.separator + name).canonicalFile
        val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
        return if (target.path == base.path || target.path.startsWith(prefix)) target else null
    }

    /**
     * Unzip [filePath] into the directory [unZipPath]; false when the archive could not be read or
     * a file not written, so what was written may be partial.
     */
    fun unzip(filePath: String, unZipPath: String): Boolean {
        val buffer = ByteArray(1024)
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        var openedZip: ZipFile? = null

        try {
            val zipFile: ZipFile = ZipFile(filePath)
            openedZip = zipFile
            val enumeration: Enumeration<out ZipEntry> = zipFile.entries()
            while (enumeration.hasMoreElements()) {
                val zipEntry: ZipEntry = enumeration.nextElement()
                val name: String = zipEntry.name
                if (!zipEntry.isDirectory) {
                    // An entry that would escape the target directory is skipped, and extraction
                    // continues with the next entry.
                    val target = resolveInside(unZipPath, name) ?: continue
                    inputStream = zipFile.getInputStream(zipEntry)
                    val outputFile = ensureFile(target.path)

                    outputStream = FileOutputStream(outputFile)
                    var len = 0
                    // read returns -1 at the end of the entry, which ends the loop.
                    while (inputStream.read(buffer).also { len = it } > 0) {
                        outputStream.write(buffer, 0, len)
                        outputStream.flush()
                    }
                    outputStream.close()
                    // Nulling each stream after it closes keeps finally from closing it a second
                    // time.
                    outputStream = null
                    inputStream.close()
                    inputStream = null
                } else {
                    // Zip directory entry names end with "/", so "img/" becomes "img" before it is
                    // resolved.
                    val realName: String = name.substring(0, name.length - 1)
                    val newFileDir = resolveInside(unZipPath, realName) ?: continue
                    newFileDir.mkdirs()
                }
            }
        } catch (e: Exception) {
            // Any exception stops the extraction, so the entries already written stay on disk and
            // false is returned.
            e.printStackTrace()
            return false
        } finally {
            // Streams left open by an entry that failed are closed here, along with the ZipFile.
            inputStream?.close()
            outputStream?.close()
            openedZip?.close()
        }
        return true
    }


}
