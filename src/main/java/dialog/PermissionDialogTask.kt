/*
 * Builds and shows a permission prompt dialog from a view the caller supplies, when the task is
 * run. The permission type label decides the texts, the icon and the agree-button handler, and
 * each handler requests one Android permission and then dismisses the dialog. Depending on
 * showDismissAction, the close icon either goes through an ActivityClickListener or just dismisses
 * the dialog.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.loan.ActivityClickListener
import screen.ScreenUtils

class PermissionDialogTask(
    private val context: Context,
    private val showDismissAction: Boolean,
    private val type: String,
    private val contentView: View?,
    private val onCancel: (() -> Unit)?,
    private val onAgree: () -> Unit,
) : Runnable {
    override fun run() {
        val dialog = Dialog(context)
        // The context must be an AppCompatActivity, or this cast throws. For one specific package
        // name the window gets a fixed width instead of the rounded background.
        if ((context as AppCompatActivity).packageName == "com.cssf.cleangreen") {
            val lp = dialog.window!!.attributes
            // The width is 80% of the screen width, truncated, so a 1080-pixel screen gives 864.
            lp.width = (ScreenUtils.getScreenWidth() * 0.8F).toInt()
            dialog.window!!.attributes = lp
        } else {
            dialog.window?.setBackgroundDrawableResource(R.drawable.shape_feedback_et)
        }

        // contentView must be non-null and must contain all five ids looked up below, because the
        // found views are used without null checks.
        val dialogView = contentView!!
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tvContent = dialogView.findViewById<TextView>(R.id.tvContent)
        val ivTop = dialogView.findViewById<ImageView>(R.id.ivTop)
        val buAgree = dialogView.findViewById<Button>(R.id.buAgree)
        val ivDelete = dialogView.findViewById<View>(R.id.ivDelete)

        // The check runs after the view lookups but before any listener is set, so a finishing
        // activity gets no dialog.
        if (context.isFinishing) return
        Log.e("TAG", "setDialogView: ${showDismissAction}")
        if (showDismissAction) {
            ivDelete.setOnClickListener(ActivityClickListener(11, context))
        } else {
            ivDelete.setOnClickListener(DialogDismissListener(dialog, 0))
        }

        val onAgree = onAgree
        // A missing cancel action becomes a no-op, so every handler receives a non-null function.
        val onCancel = onCancel ?: {}
        // A label that matches none of the four branches leaves the layout's own texts in place
        // and sets no handler on the agree button.
        when (type) {
            "文件管理权限" -> {
                tvTitle.text = "清理缓存需要开启权限"
                tvContent.text = "手动开启权限后方可使用此功能\n立即进行缓存清理"
                ivTop.setImageResource(R.mipmap.ic_dialog_notification)
                buAgree.setOnClickListener(DeleteCacheClickListener(context, dialog, onAgree, onCancel))
            }
            "读写系统设置权限" -> {
                tvTitle.text = "智能调节用电需要开启权限"
                tvContent.text = "手动开启权限后方可使用此功能\n立即进行智能调节用电"
                ivTop.setImageResource(R.mipmap.ic_dialog_notification)
                buAgree.setOnClickListener(WriteSettingsClickListener(context, dialog, onAgree, onCancel))
            }
            "使用情况" -> {
                tvTitle.text = "缓存扫描需要开启权限"
                tvContent.text = "手动开启权限后方可使用此功能\r\n立即进行缓存扫描"
                ivTop.setImageResource(R.mipmap.ic_dialog_notification)
                buAgree.setOnClickListener(WriteSetting(context, dialog, onAgree, showDismissAction, onCancel))
            }
            "通知权限" -> {
                tvTitle.text = "清理通知栏需要开启权限"
                tvContent.text = "手动开启权限后方可使用此功能\n立即进行垃圾通知栏搜索"
                ivTop.setImageResource(R.mipmap.ic_dialog_notification)
                buAgree.setOnClickListener(NotificationListenerClickListener(context, dialog, onAgree, onCancel))
            }
        }

        dialog.setContentView(dialogView)
        // When the dialog is shown, the window is set to wrap its content, which replaces the
        // width set above.
        dialog.setOnShowListener(OnShowWrapListener(dialog))
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }
}
