/*
 * Binds each zodiac name into a grid cell and highlights the cell at selectPosition, choosing
 * female or male artwork from the constructor flag. Changing selectPosition refreshes every cell,
 * and selectString reads back the name at that position for the calling screen.
 */
package com.ralterix.android.tools.widget.zodiac

import android.widget.ImageView
import android.widget.TextView
import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.widget.R

class ZodiacMatchAdapter(data: ArrayList<String>, private val isFemale: Boolean = false) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_zodiac_match, data) {

    /**
     * Starts at 0, so the first name is highlighted before any tap. The setter redraws all cells,
     * so the old highlight is cleared as the new one appears.
     */
    var selectPosition: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Indexes the adapter's list; for example, selectPosition 2 gives the third name.
     */
    val selectString: String
        get() = data[selectPosition]

    override fun convert(holder: BaseViewHolder, item: String) {
        val flItemZodiacMatch = holder.getView<ShapeFrameLayout>(R.id.flItemZodiacMatch)
        val ivItemZodiacMatch = holder.getView<ImageView>(R.id.ivItemZodiacMatch)
        val tvItemZodiacMatch = holder.getView<TextView>(R.id.tvItemZodiacMatch)
        tvItemZodiacMatch.text = item
        // The selected cell gets the active image and background and the others get the default
        // ones. Both branches set both views because recycled cells may still show a previous
        // cell's state.
        if (isFemale) {
            if (selectPosition == holder.layoutPosition) {
                ivItemZodiacMatch.setImageResource(R.mipmap.bg_female_active)
                flItemZodiacMatch.setBackgroundResource(R.drawable.item_zodiac_active_bg)
            } else {
                ivItemZodiacMatch.setImageResource(R.mipmap.bg_female_default)
                flItemZodiacMatch.setBackgroundResource(R.drawable.item_zodiac_default_bg)
            }
        } else {
            if (selectPosition == holder.layoutPosition) {
                ivItemZodiacMatch.setImageResource(R.mipmap.bg_male_active)
                flItemZodiacMatch.setBackgroundResource(R.drawable.item_zodiac_active_bg)
            } else {
                ivItemZodiacMatch.setImageResource(R.mipmap.bg_male_default)
                flItemZodiacMatch.setBackgroundResource(R.drawable.item_zodiac_default_bg)
            }
        }
    }
}
