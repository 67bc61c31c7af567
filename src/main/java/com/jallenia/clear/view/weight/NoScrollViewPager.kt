/*
 * A ViewPager whose swiping can be switched off. While the flag is false it neither intercepts nor
 * consumes touch events, so children and parents get them instead.
 */
package com.jallenia.clear.view.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet
): ViewPager(context, attributes){

    /**
     * Scrolling starts enabled, and only setCanScrollFlag changes it.
     */
    private var canScroll = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if(!canScroll) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if(!canScroll) false else super.onTouchEvent(ev)
    }

    fun setCanScrollFlag(flag: Boolean){
        canScroll = flag
    }
}
