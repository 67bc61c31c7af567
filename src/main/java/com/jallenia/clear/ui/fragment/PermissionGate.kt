package com.jallenia.clear.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.csxx.cleanmaster.R
import dialog.PermissionTipsDialogRunnable
import kotlin.jvm.internal.Ref
import permission.PermissionChecker

/**
 * Runs onGranted at once when permission is held; otherwise shows the permission tips dialog,
 * whose confirm asks for it and then runs onGranted.
 */
fun Activity.gotoPermission(permission: String, onGranted: () -> Unit) {
    if (PermissionChecker.hasPermission(this, permission)) {
        onGranted()
    } else if (!isFinishing) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_never_denied_tips, null)
        runOnUiThread(PermissionTipsDialogRunnable(this, view, Ref.ObjectRef<Dialog?>(), onGranted))
    }
}
