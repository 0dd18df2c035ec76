package cm.lib.utils

import android.content.Context
import android.content.SharedPreferences
import cm.lib.CMLibFactory

/**
 * The library's key-value store, kept in a SharedPreferences file of its own (MMKV's native library
 * cannot load here).
 */
object UtilsMMkv {
    private fun sp(): SharedPreferences =
        CMLibFactory.getApplication().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)

    fun putInt(key: String, value: Int) {
        sp().edit().putInt(key, value).apply()
    }

    fun getInt(key: String, defValue: Int): Int = sp().getInt(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        sp().edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp().getBoolean(key, defValue)
}
