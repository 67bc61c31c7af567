package com.ralterix.android.tools.redenvelope

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Container of the ad slot at the bottom of the reward dialogs. */
class RunHalfViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
