/*
 * Writes app log messages to Logan, tagging each with the number from its LogType, and uploads the
 * collected logs for the current user. Info and exception messages both go through logWithType.
 * Only logException then calls Logan.f so the entry is flushed at once. logThrowable turns the
 * throwable into text first and does not flush.
 */
package com.zalveren.miaolive.util

import android.os.Build
import com.dianping.logan.Logan
import com.zalveren.miaolive.model.User
import com.umeng.commonsdk.statistics.common.DataHelper

object AppLogger {
    /**
     * 写入类型为普通信息的 log
     */
    @JvmStatic
    fun logInfo(log: String) {
        logWithType(log, LogType.LOG)
    }

    /**
     * 写入类型为异常信息的 log
     */
    @JvmStatic
    fun logException(log:String) {
        logWithType(log, LogType.EXCEPTION)
        // Flushing right after the exception entry is what separates this method from logWithType
        // with EXCEPTION.
        Logan.f()
    }

    /**
     * 写入类型为异常对象的 log
     */
    @JvmStatic
    fun logThrowable(e: Throwable) {
        // The whole throwable becomes one string, so it is stored as a single EXCEPTION entry.
        val eToStr = DataHelper.convertExceptionToString(e)
        logWithType(eToStr, LogType.EXCEPTION)
    }

    /**
     * 根据指定类型写入 log
     */
    @JvmStatic
    fun logWithType(log: String, logType: LogType) {
        Logan.w(log, logType.type)
    }

    /**
     * 上传 log，并指定 user id
     */
    @JvmStatic
    fun uploadLogs() {
       // The upload is tagged with the current date, the user's idx, the device brand_model and a
       // version string ending in the channel name. The callback only turns the reply bytes into
       // text, using "" when they are null.
       Logan.s(
            "http://203.0.113.10:8660/logan/logan/upload.json",
           TimeUtil.getCurrentDate(),
           "YOUR_APP_ID",
           User.get().idx.toString(),
           "${Build.BRAND}_${Build.MODEL}",
            "100",
           "1.0.0_" + AppPackageUtils.getChannelName()
        ) { code: Int, details: ByteArray? ->
            val resStr = if (details == null) {
                ""
            } else {
                String(details)
            }
            val result = "upload result, httpCode: $code, details: $resStr"
        }
    }
}
