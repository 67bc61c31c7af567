/*
 * Opens the network diagnosis screen, NetWorkLibActivity, from the fragment's context when invoked
 * as a callback.
 */
package com.jallenia.clear.ui.fragment

import com.ralterix.android.tools.netlib.NetWorkLibActivity

class NetworkLibLauncher(private val fragment: OneClickCleanupKingToolFragment) : Function0<Unit> {
    override fun invoke() {
        NetWorkLibActivity.startActivity(
            fragment.requireContext()
        )
    }
}
