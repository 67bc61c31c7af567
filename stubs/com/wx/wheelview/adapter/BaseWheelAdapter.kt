// Small working replacement for the WheelView library (not served): the adapter a WheelView shows.
package com.wx.wheelview.adapter

import android.view.View
import android.widget.AbsListView
import android.view.ViewGroup
import android.widget.BaseAdapter

abstract class BaseWheelAdapter<T> : BaseAdapter() {
    internal var data: List<T> = emptyList()
    internal var loop = false

    /** The view of one item; [convertView] is a recycled one or null. */
    protected abstract fun bindView(position: Int, convertView: View?, parent: ViewGroup): View

    fun setData(list: List<T>) {
        data = list
        notifyDataSetChanged()
    }

    fun dataPosition(position: Int): Int = if (data.isEmpty()) 0 else position % data.size

    override fun getCount(): Int = if (loop && data.isNotEmpty()) LOOP_COUNT else data.size

    override fun getItem(position: Int): T = data[dataPosition(position)]

    override fun getItemId(position: Int): Long = dataPosition(position).toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = bindView(dataPosition(position), convertView, parent)
        val height = (parent.resources.displayMetrics.density * 40).toInt()
        view.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return view
    }

    companion object {
        internal const val LOOP_COUNT = 10000
    }
}
