/*
 * Returns the screen width and height in pixels from the context's display metrics.
 */
package com.ralterix.android.tools.common

import android.content.Context

object DisplayHelper {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
