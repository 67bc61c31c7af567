/*
 * Starts the system folder picker with the given URI as the suggested starting place, and reports
 * only whether a folder URI came back.
 */
package com.jallenia.clear.cache.permit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.result.contract.ActivityResultContract

class OpenDocTreePermitContract : ActivityResultContract<Uri, Boolean>() {
    override fun createIntent(context: Context, input: Uri): Intent {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        // Requests read, write, prefix-wide and persistable grants on whatever tree the user
        // picks.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION or
            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Cancelling leaves the intent or its data null, which gives false; the picked URI itself
        // is not passed on.
        return if (intent == null || intent.data == null) false
        else true
    }
}
