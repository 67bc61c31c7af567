package app.model

import android.widget.TextView

/**
 * Holds an icon, function name, a mutable Int size and an optional TextView reference.
 */
data class SlimmingDownModel(val icon: Int,
                             val functionName: String,
                             var size: Int,
                             val tvSize: TextView? = null)
