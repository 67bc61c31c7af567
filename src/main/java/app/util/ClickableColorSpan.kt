/*
 * A ClickableSpan that runs the given lambda on tap and paints its text in a fixed color.
 */
package app.util

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * 可点击的着色文字，无下划线、透明背景
 */
class ClickableColorSpan internal constructor(@param:ColorInt private val color: Int, private val onClickSpan: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickSpan.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Base styling is applied first, so the color, underline and background set after it win.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
        ds.bgColor = Color.parseColor("#00000000")
    }

}
