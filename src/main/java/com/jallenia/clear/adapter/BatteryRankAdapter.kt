/*
 * Binds a battery-usage row with the app icon found by package name, name, last-use and usage
 * times, and a progress bar showing the app's share of totalSize. The share is capped at 100.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.model.BatteryRankItem
import app.util.ObservableManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R
import com.qmuiteam.qmui.widget.QMUIProgressBar

class BatteryRankAdapter : BaseQuickAdapter<BatteryRankItem, BaseViewHolder> {

    /**
     * The divisor for every row's progress, so it must be set to a positive value before rows
     * bind. It is shared by all rows.
     */
    var totalSize: Long = 0

    constructor() : super(0)

    constructor(
        @LayoutRes resId: Int,
        datas: MutableList<BatteryRankItem>?
    ) : super(resId, datas)


    override fun convert(holder: BaseViewHolder, item: BatteryRankItem) {

        holder.getView<ImageView>(R.id.iv_icon).let { imageView ->
            Glide.with(imageView)
                .load(
                    ObservableManager.instance.findAppBean(item.packageName)?.appIcoPath
                )
                .into(imageView)
        }

        holder.setText(R.id.tv_apk_name, item.appName)
        // Progress is consumption times 100 divided by totalSize in integer math, then capped at
        // 100. With consumption 30 and total 120 it shows 25; with 150 and 120 the raw 125 becomes
        // 100.
        holder.getView<QMUIProgressBar>(R.id.progress_bar).let { progress ->

            //处理电量跑分进度显示超过100%问题
            progress.progress = (item.consumption * 100/ totalSize).toInt().coerceAtMost(100)

        }
        holder.setText(R.id.tv_last_time, item.lastTime)
        holder.setText(R.id.tv_time, item.usageTime)
    }
}
