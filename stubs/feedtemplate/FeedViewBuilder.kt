// Stand-in for the in-house ad module (not served): the template view of a local feed ad (a plain view built in code).
package feedtemplate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import feed.render.AdData

class FeedViewBuilder {
    private var view: TextView? = null

    fun inflate(inflater: LayoutInflater, layoutRes: String?): View {
        return TextView(inflater.context).also { view = it }
    }

    fun bind(context: Context, bean: AdData.FeedBean) {
        view?.text = "AD"
    }
}
