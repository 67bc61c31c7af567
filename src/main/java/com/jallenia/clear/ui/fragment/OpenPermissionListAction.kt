/*
 * Opens PermissionListActivity from the AntCleanUpToolsFragment. StartScanAction passes this
 * action to the scan animation dialog.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.PermissionListActivity

/**
 * 打开权限列表Activity
 */
class OpenPermissionListAction(private val fragment: AntCleanUpToolsFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), PermissionListActivity::class.java))
    }
}
