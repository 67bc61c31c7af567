/*
 * Shows the memory release progress with a non-cancellable progress dialog and a memory animation.
 * It passes ShowMemoryReleaseDialogAction as the onDone callback.
 */
package com.jallenia.clear.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import dialog.DialogUtils

class AntCleanMemoryReleaseAction(private val fragment: AntCleanUpToolsFragment) : Function0<Unit> {
    override fun invoke() {
        // Both requireActivity and the AppCompatActivity cast throw if the fragment is detached or
        // has a different host, so this must run while the fragment is attached.
        DialogUtils.showProgressDialog(
                cancelAble = false,
                viewBinding = false,
                autoDismiss = false,
                indicatorText = "内存释放中",
                indicatorName = "",
                lottieName = "lottie_antclean_memory.json",
                doneTips = "",
                container = fragment.requireActivity() as AppCompatActivity,
                fragmentManager = fragment.parentFragmentManager,
                onDone = ShowMemoryReleaseDialogAction(fragment)
        )
    }
}
