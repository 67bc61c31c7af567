// Small working replacement for SuperTextView's ShapeLinearLayout (library not served): a plain LinearLayout whose
// background colours are set through shapeBuilder.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    val shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
