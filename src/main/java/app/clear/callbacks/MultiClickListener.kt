/*
 * A click listener whose meaning depends on kind and on the types of first and second. Kind 0
 * toggles a CleanItem's selection on the MFQQClearActivity. Kind 1 opens a video file from the
 * adapter. Any other kind forwards an InsertBean's jump target through n1.g. The casts throw if
 * the arguments don't match the kind.
 */
package app.clear.callbacks

import android.content.Context
import android.view.View
import android.widget.ImageView
import b9.n1
import model.CleanItem
import com.jallenia.clear.adapter.AllVideoFileAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.MFQQClearActivity
import com.csxx.cleanmaster.R
import com.ralterix.android.ad.repository.model.InsertBean
import app.util.FileUtils
import java.io.File

class MultiClickListener(
    val kind: Int,
    val first: Any,
    val second: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
            val self = first as MFQQClearActivity
            // While isClearing is true, taps leave the selection unchanged.
            if (!self.isClearing) {
                val bean = second as CleanItem
                // Only 1 counts as selected, so any other state value, not just 0, flips to 1. The
                // clicked view must be the ImageView whose icon mirrors the state.
                if (bean.selectState == 1) {
                    bean.selectState = 0
                    (view as ImageView).setImageResource(R.mipmap.icon_auth_unselect)
                } else {
                    bean.selectState = 1
                    (view as ImageView).setImageResource(R.mipmap.icon_auth_select)
                }
                // Recomputed after every toggle so that the displayed total follows the current
                // selection.
                self.refreshTotalSize()
            }
            }
            1 -> {
            val self = first as AllVideoFileAdapter
            val bean = second as FileBean
            FileUtils.openFile(self.context, File(bean.filePath))
            }
            else -> {
            val insertBean = first as InsertBean
            val self = second as Context
            // Nothing happens when jumpUrl is null or empty. A null jumpType is passed on as an
            // empty string.
            if (!insertBean.jumpUrl.isNullOrEmpty()) {
                n1.g(
                    self,
                    insertBean.jumpType ?: "",
                    insertBean.jumpUrl ?: ""
                )
            }
            }
        }
    }
}
