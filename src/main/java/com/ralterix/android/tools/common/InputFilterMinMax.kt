package com.ralterix.android.tools.common

import android.text.InputFilter
import android.text.Spanned

/** Accepts an edit only when the resulting text is a number between [min] and [max]. */
class InputFilterMinMax(private val min: Float, private val max: Float) : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val result = dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end) +
                dest.subSequence(dend, dest.length)
        if (result.isEmpty() || result == ".") return null
        val value = result.toFloatOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
