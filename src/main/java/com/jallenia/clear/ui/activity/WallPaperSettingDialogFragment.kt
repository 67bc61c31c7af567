/*
 * Shows a dialog fragment whose view is built in code: a vertical LinearLayout with three Buttons,
 * one per stored listener. The setters return the fragment, so calls can be chained after
 * newInstance.
 */
package com.jallenia.clear.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment

/**
 * Asks where to set the previewed wallpaper: desktop (left), lock screen (right) or both. Each
 * button runs its listener and closes the dialog.
 */
class WallPaperSettingDialogFragment : DialogFragment() {
    private var clickLeft: (() -> Unit)? = null
    private var clickRight: (() -> Unit)? = null
    private var clickBoth: (() -> Unit)? = null

    fun setClickLeftListener(listener: () -> Unit) = apply { clickLeft = listener }

    fun setClickRightListener(listener: () -> Unit) = apply { clickRight = listener }

    fun setClickBothListener(listener: () -> Unit) = apply { clickBoth = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.VERTICAL
        // Each pair stores a lambda that reads the listener field, not the listener itself, so the
        // field's value at click time is used and a setter called after the view exists still
        // takes effect.
        listOf("设为桌面壁纸" to { clickLeft }, "设为锁屏壁纸" to { clickRight }, "同时设置" to { clickBoth })
            .forEach { (text, listener) ->
                layout.addView(Button(requireContext()).apply {
                    this.text = text
                    setOnClickListener {
                        dismissAllowingStateLoss()
                        // A listener that was never set is null, and its button then only closes
                        // the dialog.
                        listener()?.invoke()
                    }
                })
            }
        return layout
    }

    companion object {
        fun newInstance() = WallPaperSettingDialogFragment()
    }
}
