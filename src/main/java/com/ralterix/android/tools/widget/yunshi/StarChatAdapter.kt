package com.ralterix.android.tools.widget.yunshi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.model.ArticleBean
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.zodiac.ZodiacTextDetailActivity

/** Articles about the chosen constellation (with a picture); a tap opens the article. */
class StarChatAdapter(
    private val context: Context,
    private val list: ArrayList<ArticleBean>
) : RecyclerView.Adapter<StarChatAdapter.ViewHolder>() {

    private var constellation = ""

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView? = view.findViewById(R.id.must_star_chat_iv)
        val title: TextView? = view.findViewById(R.id.must_star_chat_title_tv)
        val date: TextView? = view.findViewById(R.id.must_star_chat_date_tv)
    }

    fun updateData(data: List<ArticleBean>, constellation: String) {
        this.constellation = constellation
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_star_chat, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.title?.text = item.title
        holder.date?.text = item.date
        holder.image?.let { Glide.with(context).load(item.image).into(it) }
        holder.itemView.clickDelay {
            ZodiacTextDetailActivity.launch(context, item.type, constellation, item.subTitle, item.date, item.content)
        }
    }
}
