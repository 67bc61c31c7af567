/*
 * A no-argument callback that only writes an error-level log line.
 */
package com.jallenia.clear.ui.activity

object PermissionShowLogger:()->Unit{
    override fun invoke() {
        android.util.Log.e("permisson", "show   second")
    }
}
