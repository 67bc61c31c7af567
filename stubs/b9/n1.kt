// Stand-in for the in-house ad module (not served): its small helpers: an ad's jump (opens the landing page) and a colour parser.
package b9

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.ralterix.android.ad.activity.AdWebViewActivity

object n1 {
    @JvmStatic
    fun g(context: Context, jumpType: String, jumpUrl: String) {
        if (jumpUrl.isEmpty()) return
        val intent = Intent(context, AdWebViewActivity::class.java).putExtra("url", jumpUrl)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun h(color: String?): Int? =
        if (color.isNullOrEmpty()) null else try { Color.parseColor(color) } catch (e: IllegalArgumentException) { null }
}
