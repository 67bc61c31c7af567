/*
 * Click handler for the location prompt's agree button. It may show a tips dialog and stores it in
 * the shared Ref, so LocationPermissionCallback can reach it later. It then requests
 * ACCESS_FINE_LOCATION and closes the prompt.
 */
package dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import cache.CacheStore
import com.hjq.permissions.XXPermissions
import kotlin.jvm.internal.Ref

class LocationPermissionClickListener(
    private val dialog: Dialog,
    private val context: Context,
    private val showPermissionTipsDialog: Ref.ObjectRef<Dialog?>,
    private val onGranted: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        //需要自定义提示框
        if ((CacheStore.get(
                "locationPermissionDeniedTimes",
                0
            ) as Int) < 2
        ) {
            showPermissionTipsDialog.element =
                DialogUtils.showPermissionTipsDialog(
                    context as Activity,
                    "位置信息权限",
                    "检测WiFi信息权限"
                )
        }
        XXPermissions.with(context).apply {
            permission(Manifest.permission.ACCESS_FINE_LOCATION)
        }.request(
            LocationPermissionCallback(
                dialog,
                context,
                showPermissionTipsDialog,
                onGranted
            )
        )
        // The prompt is dismissed right after the request starts, whatever the result.
        dialog.dismiss()
    }
}
