/*
 * Flips a FileBean's selection when its video row is clicked, copies the new state onto the
 * clicked view, and tells the VideoAdapter's listener, if one is set.
 */
package app.clear.callbacks

import android.view.View
import android.widget.TextView
import com.jallenia.clear.adapter.VideoAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.NewLoanActivity
import dialog.DialogUtils

/**
 * 视频条目的选中切换
 */
internal class ClickHandler(
    val tag: Int,
    val owner: Any,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (tag) {
            else -> {
                // Every tag requires owner to be a FileBean and target a VideoAdapter.
                owner as FileBean
                target as VideoAdapter
                owner.isSelect = !owner.isSelect
                v.isSelected = owner.isSelect
                // The listener gets the bean after its flag has already changed.
                target.listener?.onItemChecked(owner)
            }
        }
    }
}
