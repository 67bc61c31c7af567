/*
 * Opens NetWorkLibActivity through its static starter. CheckLocationPermissionAction passes this
 * action to its rationale dialog.
 */
package com.jallenia.clear.ui.fragment

import com.ralterix.android.tools.netlib.NetWorkLibActivity

/**
 * 打开网络库Activity
 */
class OpenNetworkLibAction(private val fragment: AntCleanUpToolsFragment) : () -> Unit {
    override fun invoke() {
        NetWorkLibActivity.startActivity(fragment.requireContext())
    }
}
