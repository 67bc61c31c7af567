// Small working replacement for SuperTextView's ShapeTextView (library not served): a plain AppCompatTextView whose
// background colours are set through shapeBuilder.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    val shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
