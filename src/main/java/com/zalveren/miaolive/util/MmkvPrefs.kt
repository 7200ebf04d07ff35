package com.zalveren.miaolive.util

import androidx.preference.PreferenceManager
import com.tencent.mmkv.MMKV
import com.tg.base.base.BaseApplication

class MmkvPrefs private constructor() {

    private var mmkv: MMKV = MMKV.defaultMMKV()!!

    init {
        if (mmkv.count() == 0L) mmkv.importFromSharedPreferences(
            PreferenceManager.getDefaultSharedPreferences(
                BaseApplication.getInstance()
            )
        )
    }

    companion object MmkvAccessor {

        private val mmkvLazy = lazy {
            MmkvPrefs().mmkv
        }

        private val mmkv
            get() = mmkvLazy.value

        @JvmStatic
        fun getInt3(key: String, defaultValue: Int): Int {
            return mmkv.getInt(key, defaultValue)
        }

        @JvmStatic
        fun getLong3(key: String, defaultValue: Long): Long {
            return mmkv.getLong(key, defaultValue)
        }

        @JvmStatic
        fun getString3(key: String, defaultValue: String?): String? {
            return mmkv.getString(key, defaultValue)
        }

        @JvmStatic
        fun getBoolean3(key: String, defaultValue: Boolean): Boolean {
            return mmkv.getBoolean(key, defaultValue)
        }

        @JvmStatic
         fun putInt3(key: String, value: Int) {
            mmkv.putInt(key, value)
        }

        @JvmStatic
         fun putLong3(key: String, value: Long) {
            mmkv.putLong(key, value)
        }

        @JvmStatic
         fun putString3(key: String, value: String?) {
            mmkv.putString(key, value)
        }

        @JvmStatic
         fun putBoolean3(key: String, value: Boolean) {
            mmkv.putBoolean(key, value)
        }

        // The same store under the names the rest of the app calls.
        @JvmStatic
        fun getBoolean(key: String, defaultValue: Boolean): Boolean = getBoolean3(key, defaultValue)

        @JvmStatic
        fun getBoolean2(key: String, defaultValue: Boolean): Boolean = getBoolean3(key, defaultValue)

        @JvmStatic
        fun getInt2(key: String, defaultValue: Int): Int = getInt3(key, defaultValue)

        @JvmStatic
        fun getLong(key: String, defaultValue: Long): Long = getLong3(key, defaultValue)

        @JvmStatic
        fun getLong2(key: String, defaultValue: Long): Long = getLong3(key, defaultValue)

        @JvmStatic
        fun getString(key: String, defaultValue: String?): String? = getString3(key, defaultValue)

        @JvmStatic
        fun getString2(key: String, defaultValue: String?): String? = getString3(key, defaultValue)

        @JvmStatic
        fun putBoolean(key: String, value: Boolean) = putBoolean3(key, value)

        @JvmStatic
        fun putBoolean2(key: String, value: Boolean) = putBoolean3(key, value)

        @JvmStatic
        fun putInt2(key: String, value: Int) = putInt3(key, value)

        @JvmStatic
        fun putLong2(key: String, value: Long) = putLong3(key, value)

        @JvmStatic
        fun putString2(key: String, value: String?) = putString3(key, value)
    }
}
