/*
 * Routes the tool action to fragment.openAppUninstall: directly when PermissionChecker reports
 * MANAGE_EXTERNAL_STORAGE as granted, otherwise through a tips dialog built from the
 * dialog_never_denied_tips layout and posted to the UI thread, with openAppUninstall passed as its
 * confirmation callback.
 */
package com.jallenia.clear.ui.fragment

import android.app.Dialog
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.clear.App
import com.csxx.cleanmaster.R
import dialog.PermissionTipsDialogRunnable
import kotlin.jvm.internal.Ref
import permission.PermissionChecker

class AntCleanStoragePermissionCheckAction(
    private val fragment: AntCleanUpToolsFragment
) : Function0<Unit> {
    override fun invoke() {
        if (PermissionChecker.isGranted(
                App.ContextHolder.getContext(),
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            )
        ) {
            fragment.openAppUninstall()
        } else {
            val context = fragment.requireContext()
            val onConfirmed = {
                fragment.openAppUninstall()
            }
            val dialogRef = Ref.ObjectRef<Dialog?>()
            val view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_never_denied_tips, null)
            // The cast throws ClassCastException if the fragment's context is not an
            // AppCompatActivity; the isFinishing check then skips posting the dialog for an
            // activity that is closing, so the tap has no visible effect.
            val activity = context as AppCompatActivity
            if (!activity.isFinishing) {
                activity.runOnUiThread(
                    PermissionTipsDialogRunnable(context, view, dialogRef, onConfirmed)
                )
            }
        }
    }
}
