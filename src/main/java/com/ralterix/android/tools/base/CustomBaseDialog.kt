package com.ralterix.android.tools.base

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.annotation.StyleRes

/**
 * Dialog that keeps its content view in [contentView] and lets subclasses set the window
 * animation and gravity.
 */
open class CustomBaseDialog(context: Context, @StyleRes themeResId: Int) : Dialog(context, themeResId) {

    var contentView: View? = null
        private set

    override fun setContentView(layoutResID: Int) {
        setContentView(layoutInflater.inflate(layoutResID, null))
    }

    override fun setContentView(view: View) {
        contentView = view
        super.setContentView(view)
    }

    fun setWindowAnimations(@StyleRes resId: Int) {
        window?.setWindowAnimations(resId)
    }

    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
    }
}
