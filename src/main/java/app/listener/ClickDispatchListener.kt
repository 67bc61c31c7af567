package app.listener

import android.view.View
import com.jallenia.clear.adapter.AllImageFileAdapter
import com.jallenia.clear.bean.FileBean
import com.ralterix.android.extrainfo.ExtraInfoLayout

/**
 * Click listener shared by two call sites:
 *
 *   - kind 0: passes an [ExtraInfoLayout.ExtraInfo] to the captured
 *     item click callback.
 *   - otherwise: toggles the selection of a [FileBean] and reports it to
 *     the [AllImageFileAdapter] listener.
 */
class ClickDispatchListener(
    private val kind: Int,
    private val payload: kotlin.Any?,
    private val extra: kotlin.Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The payload must be a one-argument function; only the extra is checked as an
                // ExtraInfo, and a wrong type throws ClassCastException.
                val captured = payload as kotlin.Function1<ExtraInfoLayout.ExtraInfo, kotlin.Unit>
                val info = extra as ExtraInfoLayout.ExtraInfo
                captured.invoke(info)
            }
            else -> {
                val fileBean = payload as FileBean
                val adapter = extra as AllImageFileAdapter
                // The view's selected state is set from the bean, so both agree after every click.
                fileBean.isSelect = !fileBean.isSelect
                view.isSelected = fileBean.isSelect
                val listener = adapter.listener
                // With no listener set, the selection still flips but nothing is reported.
                if (listener != null) {
                    listener.onFileSelected(fileBean)
                }
            }
        }
    }
}
