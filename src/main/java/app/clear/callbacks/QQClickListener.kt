/*
 * Click listener with two modes fixed by its constructors. The dialog form dismisses the dialog.
 * The item form flips a CleanItem's selected flag, swaps the tapped ImageView's icon and refreshes
 * the page.
 */
package app.clear.callbacks

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import model.CleanItem
import com.jallenia.clear.ui.activity.QQClearActivity
import com.csxx.cleanmaster.R

/**
 * 清理交互
 * 传入弹窗时：关闭弹窗
 * 传入页面和条目时：切换条目的选中状态
 */
class QQClickListener private constructor(
    // 0: 切换条目选中状态；其他: 关闭弹窗
    private val mode: Int,
    private val dialog: Dialog?,
    private val activity: QQClearActivity?,
    val item: CleanItem?
) : View.OnClickListener {

    /** 关闭弹窗后的回调 */
    private val onDismiss: (() -> Unit)? = null

    constructor(dialog: Dialog) : this(1, dialog, null, null)

    constructor(activity: QQClearActivity, item: CleanItem) : this(0, null, activity, item)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The private primary constructor pairs mode 0 only with a non-null activity and
                // item, so these !! never see null.
                val page = activity!!
                val cleanItem = item!!
                // While isClearing is true, taps leave the selection unchanged.
                if (!page.isClearing) {
                    // Any value other than 1, including 0, becomes 1; a value of 1 becomes 0.
                    cleanItem.selected = if (cleanItem.selected == 1) 0 else 1
                    // The clicked view must be an ImageView, or the cast throws.
                    if (cleanItem.selected == 1) {
                        (v as ImageView).setImageResource(R.mipmap.icon_auth_select)
                    } else {
                        (v as ImageView).setImageResource(R.mipmap.icon_auth_unselect)
                    }
                    page.refreshClearState()
                }
            }

            else -> {
                dialog!!.dismiss()
                onDismiss?.invoke()
            }
        }
    }
}
