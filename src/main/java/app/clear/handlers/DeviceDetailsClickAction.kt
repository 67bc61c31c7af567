/*
 * Click handler that ignores the clicked view and opens the device details screen using the
 * fragment's context.
 */
package app.clear.handlers

import android.view.View
import com.jallenia.clear.ui.fragment.MainFragment
import com.ralterix.android.tools.device.DeviceDetailsActivity

class DeviceDetailsClickAction(private val fragment: MainFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        DeviceDetailsActivity.startActivity(fragment.requireContext(), "设备信息", null)
    }
}
