package dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.View
import cache.CacheStore
import com.hjq.permissions.XXPermissions
import kotlin.jvm.internal.Ref

//先显示自己的弹窗，继续否终止
class StoragePermissionClickListener(
    private val dialog: Dialog,
    private val context: Context,
    private val showPermissionTipsDialog: Ref.ObjectRef<Dialog?>,
    private val onGranted: () -> Unit
    ) : View.OnClickListener {
    /**
     * Shows the tips dialog only while the stored denial count is below 2, then starts the XXPermissions
     * chain and closes this prompt.
     */
    override fun onClick(v: View?) {
        //需要自定义提示框
        if ((CacheStore.get("permissionDeniedTimes", 0) as Int) < 2) {
            // Stored in the shared ref that PermissionCallback also receives; the cast requires
            // context to be an Activity.
            showPermissionTipsDialog.element =
                DialogUtils.showPermissionTipsDialog(context as Activity, null, null)
        }
        XXPermissions.with(context).apply {
            // From API 29 (Q), MANAGE_EXTERNAL_STORAGE and ACCESS_MEDIA_LOCATION both go through
            // one list; older versions pass only the first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permission(
                    listOf(*
                        arrayOf(
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_MEDIA_LOCATION
                        )
                    )
                )
            } else {
                permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            }
        }.request(
            PermissionCallback(
                dialog,
                context,
                showPermissionTipsDialog,
                onGranted)
        )

        // Dismissed only after request() has been handed the callback.
        dialog.dismiss()
    }
}
