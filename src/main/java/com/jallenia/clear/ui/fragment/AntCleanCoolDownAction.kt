/*
 * Handles the cool-down tool action: when invoked, it hands fixed display values and an animation
 * asset name to DialogUtils.setResultData, along with a callback that launches the result screen
 * with fixed title and message texts.
 */
package com.jallenia.clear.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import dialog.DialogUtils
import app.util.ResultLauncher

class AntCleanCoolDownAction(private val fragment: AntCleanUpToolsFragment) : Function0<Unit> {
    override fun invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
        // must run while the fragment is attached.
        val requireActivity =
            fragment.requireActivity() as AppCompatActivity
        fragment.parentFragmentManager
        // Every argument is a literal, so each invocation passes identical data whatever the
        // fragment state.
        DialogUtils.setResultData(
            false, false, false,
            "手机降温中", "", "lottie_antclean_powercool.json", "",
            "", arrayListOf()
        ) {
            // The result screen opens only when setResultData invokes this callback; the current
            // screen stays open.
            ResultLauncher.startResultActivity(
                fragment.requireContext(),
                "手机降温",
                "手机降温完成\n60秒后效果更佳",
                "",
                ""
            )
        }
    }
}
