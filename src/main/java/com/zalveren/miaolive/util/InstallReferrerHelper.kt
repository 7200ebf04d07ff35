/*
 * On a fresh install, reads the Play install referrer once and opens it with WebNavigator when it
 * is an http link. start connects only when firstInstallTime equals lastUpdateTime and the
 * "play_first_open" flag is still true. On an OK setup the listener calls processInstallReferrer,
 * which ends the connection and clears the flag so later starts skip the check.
 */
package com.zalveren.miaolive.util

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.zalveren.miaolive.AppHolder

object InstallReferrerHelper {
    /**
     * Assigned only in start when the check passes, and processInstallReferrer relies on that
     * assignment having happened.
     */
    private lateinit var referrerClient: InstallReferrerClient

    fun start(context: Context) {
        if (shouldCheckReferrer()) {
            referrerClient = InstallReferrerClient.newBuilder(context).build()
            referrerClient.startConnection(InstallReferrerListener())
        }
    }

    // 判断是否需要检查 referrer
    private fun shouldCheckReferrer(): Boolean {
        return isFirstInstall() && MmkvPrefs.getBoolean("play_first_open", true)
    }

    // 判断是否是首次安装
    private fun isFirstInstall(): Boolean {
        val packageManager = AppHolder.getInstance().packageManager
        val packageInfo = packageManager.getPackageInfo(AppHolder.getInstance().packageName, 0)
        // After any app update the two times differ, so the referrer is never checked on updated
        // installs.
        return packageInfo.firstInstallTime == packageInfo.lastUpdateTime
    }

    private class InstallReferrerListener :
        InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            // Any other response code leaves the flag true, so the next start tries again.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                InstallReferrerHelper.processInstallReferrer()
            }
        }

        override fun onInstallReferrerServiceDisconnected() {
        }

    }

    // 处理安装 referrer
    private fun processInstallReferrer() {
        val response = referrerClient.installReferrer
        val referrer = response.installReferrer
        try {
            // The "http" prefix also matches https referrers.
            if (referrer.startsWith("http")) {
                WebNavigator.open(AppHolder.getInstance(), referrer)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The try covers only the navigation, so a failure opening the link still reaches
        // endConnection and the flag write.
        referrerClient.endConnection()
        MmkvPrefs.putBoolean("play_first_open", false)
    }
}
