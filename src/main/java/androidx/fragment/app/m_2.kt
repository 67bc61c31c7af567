package androidx.fragment.app

import android.content.Intent
import android.view.View
import cache.CacheStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jallenia.clear.ui.activity.ImageListActivity
import com.jallenia.clear.ui.activity.MainImageClearActivity
import json.JsonUtils

/**
 * Album row tap on MainImageClearActivity: hands the tapped album to ImageListActivity the way
 * ItemClickListener does for videos (AlbumModel JSON under "imageList", extras type and position).
 */
class m_2(private val activity: MainImageClearActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        CacheStore.put("imageList", JsonUtils.toJson(activity.albums[position]))
        val intent = Intent(activity, ImageListActivity::class.java)
        intent.putExtra("type", "image")
        intent.putExtra("position", position)
        activity.startActivity(intent)
    }
}
