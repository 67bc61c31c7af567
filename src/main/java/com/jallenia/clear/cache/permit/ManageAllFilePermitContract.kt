/*
 * Opens the system all-files-access settings page for the package name passed in, then reports
 * whether external storage management is granted.
 */
package com.jallenia.clear.cache.permit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

class ManageAllFilePermitContract : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent {
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        intent.data = Uri.parse("package:$input")
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Ignores resultCode and intent, so this returns true whenever access is held, even if the
        // user just backed out.
        return Environment.isExternalStorageManager()
    }
}
