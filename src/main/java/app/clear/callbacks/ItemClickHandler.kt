/*
 * Routes item clicks from two list screens, chosen by kind. Kind 0 treats the context as the
 * permission app list and opens the system app-details settings page for the tapped app's package.
 * Any other kind treats the context as the slimming-down screen and opens the activity matching
 * the tapped entry's function name. In both cases, position indexes the activity's own list rather
 * than the adapter, so the two must hold the same items in the same order.
 */
package app.clear.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.DocumentActivity
import com.jallenia.clear.ui.activity.MusicActivity
import com.jallenia.clear.ui.activity.PermissionAppListActivity
import com.jallenia.clear.ui.activity.PhotoAlbumActivity
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.jallenia.clear.ui.activity.VideoActivity
import com.jallenia.clear.ui.activity.WXClearDepthActivity
import app.model.PermissionAppModel
import app.model.SlimmingDownModel

class ItemClickHandler(
    private val kind: Int,
    private val context: Context,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                // Pairing kind 0 with any other context makes this cast throw ClassCastException.
                val activity = context as PermissionAppListActivity
                val packageName = (activity.permissionApps[position] as PermissionAppModel).packageName

                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.parse("package:$packageName")
                intent.addFlags(0)

                // Checking that some activity resolves the intent avoids an
                // ActivityNotFoundException. If none resolves, only a debug log is written.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    Log.d("TAG", "startDetailActivity: 跳转应用出错，该应用未找到")
                }
            }
            else -> {
                val activity = context as SlimmingDownActivity
                val functionName = (activity.mSlimmingDownList[position] as SlimmingDownModel).functionName
                // The similar-pictures entry alone starts for a result, with request code 10001,
                // so its result returns to this activity. A function name not listed leaves the
                // click with no effect.
                when (functionName) {
                    "QQ" -> activity.startActivity(Intent(activity, QQClearDepthActivity::class.java))
                    "微信" -> activity.startActivity(Intent(activity, WXClearDepthActivity::class.java))
                    "安装包" -> activity.startActivity(Intent(activity, ApkCleanerActivity::class.java))
                    "相似图片" -> activity.startActivityForResult(Intent(activity, PictureSimilarActivity::class.java), 10001)
                    "视频" -> activity.startActivity(Intent(activity, VideoActivity::class.java))
                    "文档" -> activity.startActivity(Intent(activity, DocumentActivity::class.java))
                    "相册" -> activity.startActivity(Intent(activity, PhotoAlbumActivity::class.java))
                    "音频" -> activity.startActivity(Intent(activity, MusicActivity::class.java))
                }
            }
        }
    }
}
