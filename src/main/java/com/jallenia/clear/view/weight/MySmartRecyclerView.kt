/*
 * A RecyclerView that measures its width from the width spec in the usual way and ignores the
 * height spec.
 */
package com.jallenia.clear.view.weight

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Takes the parent's height as its own measured height.
 */
class MySmartRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?): RecyclerView(context, attrs) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val parent = parent
        if(parent is ViewGroup){
            // A parent's height is its last laid-out size, so it reads 0 before the parent's first
            // layout.
            var parentHeight = parent.height
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthSpec), parentHeight)
        }
    }
}
