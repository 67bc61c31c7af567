/*
 * Opens the device details screen through DeviceDetailsActivity.startActivity, passing the
 * fragment's context, a fixed title string and null as the third argument.
 */
package com.jallenia.clear.ui.fragment

import com.ralterix.android.tools.device.DeviceDetailsActivity

class DeviceInfoAction(private val fragment: AntCleanUpToolsFragment) : Function0<Unit> {
    override fun invoke() {
        DeviceDetailsActivity.startActivity(
            fragment.requireContext(),
            "设备信息",
            null
        )
    }
}
