/*
 * Stores and reads single values by key in one private SharedPreferences file, which is opened
 * lazily on first use through the app context.
 */
package com.ralterix.android.tools.common

import android.content.Context
import android.content.SharedPreferences
import com.didichuxing.doraemonkit.util.Utils

/**
 * Small typed key-value store of the tools module, kept in the SharedPreferences file "tools_kv".
 * [get] returns a value of the same type as the default.
 */
object MMKVUtil {

    private val prefs: SharedPreferences by lazy {
        Utils.getApp().getSharedPreferences("tools_kv", Context.MODE_PRIVATE)
    }

    fun save(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            // A null value deletes the key; a Double is stored as a Float and loses precision, and
            // any other object is stored as its toString().
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply()
    }

    fun get(key: String, defaultValue: Any): Any {
        // The default's type picks the getter, so a key must be read with the same kind of value
        // it was saved as.
        return when (defaultValue) {
            is Int -> prefs.getInt(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            is Double -> prefs.getFloat(key, defaultValue.toFloat()).toDouble()
            is Boolean -> prefs.getBoolean(key, defaultValue)
            else -> prefs.getString(key, defaultValue.toString()) ?: defaultValue
        }
    }
}
