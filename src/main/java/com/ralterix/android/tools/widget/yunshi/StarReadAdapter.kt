package com.ralterix.android.tools.widget.yunshi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.model.ArticleBean
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.zodiac.ZodiacTextDetailActivity

/** Further reading about the chosen constellation (text rows); a tap opens the article. */
class StarReadAdapter(
    private val list: ArrayList<ArticleBean>
) : RecyclerView.Adapter<StarReadAdapter.ViewHolder>() {

    private var constellation = ""

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView? = view.findViewById(R.id.must_star_read_title_tv)
    }

    fun updateData(data: List<ArticleBean>, constellation: String) {
        this.constellation = constellation
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_star_read, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.title?.text = item.title
        holder.itemView.clickDelay {
            ZodiacTextDetailActivity.launch(it.context, item.type, constellation, item.subTitle, item.date, item.content)
        }
    }
}
