/*
 * Binds ArticleBean rows into a RecyclerView. Each row shows a title and a date, and a tap opens
 * ZodiacTextDetailActivity with the item's type, subtitle, date and content. The list is public,
 * and the adapter reads it live by position and size.
 */
package com.ralterix.android.tools.widget.article

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.model.ArticleBean
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.zodiac.ZodiacTextDetailActivity

/** Article rows (title and date); a tap opens the article. */
class ArticleListAdapter(
    private val context: Context,
    val list: ArrayList<ArticleBean>,
    private val fragment: Fragment
) : RecyclerView.Adapter<ArticleListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView? = view.findViewById(R.id.must_article_title_tv)
        val date: TextView? = view.findViewById(R.id.must_article_date_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_list, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.title?.text = item.title
        holder.date?.text = item.date
        // The listener is set again on every bind, so a recycled row opens the item it was bound
        // to last.
        holder.itemView.clickDelay {
            // The tap is ignored once the fragment is no longer attached, so no screen opens from
            // a page that has gone.
            if (fragment.isAdded) {
                ZodiacTextDetailActivity.launch(
                    context, item.type, "", item.subTitle, item.date, item.content
                )
            }
        }
    }
}
