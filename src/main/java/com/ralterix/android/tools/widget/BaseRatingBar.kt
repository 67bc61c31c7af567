package com.ralterix.android.tools.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/** Read-only five-star rating of the horoscope card; [getRating] takes halves. */
class BaseRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatRatingBar(context, attrs, android.R.attr.ratingBarStyleSmall) {

    init {
        numStars = 5
        stepSize = 0.5f
        setIsIndicator(true)
    }
}
