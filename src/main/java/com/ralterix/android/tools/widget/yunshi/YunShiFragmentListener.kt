/*
 * Routes NestedScrollView scroll events to YunShiFragment's static content-scroll handler, and
 * list item clicks to MainFragment. A click goes straight to onOtherItemClick when
 * MANAGE_EXTERNAL_STORAGE is granted; otherwise a FragmentCallback carrying the fragment and
 * position is built and a PermissionTipsDialogRunnable is posted to the UI thread to show the tips
 * dialog.
 */
package com.ralterix.android.tools.widget.yunshi

import app.clear.handlers.FragmentCallback
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.App
import com.jallenia.clear.ui.fragment.MainFragment
import com.csxx.cleanmaster.R
import com.permissionx.guolindev.request.InvisibleFragment
import dialog.PermissionTipsDialogRunnable
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.listener.OnItemClickListener
import permission.PermissionChecker

/**
 * Each callback casts the fragment to a different type: YunShiFragment or MainFragment. An
 * instance must only receive the callbacks that match its fragment, or the
 * cast throws ClassCastException.
 */
class YunShiFragmentListener(val fragment: Fragment) : NestedScrollView.OnScrollChangeListener,
    OnItemClickListener {

    override fun onScrollChange(
        v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        YunShiFragment.onContentScrollChange(fragment as YunShiFragment, v, scrollX, scrollY, oldScrollX, oldScrollY)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mainFragment = fragment as MainFragment
        // The permission is checked on every click, so once it is granted, the next click skips
        // the dialog.
        if (PermissionChecker.isGranted(App.getContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            mainFragment.onOtherItemClick(position)
        } else {
            requestNotDenied(mainFragment, position)
        }
    }

    // 未获得所有文件访问权限时弹出权限提示弹窗
    private fun requestNotDenied(mainFragment: MainFragment, position: Int) {
        val context = mainFragment.requireContext()
        val onConfirm = FragmentCallback(mainFragment, position, 0)
        // Starts empty and is handed to the runnable together with the inflated tips view and the
        // confirm callback.
        val dialogRef = Ref.ObjectRef<android.app.Dialog?>()
        val tipsView = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
        val activity: Activity = context as AppCompatActivity
        // Nothing is shown if the activity is already finishing; the cast above requires the
        // fragment's context to be an AppCompatActivity.
        if (!activity.isFinishing) {
            activity.runOnUiThread(PermissionTipsDialogRunnable(context, tipsView, dialogRef, onConfirm))
        }
    }
}
