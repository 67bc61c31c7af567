/*
 * Writes error and debug messages to Logcat under the fixed tag ToolsLib, unless a tag is given.
 */
package com.ralterix.android.tools.common

import android.util.Log

object LogUtil {

    private const val TAG = "ToolsLib"

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }
}
