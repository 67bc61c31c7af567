package com.google.android.material.navigation

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.csxx.cleanmaster.R
import com.jallenia.clear.App
import com.jallenia.clear.ui.fragment.MainFragment
import dialog.PermissionTipsDialogRunnable
import kotlin.jvm.internal.Ref
import permission.PermissionChecker

/**
 * App listener left under this name by the build tools: a tap on a tile of the home page's clean
 * grid. The tile opens at once with all-files access; otherwise the tips dialog asks for it first.
 */
class b_2(private val kind: Int, private val target: Any) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = target as MainFragment
        if (PermissionChecker.hasPermission(App.context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            fragment.onClearItemClick(position)
        } else {
            val activity = fragment.requireContext() as AppCompatActivity
            val tipsView = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
            if (!activity.isFinishing) {
                activity.runOnUiThread(
                    PermissionTipsDialogRunnable(activity, tipsView, Ref.ObjectRef<Dialog?>(), MainFragment.ClearItemAction(fragment, position))
                )
            }
        }
    }
}
