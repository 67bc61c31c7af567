/*
 * Opens the system page where the user can grant this package access to all files. The result is
 * whether that access is held when the user comes back.
 */
package com.jallenia.clear.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

class StoragePermissionContract : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent {
        val uri = input
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        // The input is a package name. For example, com.example becomes the URI
        // package:com.example.
        intent.data = Uri.parse("package:${uri}")
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Reads the permission state when control returns and ignores resultCode and intent. This
        // call exists only from Android R on, so the contract is for those releases.
        return Environment.isExternalStorageManager()
    }
}
