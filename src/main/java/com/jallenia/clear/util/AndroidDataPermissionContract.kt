/*
 * Asks the user to grant lasting read and write access to a document tree, and keeps that grant
 * once the picker returns. createIntent turns the input string into a tree URI. When that URI
 * resolves to a DocumentFile, the picker opens at it. parseResult then stores the grant with the
 * content resolver, so this class needs the same activity that launches it.
 */
package com.jallenia.clear.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.documentfile.provider.DocumentFile

class AndroidDataPermissionContract(private val activity: ComponentActivity): ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent {
        // The input must be a tree document URI string; if DocumentFile cannot build a tree from
        // it, no initial directory is passed.
        val uriString = input
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        // Persistable tree access and the initial directory are only set from Android O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val android11Uri = Uri.parse(uriString)
            val dirToAuth = DocumentFile.fromTreeUri(activity, android11Uri)
            // The persistable flag on the request lets the returned grant be kept past a restart
            // through takePersistableUriPermission in parseResult.
            intent.setFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            )
            dirToAuth?.apply {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            }
        }
        return intent
    }

    /**
     * resultCode is not read. A cancelled picker is recognised only by a missing intent or a
     * missing data URI, and either gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        if(intent ==null){
            return false
        }
        val uri = intent.data ?: return false
        // Only the read and write bits of the returned flags are passed on, so other flag bits do
        // not reach takePersistableUriPermission.
        val takeFlags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // There is no try block here, so any exception this call throws reaches the code that
        // handles the result.
        activity.contentResolver.takePersistableUriPermission(uri, takeFlags)
        return true
    }
}
