/*
 * Shows one of five permission dialogs, picked by the "layoutType" argument, and reacts to
 * permission results delivered to the fragment. onCreateView inflates the matching layout on a
 * transparent window and gives its buAgree button a listener built from a number and this
 * fragment. onRequestPermissionsResult then re-checks the real permission state for the incoming
 * request code and shows a short toast with the outcome. For usage access, only a refusal is
 * reported.
 */
package com.jallenia.clear.dialog

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment

import app.feedback.ActionClickListener
import app.feedback.ActivityClickListener
import app.feedback.DialogClickListener
import app.feedback.SelectAllClickListener

import com.jallenia.clear.App
import com.csxx.cleanmaster.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.android.material.datepicker.d

class RequestPermissionDialogFragment : DialogFragment() {
    /**
     * These codes are compared with requestCode in onRequestPermissionsResult; a result carrying
     * any other code matches no branch and only reaches the log line.
     */
    val storagePermissionRequestCode = 2
    val usageStatsRequestCode = 3
    val settingsRequestCode = 4
    val allFilesRequestCode = 5

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireArguments throws IllegalStateException when no arguments Bundle was set; a
        // missing "layoutType" key gives null, which falls to the else branch and its
        // sdcard-manager layout.
        val args = requireArguments()
        val layoutType = args.getString("layoutType")
        // dialog is null when the fragment has no dialog, and the safe calls then skip the
        // background change.
        val window = dialog?.window
        // 透明背景
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val v: View
        when (layoutType) {
            "通知权限" -> {
                v =
                    inflater.inflate(R.layout.fragment_request_permission_dialog, container, false)
                v.findViewById<Button>(R.id.buAgree).setOnClickListener(
                    d(11, this))
            }

            "应用使用情况权限" -> {
                v = inflater.inflate(
                    R.layout.fragment_request_useage_permission_dialog,
                    container,
                    false
                )
                v.findViewById<Button>(R.id.buAgree)
                    .setOnClickListener(DialogClickListener(7,this))
            }

            "读写系统设置权限" -> {
                v =
                    inflater.inflate(
                        R.layout.fragment_request_system_permission_dialog,
                        container,
                        false
                    )
                v.findViewById<Button>(R.id.buAgree).setOnClickListener(
                    ActionClickListener(8,this))
            }

            "读写权限" -> {
                v =
                    inflater.inflate(
                        R.layout.fragment_request_sdcard_permission_dialog,
                        container,
                        false
                    )
                v.findViewById<Button>(R.id.buAgree).setOnClickListener(
                    ActivityClickListener(10,this))
            }

            else -> {
                v = inflater.inflate(
                    R.layout.fragment_request_sdcard_manager_permission_dialog,
                    container,
                    false
                )
                // This passes the same number 10 as the sdcard branch, but with a different
                // listener class.
                v.findViewById<Button>(R.id.buAgree).setOnClickListener(SelectAllClickListener(10,this))
            }
        }

        return v
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        Log.d("TAG", "onRequestPermissionsResult: ")

        // Each branch queries the current state instead of reading grantResults, so the outcome
        // holds even when the arrays are empty, as they are for a cancelled request.
        when (requestCode) {
            usageStatsRequestCode -> {
                val context = App.appContext;
                // 获取权限情况
                val appOpsManager =
                    App.ContextHolder.context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // Usage access is an app op, not a runtime permission, so it is read from
                // AppOpsManager for this process's uid and package; checkOpNoThrow returns a mode
                // rather than throwing.
                val mode = appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(),
                    App.ContextHolder.context.packageName
                )
                // Only MODE_ALLOWED counts as granted; any other mode shows the warning, while
                // success shows nothing.
                if (mode != AppOpsManager.MODE_ALLOWED) {
                    ToastUtils.showShort("必要权限被拒绝，部分功能可能无法使用")
                }
            }
            settingsRequestCode -> {

            }
            storagePermissionRequestCode -> {
                // 检查是否获得了存储权限
                val mActivity: Context? = activity
                // activity is null once the fragment is detached; that case shows the denied
                // toast, just like a real denial.
                if (mActivity != null &&
                    mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    // 存储权限已获取
                    ToastUtils.showShort("存储权限已获取")
                } else {
                    // 存储权限被拒绝
                    ToastUtils.showShort("存储权限被拒绝,部分功能可能无法使用")
                }
            }

        }

    }

}
