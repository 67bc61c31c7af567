/*
 * A centered dialog with a toast-style window animation whose body is a fixed container that
 * callers fill with their own layout.
 */
package com.ralterix.android.tools.redenvelope

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.ralterix.android.tools.base.CustomBaseDialog

class CoinAdBottomDialog(context: Context, @StyleRes themeResId: Int = R.style.CommonCloseDialogTheme) : CustomBaseDialog(context, themeResId) {

    /**
     * The lookup is lazy so it runs after setContentView in init. The result is nullable because
     * findViewById can return null.
     */
    private val containerLayout by lazy { findViewById<ViewGroup>(R.id.ll_ui_container) }

    init {
        setContentView(R.layout.ui_coin_ad_bottom_dialog)
        setWindowAnimations(android.R.style.Animation_Toast)
        setGravity(Gravity.CENTER)
    }

    fun setCustomView(@LayoutRes layoutId: Int) {
        // Inflating against the container gives the view its layout params without attaching it.
        // The view is added explicitly, so repeated calls append more views.
        setCustomView(LayoutInflater.from(context).inflate(layoutId, containerLayout, false))
    }

    private fun setCustomView(view: View) {
        containerLayout?.addView(view)
    }
}
