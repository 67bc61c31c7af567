/*
 * Binds date groups of images as cards. Each card has a header and a FlexboxLayout of square
 * thumbnails sized so that four fit across the screen. The tile size and the Glide request options
 * are computed once per adapter and reused for every thumbnail. Each bind removes the old tiles
 * and builds new ones from the group's items. The isSelect flags on groups and items decide which
 * selection icons are drawn, and setSelectedMode rewrites all of those flags in one pass.
 */
package com.jallenia.clear.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.App
import com.csxx.cleanmaster.R
import com.google.android.flexbox.FlexboxLayout
import com.ralterix.android.tools.redenvelope.DepthClickListener
import app.adapter.listener.ImageFolderClickListener
import app.adapter.listener.ImageItemClickListener
import app.util.FileUtils
import display.DensityUtils
import common.DateFormatter
import screen.ScreenUtils
import model.DateGroup
import model.FileItem
import java.io.File

/**
 * 深度清理用的适配器
 * @param listData 存放dataGroup的列表
 * @param onSelectChange 选中状态变化回调 (FileItem, Boolean)
 */
class DepthImageAdapter (listData: MutableList<DateGroup>,
                            val onSelectChange: (FileItem, Boolean) -> Unit
) : BaseQuickAdapter<DateGroup, BaseViewHolder>(R.layout.item_depth_image, listData) {

    /**
     * The side of one tile is the screen width minus 44dp, split in four with integer division.
     * For example, on a 1080px screen where 44dp comes to 132px, the tile is (1080 − 132) / 4 =
     * 237px.
     */
    val itemSize = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(44, App.context))/4
    /**
     * Declared after itemSize because Kotlin initializes properties in order; override needs the
     * computed size, not 0. Images are decoded at tile size, their corners are rounded by 5dp, and
     * both the source data and the resized result go to the disk cache.
     */
    val requestOptions = RequestOptions()
        .placeholder(R.mipmap.img_empty)
        .error(R.mipmap.ic_slimming_img)
        .transform(RoundedCorners(DensityUtils.dp2px(5, App.context)))
        .override(itemSize,itemSize)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    override fun convert(holder: BaseViewHolder, item: DateGroup) {
        var tvDepthType = holder.itemView.findViewById<TextView>(R.id.tv_depth_type)
        var tvItemSelectDate = holder.itemView.findViewById<TextView>(R.id.tv_item_select_date)
        var ivItemSelectAllIco = holder.itemView.findViewById<ImageView>(R.id.iv_item_select_all_ico)
        var butItemSelectAll = holder.itemView.findViewById<View>(R.id.but_item_select_all)
        var itemFileView = holder.itemView.findViewById<FlexboxLayout>(R.id.layout_file_flex)

        // The header text is the type description used as a format pattern with the file count, 0
        // when the item list is null.
        tvDepthType.text = String.format(FileUtils.getFileDescription(item.type),item.items?.size?: 0)
        tvItemSelectDate.text = DateFormatter.format(item.date, "yyyy年MM月dd日")
        if (item.isSelect) ivItemSelectAllIco.setImageResource(R.mipmap.icon_auth_select)
        else ivItemSelectAllIco.setImageResource(R.mipmap.icon_auth_unselect)

        //事件
        butItemSelectAll.setOnClickListener(ImageFolderClickListener(item,this, ivItemSelectAllIco))

        //flexbox显示
        itemFileView.removeAllViews()

        // Runs after the tiles of the previously bound group are removed; a null list leaves the
        // grid empty.
        item.items?.forEach { fileItem ->
            var v_2 = LayoutInflater.from(context).inflate(R.layout.item_depth_item_image,itemFileView,false)
            // The params exist because the tile is inflated against the flexbox; each tile is
            // forced to the square side computed above.
            var itemid = v_2.layoutParams
            itemid.height = itemSize
            itemid.width = itemSize
            v_2.layoutParams = itemid

            var item_depth_image = v_2.findViewById<ImageView>(R.id.item_depth_image)
            var item_depth_select = v_2.findViewById<ImageView>(R.id.item_depth_select)

            if(fileItem.isSelect){
                item_depth_select.setImageResource(R.mipmap.icon_auth_select)
            }else{
                item_depth_select.setImageResource(R.mipmap.icon_auth_unselect)
            }


            // Tapping the picture and tapping its selection icon go to separate listeners. The
            // selection listener also gets the group and the header icon.
            item_depth_image.setOnClickListener(DepthClickListener(2,fileItem,this))
            item_depth_select.setOnClickListener(
                ImageItemClickListener(
                    fileItem,
                    this,
                    item_depth_select,
                    item,
                    ivItemSelectAllIco
                )
            )

            // Plain files are loaded from the File and DocumentFile entries from their content
            // URI. Any other type starts no load and keeps what the tile layout shows.
            when(val file = fileItem.file){
                //普通文件加载
                is File -> {
                    // The test is on the "gif" ending without the dot and is case-sensitive. A
                    // match is decoded as an animated GIF; anything else is loaded as a still
                    // image.
                    if(file.name.endsWith("gif")){
                        Glide.with(context)
                            .applyDefaultRequestOptions(requestOptions)
                            .asGif()
                            .load(file)
                            .into(item_depth_image)
                    }else{
                        Glide.with(context)
                            .applyDefaultRequestOptions(requestOptions)
                            .load(file)
                            .into(item_depth_image)
                    }
                }
                //分区文件加载
                is DocumentFile -> {
                    // A DocumentFile name is nullable, so comparing with true treats a missing
                    // name as not a GIF.
                    if(file.name?.endsWith("gif") == true){
                        Glide.with(context)
                            .applyDefaultRequestOptions(requestOptions)
                            .asGif()
                            .load(file.uri)
                            .into(item_depth_image)
                    }else{
                        Glide.with(context)
                            .applyDefaultRequestOptions(requestOptions)
                            .load(file.uri)
                            .into(item_depth_image)
                    }
                }
            }

            itemFileView.addView(v_2)
        }
    }

    /** Marks every group and file of the list selected (true) or not. */
    fun setSelectedMode(selected: Boolean) {
        // Only the flags change here. The icons are drawn in convert, so they show the new state
        // only after the rows are bound again, for example after notifyDataSetChanged.
        data.forEach { group ->
            group.isSelect = selected
            group.items?.forEach { it.isSelect = selected }
        }
    }
}
