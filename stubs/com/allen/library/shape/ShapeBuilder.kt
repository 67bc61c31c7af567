// Small working replacement for SuperTextView's shape views (library not served): the colours of a
// view's background, drawn as a GradientDrawable by into(view).
package com.allen.library.shape

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeBuilder {
    var solidColor: Int? = null
    var strokeColor: Int? = null
    var strokeWidth: Int = 1
    var cornersRadius: Float = 0f
    var gradientStartColor: Int? = null
    var gradientEndColor: Int? = null

    /** Sets the view's background to a shape with the colours set so far. */
    fun into(view: View) {
        val drawable = GradientDrawable()
        val start = gradientStartColor
        val end = gradientEndColor
        if (start != null && end != null) {
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            drawable.colors = intArrayOf(start, end)
        } else {
            solidColor?.let { drawable.setColor(it) }
        }
        strokeColor?.let { drawable.setStroke(strokeWidth, it) }
        drawable.cornerRadius = cornersRadius
        view.background = drawable
    }
}
