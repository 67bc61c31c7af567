/*
 * Builds three ready-made dialogs from layout resources, shows each one right away and returns it
 * so the caller can dismiss it later. Each function inflates its layout and sets it as the content
 * view. Close and confirm buttons are wired through clickDelay, and each of them ends by
 * dismissing the dialog. Window size and placement are set only once the dialog is showing: after
 * show() for the permission tips, and in an OnShowListener for the other two.
 */
package com.ralterix.android.tools.widget

import adapter.WheelAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralterix.android.tools.common.DisplayHelper
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.toColor
import com.wx.wheelview.widget.WheelView
import java.util.ArrayList

object DialogUtils {

    /**
     * Shows a top-anchored tips dialog with a transparent window background and no dimming behind
     * it, so only the inflated layout is visible; it has no buttons, so the caller must dismiss
     * the returned dialog.
     */
    fun showPermissionTipsDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_permission_emote_tips, null)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context, com.ralterix.android.tools.base.R.color.transparent
                )
            )
        )
        dialog.window?.setDimAmount(0f)
        dialog.setContentView(view)
        dialog.show()

        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.TOP
        // The width is 60 narrower than the screen width; for example, if getScreenWidth returns
        // 1080, the window becomes 1020 wide.
        lp?.width = DisplayHelper.getScreenWidth(context) - 60
        lp?.windowAnimations = com.ralterix.android.tools.base.R.style.MyDialogAnimationCenter
        // Attributes are changed on the live window and written back through the setter; if there
        // is no window, every lp?. step is skipped and the dialog keeps its default layout.
        dialogWindow?.attributes = lp
        return dialog
    }

    /**
     * 滚轮选择弹框
     */
    fun showPickDialog(
        context: Context,
        list: ArrayList<String>,
        index: Int = 0,
        callback: (index: Int) -> Unit
    ): Dialog {
        // Starts at the caller's index and is updated only by the wheel listener; the callback
        // reads it on confirm. With index 2 and no scrolling, confirming reports 2; after
        // scrolling to item 4, it reports 4.
        var pickIndex = index
        val dialog = Dialog(context, R.style.DialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_pick, null)
        // Cancel closes the dialog without calling the callback.
        view.findViewById<View>(R.id.must_cancel_any)?.run {
            clickDelay {
                dialog.dismiss()
            }
        }
        view.findViewById<View>(R.id.must_confirm_any)?.run {
            clickDelay {
                callback(pickIndex)
                dialog.dismiss()
            }
        }
        view.findViewById<WheelView<String>>(R.id.must_wheel_view)?.run {
            setWheelAdapter(WheelAdapter(context)) // 文本数据源
            setWheelData(list)  // 数据集合
            // The index is passed to the wheel unchanged, so it must be a valid position in list.
            setSelection(index)//初始位置

            // Looping lets the wheel wrap from the last item back to the first.
            setLoop(true)
            val style = WheelView.WheelViewStyle()
            style.textSize = 15
            style.textColor = "#4D333333".toColor()
            style.selectedTextSize = 18
            style.selectedTextColor = "#333333".toColor()
            style.backgroundColor = "#F0F0F0".toColor()
            setSkin(WheelView.Skin.Holo) //wheelview 样式
            setStyle(style)

            setOnWheelItemSelectedListener { position, _ ->
                pickIndex = position
            }
        }
        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        // Back presses and outside touches are ignored, so only the cancel or confirm buttons
        // close the picker.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /** 扫视结果弹框 */
    fun showSaccadeResultDialog(context: Context, content: String): Dialog {
        val dialog = Dialog(context, R.style.DialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_saccade_result, null)
        view.findViewById<View>(R.id.must_cancel_any)?.run {
            clickDelay {
                dialog.dismiss()
            }
        }
        view.findViewById<TextView>(R.id.must_content_tv)?.run {
            // An empty content string is replaced by a fixed placeholder text, so the text view
            // never shows blank.
            text = content.ifEmpty { "无" }
        }
        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        // This dialog keeps the default cancelable setting, so, unlike the picker, it can also be
        // closed with back.
        dialog.show()
        return dialog
    }
}
