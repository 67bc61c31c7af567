// Small working replacement for SuperTextView's ShapeConstraintLayout (library not served): a plain ConstraintLayout whose
// background colours are set through shapeBuilder.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    val shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
