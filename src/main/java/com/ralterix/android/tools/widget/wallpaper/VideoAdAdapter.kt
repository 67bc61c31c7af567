package com.ralterix.android.tools.widget.wallpaper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.net.VideoItemBean

/**
 * Grid of video wallpapers (cover pictures). [data] holds the [VideoItemBean]s; view type 1 is
 * kept for full-row ad entries, which this list does not get.
 */
open class VideoAdAdapter(private val fragment: Fragment) : RecyclerView.Adapter<VideoAdAdapter.Holder>() {

    val data: MutableList<Any> = ArrayList()
    private var listener: OnItemClickListener? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView? = view.findViewById(R.id.must_cover_iv)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /** Appends [list] when [isMore], else replaces the items with it. */
    fun addData(list: List<VideoItemBean>, isMore: Boolean) {
        if (!isMore) data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = if (data[position] is VideoItemBean) 0 else 1

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_wallpaper, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position] as? VideoItemBean ?: return
        holder.cover?.let { if (item.coverUrl.isNotEmpty()) Glide.with(fragment).load(item.coverUrl).into(it) else it.setImageDrawable(null) }
        holder.itemView.setOnClickListener { listener?.onItemClick(it, item, holder.bindingAdapterPosition) }
    }
}
