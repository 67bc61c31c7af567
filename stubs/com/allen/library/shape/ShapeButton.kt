// Small working replacement for SuperTextView's ShapeButton (library not served): a plain AppCompatButton whose
// background colours are set through shapeBuilder.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

open class ShapeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {
    val shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
