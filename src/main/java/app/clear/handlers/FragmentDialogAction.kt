/*
 * Opens a completion result page chosen by key. Key 0 reports finished optimization from
 * MainFragment. Key 1 resets a PhoneTrashClearFragment's scan state, then reports finished trash
 * cleaning. Other keys do nothing.
 */
package app.clear.handlers

import android.content.Context
import app.util.ResultLauncher
import com.jallenia.clear.ui.fragment.MainFragment
import com.jallenia.clear.ui.fragment.PhoneTrashClearFragment

/** 根据 key 展示优化/清理结果页。 */
class FragmentDialogAction(private val key: Int, private val f: Any) : () -> Any {
    override fun invoke(): Any {
        // Keys 0 and 1 return Unit after opening a result page; other keys do nothing.
        return when (key) {
            0 -> {
                val context: Context = (f as MainFragment).requireContext()
                ResultLauncher.startResultActivity(
                    context,
                    "优化完成",
                    "",
                    "已为您完成本次优化",
                    "lottie_optimize.json",
                    "卡慢优化"
                )
                Unit
            }
            1 -> {
                // The button label, both size counters and the item list are reset before the
                // result page opens. This returns the fragment to its pre-scan state, so a later
                // scan starts from zero instead of adding to old totals.
                val pf = f as PhoneTrashClearFragment
                pf.binding.mainBtnTv.text = "垃圾扫描"
                pf.totalSize = 0L
                pf.scannedSize = 0L
                pf.items.clear()
                val context = pf.requireContext()
                ResultLauncher.startResultActivity(
                    context,
                    "垃圾清理完成",
                    "扫描完成",
                    "手机很干净，没有发现垃圾~",
                    "lottie_optimize.json",
                    "深度清理",
                    false,
                    false
                )
                Unit
            }
            else -> Unit
        }
    }
}
