package com.ralterix.android.tools.widget.yunshi

import android.content.Context
import android.content.SharedPreferences
import com.didichuxing.doraemonkit.util.Utils

/** String values kept in the SharedPreferences file [prefName]. */
open class BasePreferences(prefName: String) {

    private val prefs: SharedPreferences =
        Utils.getApp().getSharedPreferences(prefName, Context.MODE_PRIVATE)

    protected fun getString(key: String, defaultValue: String?): String? =
        prefs.getString(key, defaultValue)

    protected fun setString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
