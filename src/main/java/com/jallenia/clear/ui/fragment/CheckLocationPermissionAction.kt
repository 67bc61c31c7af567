/*
 * Acts as a click handler for the network tool. If the fine-location permission is already
 * granted, it opens NetWorkLibActivity at once. Otherwise it inflates the dialog_never_denied_tips
 * layout and passes it to LocationRationaleDialogRunnable, together with an empty dialog reference
 * and an OpenNetworkLibAction to run.
 */
package com.jallenia.clear.ui.fragment

import android.app.Dialog
import android.Manifest
import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.clear.App
import dialog.LocationRationaleDialogRunnable
import com.ralterix.android.tools.netlib.NetWorkLibActivity
import permission.PermissionChecker
import com.csxx.cleanmaster.R
import kotlin.jvm.internal.Ref

/**
 * 检查位置权限并打开网络库
 */
class CheckLocationPermissionAction(private val fragment: AntCleanUpToolsFragment) : () -> Unit {
    override fun invoke() {
        val hasPermission = PermissionChecker.hasPermission(
            App.ContextHolder.getContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        if (!hasPermission) {
            val context = fragment.requireContext()
            val allow = OpenNetworkLibAction(fragment)
            val dialogRef = Ref.ObjectRef<Dialog?>()
            val view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_never_denied_tips, null)
            // This cast throws ClassCastException if the fragment's host is not an
            // AppCompatActivity.
            val activity: Activity = context as AppCompatActivity
            // When the activity is finishing, no dialog is posted and the click does nothing.
            if (!activity.isFinishing) {
                activity.runOnUiThread(LocationRationaleDialogRunnable(context, view, dialogRef, allow))
            }
        } else {
            // Opens the same screen as OpenNetworkLibAction.
            NetWorkLibActivity.startActivity(fragment.requireContext())
        }
    }
}
