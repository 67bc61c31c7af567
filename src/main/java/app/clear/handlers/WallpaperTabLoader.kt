/*
 * Fetches the wallpaper category list with empty parameters and, on the main thread, refreshes the
 * fragment's empty state whether the call succeeds or fails.
 */
package app.clear.handlers

import android.text.TextUtils
import app.wallpaper.ApiHolder
import com.jallenia.clear.ui.fragment.WallpaperFragment
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WallpaperTabLoader(private val fragment: WallpaperFragment) {
    /**
     * 加载壁纸分类标签
     */
    suspend fun load() {
        // Exceptions thrown by the request are caught here and routed to onFailure.
        runCatching {
            val params = HashMap<String, String>()
            ApiHolder.api.getWallpaperClassList(params)
        }.onSuccess {
            withContext(Dispatchers.Main) {
                // isEmpty(null) returns true, so the else branch runs and the short toast is
                // shown.
                if (!TextUtils.isEmpty(null)) {
                    ToastUtils.showLong(null as CharSequence?)
                } else {
                    ToastUtils.showShort("请求服务失败！" + "0")
                }
                WallpaperFragment.updateEmptyState(fragment)
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                WallpaperFragment.updateEmptyState(fragment)
            }
        }

    }
}
