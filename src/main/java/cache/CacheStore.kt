package cache

import android.content.Context
import android.content.SharedPreferences
import com.jallenia.clear.App

/**
 * App-wide key-value store on SharedPreferences. [get] answers the stored value, converted to the
 * numeric type of the default when both are numbers, or the default when the key is absent.
 */
object CacheStore {
    private const val PREFS_NAME = "cache_store"

    private val prefs: SharedPreferences
        get() = App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun get(key: String, defaultValue: Any): Any {
        val value = prefs.all[key] ?: return defaultValue
        if (value is Number) {
            return when (defaultValue) {
                is Long -> value.toLong()
                is Int -> value.toInt()
                is Float -> value.toFloat()
                is Double -> value.toDouble()
                else -> value
            }
        }
        return value
    }
}
