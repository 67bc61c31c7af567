/*
 * Shows images as square grid cells sized from the screen width, loads each path with Glide, and
 * marks cells whose item is in the selection list. The cell size is computed once, on first bind.
 * Taps on a cell's check icon are reported by position to an optional listener. The adapter never
 * changes the selection itself, so the listener must update selectedItems and refresh the row.
 */
package com.jallenia.clear.ui.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.view.updateLayoutParams

import app.model.KeyCleanImage

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

import common.AppInfoHelper
import click.click

class KeyImageCleanAdapter(data: ArrayList<KeyCleanImage>) : BaseQuickAdapter<KeyCleanImage, BaseViewHolder>(
    R.layout.item_key_image_clean,data) {

    /**
     * Uses the real display width, including system bars. Example: a 1080px display at density 3
     * gives 70*3+0.5 = 210.5, truncated to 210, so (1080-210)/3 = 290px per side. Integer division
     * drops any remainder.
     */
    object ItemSizeCalculator: () -> Int {
        override fun invoke(): Int {
            val screenWidth = Point().apply {
                (AppInfoHelper.ContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(
                    this
                )
            }.x

            // 屏幕宽度减去 70dp 后三等分
            val spacingPx = (70f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val availableWidth = screenWidth - spacingPx

            return availableWidth / 3
        }
    }

    private val itemSize by lazy(ItemSizeCalculator)
    
    /**
     * The JVM getter is renamed so it does not clash with the explicit getSelectedItems below,
     * which returns this same list.
     */
    @get:JvmName("selectedItemList")
    val selectedItems  by lazy(SelectedItemsInitializer)
    object SelectedItemsInitializer: () -> ArrayList<KeyCleanImage> {
        override fun invoke(): ArrayList<KeyCleanImage> {
             return arrayListOf()
        }
    }
    fun getSelectedItems(): ArrayList<KeyCleanImage>{
        return selectedItems
    }
    var checkListener:OnItemCheckListener?=null
    
    override fun convert(holder: BaseViewHolder, item: KeyCleanImage) {
        item.let { bean ->
            // 更新图片UI
            val riv_image = holder.getView<ImageView>(R.id.riv_image)
            riv_image.updateLayoutParams {
                width = itemSize
                height = itemSize

            }
            Glide.with(context)
                .load(bean.path)
                .into(riv_image)

            // contains relies on KeyCleanImage's equals, so whether a cell shows as selected
            // depends on how that class defines equality.
            if(getSelectedItems().contains(bean)){
                holder.getView<ImageView>(R.id.iv_check_status).setImageResource(R.mipmap.img_key_album_active)
            }else{
                holder.getView<ImageView>(R.id.iv_check_status).setImageResource(R.mipmap.img_key_album_default)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Each bind sets a fresh handler on the recycled icon view, which replaces the one from
        // its previous item. The position passed on is the one captured at bind time.
        holder.getView<View>(R.id.iv_check_status).click(2000L,{
            checkListener?.onItemCheckChanged(position)
        })
    }

    interface OnItemCheckListener{

        fun onItemCheckChanged(position: Int)

    }
}
