package com.jallenia.clear.util

import androidx.activity.ComponentActivity

/**
 * The permission contracts of the WeChat and QQ clean screens: tree access to Android/data, and
 * all-files access.
 */
object ClearUtils {
    fun getAndroidDataPermissions(activity: ComponentActivity) = AndroidDataPermissionContract(activity)

    fun getStoragePermissions() = StoragePermissionContract()
}
