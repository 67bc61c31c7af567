/*
 * RecyclerView whose measured height is forced to its parent's current height, while the width
 * follows the default-size rules for the given spec.
 */
package com.ralterix.android.tools.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MySmartRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    RecyclerView(context, attrs) {

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val parent = parent
        if (parent is ViewGroup) {
            // This is the parent's last laid-out height, so it is 0 before the parent's first
            // layout.
            val parentHeight = (parent as ViewGroup).height
            setMeasuredDimension(
                View.getDefaultSize(
                    suggestedMinimumWidth,
                    widthMeasureSpec
                ), parentHeight
            )
        }
    }

}
