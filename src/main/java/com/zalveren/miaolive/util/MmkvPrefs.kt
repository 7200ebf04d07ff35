/*
 * Static key-value store backed by the default MMKV instance, which is created on the first get or
 * put. On that first creation, if MMKV holds no keys, the default SharedPreferences are imported
 * so older values stay readable. Every companion getter and setter forwards to that single
 * instance.
 */
package com.zalveren.miaolive.util

import androidx.preference.PreferenceManager
import com.tencent.mmkv.MMKV
import com.tg.base.base.BaseApplication

class MmkvPrefs private constructor() {

    private var mmkv: MMKV = MMKV.defaultMMKV()!!

    /**
     * A count of zero is taken to mean nothing has been migrated. Once any key exists, the import
     * is not repeated.
     */
    init {
        if (mmkv.count() == 0L) mmkv.importFromSharedPreferences(
            PreferenceManager.getDefaultSharedPreferences(
                BaseApplication.getInstance()
            )
        )
    }

    companion object MmkvAccessor {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls build only one
         * MmkvPrefs. Only its mmkv field is kept.
         */
        private val mmkvLazy = lazy {
            MmkvPrefs().mmkv
        }

        private val mmkv
            get() = mmkvLazy.value

        @JvmStatic
        fun getInt(key: String, defaultValue: Int): Int {
            return mmkv.getInt(key, defaultValue)
        }

        @JvmStatic
        fun getLong(key: String, defaultValue: Long): Long {
            return mmkv.getLong(key, defaultValue)
        }

        @JvmStatic
        fun getString(key: String, defaultValue: String?): String? {
            return mmkv.getString(key, defaultValue)
        }

        @JvmStatic
        fun getBoolean(key: String, defaultValue: Boolean): Boolean {
            return mmkv.getBoolean(key, defaultValue)
        }

        @JvmStatic
         fun putInt(key: String, value: Int) {
            mmkv.putInt(key, value)
        }

        @JvmStatic
         fun putLong(key: String, value: Long) {
            mmkv.putLong(key, value)
        }

        @JvmStatic
         fun putString(key: String, value: String?) {
            mmkv.putString(key, value)
        }

        @JvmStatic
         fun putBoolean(key: String, value: Boolean) {
            mmkv.putBoolean(key, value)
        }
    }
}
