// Small working replacement for SuperTextView's ShapeFrameLayout (library not served): a plain FrameLayout whose
// background colours are set through shapeBuilder.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ShapeFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
