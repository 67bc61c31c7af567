package com.google.gson.internal

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration

/**
 * Colour of the dividers between the rows of the city speed list: a light grey gap.
 */
class o_2 : FlexibleDividerDecoration.ColorProvider {
    override fun dividerColor(position: Int, parent: RecyclerView): Int = Color.parseColor("#F5F5F5")
}
