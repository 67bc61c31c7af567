// Small working replacement for SuperTextView's ShapeRelativeLayout (library not served): a plain RelativeLayout whose
// background colours are set through shapeBuilder.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class ShapeRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {
    val shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
