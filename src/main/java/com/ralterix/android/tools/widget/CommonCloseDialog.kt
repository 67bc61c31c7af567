/*
 * Builds a centered dialog from a fixed layout holding a title, a close button and a container for
 * the caller's own layout. The three views are looked up lazily, so findViewById runs only on
 * first use, after init has set the content view; setCustomView then fills the container and wires
 * the close button.
 */
package com.ralterix.android.tools.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.ralterix.android.tools.base.CustomBaseDialog
import com.ralterix.android.tools.common.clickDelay

/**
 * 带标题，以及自定义UI的dialog
 */
class CommonCloseDialog(context: Context, @StyleRes styleRes: Int = R.style.CommonCloseDialogTheme) :
    CustomBaseDialog(context, styleRes) {

    /** 容器布局 */
    private val mContainerLayout: ViewGroup? by lazy { findViewById(R.id.ll_ui_container) }

    /** 标题 */
    private val mTitleView: TextView? by lazy { findViewById(R.id.tv_ui_title) }

    /** 关闭按钮 */
    private val mCloseView: View? by lazy { findViewById(R.id.iv_close) }


    init {
        // Must come before any lazy view is read, since findViewById returns null until a content
        // view is set.
        setContentView(R.layout.ui_common_close_dialog)
        setWindowAnimations(com.ralterix.android.tools.base.R.style.IOSAnimStyle)
        setGravity(Gravity.CENTER)
    }

    fun setCustomView(@LayoutRes layoutId: Int) {
        //需要在 setContentView 之后调用
        setCustomView(
            LayoutInflater.from(context).inflate(layoutId, mContainerLayout, false)
        )

        // The close handler is attached only here, and each setCustomView call appends another
        // view to the container instead of replacing the earlier one.
        mCloseView?.run {
            clickDelay {
                dismiss()
            }
        }

    }

    fun setDialogTitle(title: CharSequence?) {
        mTitleView?.text = title
    }

    fun setDialogTitleGone() {
        mTitleView?.visibility = View.GONE
    }

    fun setDialogTitle(@StringRes id: Int) {
        setDialogTitle(context.getString(id))
    }

    private fun setCustomView(view: View) {
        mContainerLayout?.addView(view)
    }
}
