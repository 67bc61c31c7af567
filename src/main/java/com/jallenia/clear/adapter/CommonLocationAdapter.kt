/*
 * Binds a timeline of location groups, each row showing its date with slashes turned to dots and a
 * nested list of entries. Only the row at position 0 gets the orange date and highlighted point.
 * Every other row gets grey. Each nested list shows just the first entry, through a new
 * CommonChildLocationAdapter and layout manager on every bind.
 */
package com.jallenia.clear.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.model.CommonLocationItemModel
import com.csxx.cleanmaster.R

class CommonLocationAdapter : BaseQuickAdapter<CommonLocationItemModel, BaseViewHolder> {
    constructor() : super(0)

    constructor(
        @LayoutRes resId: Int,
        datas: MutableList<CommonLocationItemModel>?
    ) : super(resId, datas)

    override fun convert(holder: BaseViewHolder, item: CommonLocationItemModel) {
        
        // Each "/" in pictureTime becomes ".", so a date written a/b/c shows as a.b.c.
        holder.setText(R.id.tv_date,item.pictureTime.replace("/", "."))


        // The position is looked up from the item in the adapter data, and both branches set the
        // color and icon so a recycled view never keeps the other style.
        if (getItemPosition(item) == 0)
        {
            holder.getView<TextView>(R.id.tv_date).setTextColor(
                Color.parseColor("#FC802D")
            )
            holder.getView<ImageView>(R.id.iv_poiont).setImageResource(R.mipmap.ic_common_item_poi)
        }else{
            

            holder.getView<TextView>(R.id.tv_date).setTextColor(
                Color.parseColor("#333333")
            )
            holder.getView<ImageView>(R.id.iv_poiont).setImageResource(R.mipmap.ic_common_item_grey)
            
        }
        
        holder.getView<RecyclerView>(R.id.rcv_picture).let {
            var modeList = item.modeList
            //处理只显示第一条数据
            if (modeList.size > 1)
            {
                // Trimming copies the first element into a new ArrayList, so the nested adapter
                // does not hold a view into item.modeList. An empty list passes through unchanged
                // and shows nothing.
                modeList = ArrayList(modeList.subList(0,1))
            }
            
            // The nested adapter and layout manager are replaced on each bind, so a recycled row
            // never shows entries from its previous group.
            it.adapter = CommonChildLocationAdapter(R.layout.item_common_location,modeList)
            it.layoutManager = LinearLayoutManager(context)
            
        }

    }
}
