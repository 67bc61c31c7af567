/*
 * Binds one album row with its icon, name, image count and total size, plus a nested four-column
 * grid of up to four thumbnails. The nested grid gets a fresh layout manager and
 * AlbumPictureAdapter on every bind. Its spacing decoration is added only when the grid has none
 * yet.
 */
package com.jallenia.clear.adapter

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.model.AlbumModel
import com.jallenia.clear.util.CustomDecoration
import com.csxx.cleanmaster.R
import format.FileSizeFormatter

class AlbumAdapter(
    dataList: MutableList<AlbumModel>,
    rcvWith: Int?,

    ) : BaseQuickAdapter<AlbumModel, BaseViewHolder>(R.layout.item_album, dataList) {


    override fun convert(holder: BaseViewHolder, item: AlbumModel) {


        item.run {

            //显示相册图标
            holder.itemView.findViewById<ImageFilterView>(R.id.iv_icon).let {
                Glide.with(it).load(albumIcon).into(it)
            }
            //显示相册名字
            holder.setText(R.id.tv_name, albumName)
            //显示相册里面的图片数量
            imageList.let {
                // The count is the full image list size, not the number of previews; an album of 7
                // images shows "7个" but only four thumbnails.
                holder.setText(R.id.tv_size, it.size.toString() + "个")
                //显示相册的总大小
                holder.setText(
                    R.id.tv_album_size,
                    FileSizeFormatter.format(2,albumTotalSize)
                )
                //处理相册的图片预览逻辑，最多展示4个图片
                val rcv = holder.itemView.findViewById<RecyclerView>(R.id.rcv)
                // Four spans means up to four previews fill a single row of the nested grid.
                rcv.layoutManager = GridLayoutManager(holder.itemView.context, 4)
                val adapter: AlbumPictureAdapter
                // From five images up, only the first four are taken. With exactly four or fewer,
                // the whole list is passed, so four is the most ever shown.
                if (it.size >= 5) {

                    // A new list is built here so the preview adapter holds only four entries and
                    // never the album's full image list.
                    val list = arrayListOf<FileBean>()
                    list.add(it[0])
                    list.add(it[1])
                    list.add(it[2])
                    list.add(it[3])
                    adapter = AlbumPictureAdapter(list)
                } else {
                    adapter = AlbumPictureAdapter(it)
                }
                // Replacing the adapter on each bind drops the previous row's previews when the
                // view is recycled for another album.
                rcv.adapter = adapter
                // This runs on every bind of the row, so the spacing is added only once per view.
                if (rcv.itemDecorationCount == 0) {
                    rcv.addItemDecoration(
                        CustomDecoration(
                            15,
                            15,
                            0,
                            10
                        )
                    )
                }

            }

        }
    }

}
